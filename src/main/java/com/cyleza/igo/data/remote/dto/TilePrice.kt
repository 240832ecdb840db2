/*
 * Holds a tile price entry with an optional payment method.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TilePrice(
    val paymentMethod: String?,
)
