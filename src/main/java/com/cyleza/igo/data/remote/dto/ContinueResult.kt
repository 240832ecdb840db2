/*
 * Moshi data record of one content item's position and timing: seconds reached, optional duration
 * and percent, update time, optional from/to bounds and watched flag.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ContinueResult(
    val contentId: Int,
    val denormalizedId: String,
    val codename: String,
    val progressSeconds: Int,
    val durationSeconds: Int?,
    val progressPercent: Double?,
    val progressUpdateTime: LocalDateTime,
    val from: LocalDateTime?,
    val to: LocalDateTime?,
    val isWatched: Boolean,
)
