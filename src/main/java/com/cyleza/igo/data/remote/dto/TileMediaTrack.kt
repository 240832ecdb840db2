package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TileMediaTrack(
    val Language: String?,
    val LanguageDisplayName: String?,
    val SubType: MediaTrackSubtype?,
    val IsOriginal: Boolean?,
)
