/*
 * Request arguments for filtering channel tiles: only platformCodename is required, and the body
 * properties start with defaults and can be changed after construction.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Filter channel tiles request arguments
 */
@JsonClass(generateAdapter = true)
data class FilterChannelTilesArgs(
    val platformCodename: String,
    val token: String?
) {
    var collectionCodename: String? = null
    var hasPlayableStream: Boolean? = null
    var includeHiddenEpgChannels: Boolean = false
    var sortOrder: ChannelSortOrderType = ChannelSortOrderType.OrderNumber
    var sortDesc: Boolean = false
}
