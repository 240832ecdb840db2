package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Only TileId and Codename are non-null; every other field may be null or absent in the payload.
 */
@JsonClass(generateAdapter = true)
data class TileChannel(
    val TileId: String,
    val Codename: String,
    val Title: String?,
    val LogoUrl: String?,
    val LogoUrlOnDark: String?,
    val LogoForHub: String?,
    val IsSkipAdsEnabled: Boolean?,
    val SkipAdsEnabledAfterSeconds: Int?,
    val LogoAndroidTvUrl: String?,
)
