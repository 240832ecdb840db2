/*
 * Holds one media track with a required type, and every other attribute nullable.
 * MediaTrackResultJsonAdapter fills it from capitalized keys such as Type and Codec.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaTrackResult(
    val type: MediaTrackTypeDto,
    val subType: MediaTrackSubtype?,
    val codec: String?,
    val bitrate: Int?,
    val index: Int?,
    val name: String?,
    val displayName: String?,
    val mimeType: String?,
    val contentType: String?,
    val language: String?,
    val manifestId: String?,
    val isVisible: Boolean?,
    val languageDisplayName: String?
)
