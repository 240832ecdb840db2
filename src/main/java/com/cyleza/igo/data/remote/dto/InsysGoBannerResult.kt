package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Id and DisableText are non-null, so the generated adapter fails if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class InsysGoBannerResult(
    val TileId: String?,
    val Id: Int,
    val Name: String?,
    val Codename: String?,
    val Title: String?,
    val Text: String?,
    val ImageUrl: String?,
    val StartPublishDate: LocalDateTime?,
    val EndPublishDate: LocalDateTime?,
    val DisableText: Boolean,
)
