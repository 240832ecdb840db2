/*
 * One playlist media item from JSON: a numeric id and four required text fields.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistMediaContentResult(
    val id: Int,
    val codename: String,
    val title: String,
    val tileId: String,
    val contentType: String,
)
