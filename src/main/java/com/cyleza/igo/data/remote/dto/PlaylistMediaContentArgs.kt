package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * @property PlatformCodename Codename of platform
 * @property ContentEntityId Identifier of the content entity
 * @property PlaylistCodename The codename of the playlist
 * @property TokenValue Token value
 */
@JsonClass(generateAdapter = true)
data class PlaylistMediaContentArgs(
    val platformCodename: String,
    val contentEntityId: EntityIdentifier,
    val playlistCodename: String,
    val tokenValue: String,
)
