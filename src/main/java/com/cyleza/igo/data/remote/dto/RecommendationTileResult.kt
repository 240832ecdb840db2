/*
 * Tile data with four optional date-times and a required order number; Moshi has no built-in
 * LocalDateTime adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RecommendationTileResult (
    val from: LocalDateTime?,
    val to: LocalDateTime?,
    val start: LocalDateTime?,
    val stop: LocalDateTime?,
    val orderNumber: Int
) : BaseTileResult()
