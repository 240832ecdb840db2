/*
 * Holds a platform codename, a free access type and an optional product list.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TilePurchaseOption(
    val platformCodename: String,
    val freeAccessType: FreeAccessType,
    val products: List<TileProduct>?
)
