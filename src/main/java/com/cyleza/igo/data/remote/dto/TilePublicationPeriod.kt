/*
 * Holds a platform codename plus start and end times read from JSON.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class TilePublicationPeriod(
    val platformCodename: String,
    val from: LocalDateTime,
    val to: LocalDateTime
)
