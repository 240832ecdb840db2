package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names are the JSON keys as they stand, so renaming one changes the wire format.
 */
@JsonClass(generateAdapter = true)
data class SetPlaylistMediaContentsArgs(
    val PlatformCodename: String,
    val ContentEntityIds: List<EntityIdentifier>,
    val PlaylistCodename: String,
    val TokenValue: String,
)
