/*
 * Carries one banner's display fields. id and disableText are non-nullable, so any decoder must
 * supply them, while the text fields and both publish-window bounds may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class InsysGoBannerResult(
    val tileId: String?,
    val id: Int,
    val name: String?,
    val codename: String?,
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val startPublishDate: LocalDateTime?,
    val endPublishDate: LocalDateTime?,
    val disableText: Boolean,
)
