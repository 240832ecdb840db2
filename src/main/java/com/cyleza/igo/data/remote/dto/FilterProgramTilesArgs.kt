package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Data class representing the arguments for filtering program tiles.
 *
 * @property From The start date-time for filtering.
 * @property To The end date-time for filtering.
 * @property PlatformCodename The codename of the platform.
 * @property OrChannelCodenames Optional list of channel codenames for OR filtering.
 * @property ProgramsLimit Optional limit on the number of programs.
 * @property SortOrder Optional sort order for the programs based on a specific type.
 * @property SortDesc Boolean indicating if sorting should be in descending order.
 * @property LiveEventsOnly Boolean indicating if only live events should be filtered.
 */
@JsonClass(generateAdapter = true)
data class FilterProgramTilesArgs(
    val from: ZonedDateTime,
    val to: ZonedDateTime,
    val platformCodename: String,
) {
    /**
     * These are body properties, so the data class equals, hashCode, toString and copy ignore
     * them. Two args that differ only here compare equal. Each stays null until set.
     */
    var orChannelCodenames: List<String>? = null
    var programsLimit: Int? = null
    var sortOrder: ProgramSortOrderType? = null
    var sortDesc: Boolean? = null
    var liveEventsOnly: Boolean? = null
}
