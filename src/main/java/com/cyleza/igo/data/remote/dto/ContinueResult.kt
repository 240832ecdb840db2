package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * JSON keys equal these capitalized property names; only DurationSeconds, ProgressPercent, From
 * and To may be null.
 */
@JsonClass(generateAdapter = true)
data class ContinueResult(
    val ContentId: Int,
    val DenormalizedId: String,
    val Codename: String,
    val ProgressSeconds: Int,
    val DurationSeconds: Int?,
    val ProgressPercent: Double?,
    val ProgressUpdateTime: LocalDateTime,
    val From: LocalDateTime?,
    val To: LocalDateTime?,
    val IsWatched: Boolean,
)
