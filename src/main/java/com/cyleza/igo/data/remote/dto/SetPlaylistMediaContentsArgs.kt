/*
 * Carries a platform codename, playlist codename, token value and content entity ids, all
 * non-null, for JSON mapping.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPlaylistMediaContentsArgs(
    val platformCodename: String,
    val contentEntityIds: List<EntityIdentifier>,
    val playlistCodename: String,
    val tokenValue: String,
)
