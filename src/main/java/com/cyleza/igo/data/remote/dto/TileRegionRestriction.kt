/*
 * Pairs a name with a codename, and both are required non-null strings.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileRegionRestriction(
    val name: String,
    val codename: String
)
