package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TileProduct(
    val Codename: String,
    val Type: ProductType,
    val Prices: List<TilePrice>?,
)
