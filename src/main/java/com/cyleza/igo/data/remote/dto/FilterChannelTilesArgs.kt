package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Filter channel tiles request arguments
 */
@JsonClass(generateAdapter = true)
data class FilterChannelTilesArgs(
    val PlatformCodename: String,
    val Token: String?
) {
    /**
     * These are set after construction. By default sorting is by OrderNumber, ascending, and
     * hidden channels are excluded.
     */
    var CollectionCodename: String? = null
    var HasPlayableStream: Boolean? = null
    var IncludeHiddenEpgChannels: Boolean = false
    var SortOrder: ChannelSortOrderType = ChannelSortOrderType.OrderNumber
    var SortDesc: Boolean = false
}
