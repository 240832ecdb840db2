package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys as written, and the nullable ones may be absent.
 */
@JsonClass(generateAdapter = true)
data class SearchGroupResult(val GroupCodename: String,
                             val GroupDisplayName: String?,
                             val TilesCount: Int?,
                             val Tiles: List<SearchTileResult>,
                             val IsFuzzySearch: Boolean)
