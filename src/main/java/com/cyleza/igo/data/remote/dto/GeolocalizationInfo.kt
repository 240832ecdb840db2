package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names match the JSON keys, so no renaming is needed.
 */
@JsonClass(generateAdapter = true)
data class GeolocalizationInfo(
    val CurrentRegion: RegionResult?,
    val AllowedRegions: List<RegionResult>,
    val Operation: String,
    val IsAllowed: Boolean,
    val IsRestricted: Boolean
)
