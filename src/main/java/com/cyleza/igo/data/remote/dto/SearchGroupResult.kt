/*
 * One group of search tiles: the codename, tiles and fuzzy flag are required, while the display
 * name and tile count may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchGroupResult(val groupCodename: String,
                             val groupDisplayName: String?,
                             val tilesCount: Int?,
                             val tiles: List<SearchTileResult>,
                             val isFuzzySearch: Boolean)
