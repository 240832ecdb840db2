/*
 * Holds one tile channel: only tileId and codename must be present, while the title, logos and
 * ad-skip settings may be null.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TileChannel(
    val tileId: String,
    val codename: String,
    val title: String?,
    val logoUrl: String?,
    val logoUrlOnDark: String?,
    val logoForHub: String?,
    val isSkipAdsEnabled: Boolean?,
    val skipAdsEnabledAfterSeconds: Int?,
    val logoAndroidTvUrl: String?,
)
