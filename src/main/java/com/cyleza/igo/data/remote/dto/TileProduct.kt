/*
 * Product entry: codename, type and an optional list of prices.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileProduct(
    val codename: String,
    val type: ProductType,
    val prices: List<TilePrice>?,
)
