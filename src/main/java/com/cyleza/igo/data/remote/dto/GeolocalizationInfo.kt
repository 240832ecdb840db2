/*
 * Region data for an operation: current region if known, allowed regions and two flags.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeolocalizationInfo(
    val currentRegion: RegionResult?,
    val allowedRegions: List<RegionResult>,
    val operation: String,
    val isAllowed: Boolean,
    val isRestricted: Boolean
)
