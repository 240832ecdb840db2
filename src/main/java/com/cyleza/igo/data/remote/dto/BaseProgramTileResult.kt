/*
 * Adds a from and to LocalDateTime pair to the shared tile fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class BaseProgramTileResult(
    val from: LocalDateTime,
    val to: LocalDateTime
) : BaseTileResult()
