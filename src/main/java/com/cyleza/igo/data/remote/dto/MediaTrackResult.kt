package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names match the JSON keys exactly, including capitals. Only Type is required.
 */
@JsonClass(generateAdapter = true)
data class MediaTrackResult(
    val Type: MediaTrackTypeDto,
    val SubType: MediaTrackSubtype?,
    val Codec: String?,
    val Bitrate: Int?,
    val Index: Int?,
    val Name: String?,
    val DisplayName: String?,
    val MimeType: String?,
    val ContentType: String?,
    val Language: String?,
    val ManifestId: String?,
    val IsVisible: Boolean?,
    val LanguageDisplayName: String?
)
