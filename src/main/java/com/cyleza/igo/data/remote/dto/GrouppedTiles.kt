/*
 * Groups tiles under an optional name and codename; every field may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GrouppedTiles(
    val groupName: String?,
    val groupCodename: String?,
    val tiles: List<BaseTileResult>?
)
