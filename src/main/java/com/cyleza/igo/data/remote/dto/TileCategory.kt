/*
 * Holds one tile category: name, codename and order are required, while type and image are
 * optional.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileCategory(
    val name: String,
    val codename: String,
    val orderNumber: Int,
    val typeCodename: String?,
    val imageUrl: String?,
)
