/*
 * Describes one media track: language, display name, subtype and original flag, all optional.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileMediaTrack(
    val language: String?,
    val languageDisplayName: String?,
    val subType: MediaTrackSubtype?,
    val isOriginal: Boolean?,
)
