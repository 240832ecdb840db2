/*
 * Holds one image entry: its role, URL and main-image flag.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileImage(
    val role: String,
    val url: String,
    val isMain: Boolean,
)
