/*
 * Describes one format of a media file: its type is non-null, while url and mediaTracks may be
 * null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaFormatResult(
        val url: String?,
    val type: MediaFileFormatType,
    val mediaTracks: List<MediaTrackResult>?
)
