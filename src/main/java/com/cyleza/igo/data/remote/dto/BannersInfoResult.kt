/*
 * Pairs a slot codename with a flag for whether it has banners.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannersInfoResult(
        val slotCodename: String,
        val hasBanners: Boolean,
)
