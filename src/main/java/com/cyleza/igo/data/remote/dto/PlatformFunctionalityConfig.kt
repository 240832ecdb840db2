/*
 * Holds one response of on/off feature switches plus a nested group of recommendation-list
 * switches, turned from JSON into objects by Moshi adapters generated at build time. The outer
 * adapter reads the flat boolean fields itself and hands the recommendation object to the nested
 * class's adapter.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the generated adapter throws when any key is
 * missing or null rather than assuming false.
 */
@JsonClass(generateAdapter = true)
data class PlatformFunctionalityConfig(
    val lPvr: Boolean,
    val nPvr: Boolean,
    val catchups: Boolean,

    val timeshift: Boolean,

    val chromecast: Boolean,
    val airPlay: Boolean,
    val nowOnTv: Boolean,
    val tvGuide: Boolean,

    @Deprecated("Marked Obsolete on the backend side")
    val myZone: Boolean,

    val pinEdit: Boolean,
    val localVods: Boolean,
    val vods: Boolean,
    val recommendation: AssetRecommendation,

    val loginEnabled: Boolean,
    val registerEnabled: Boolean,
    val changePasswordEnabled: Boolean,
    val landingPageGuestEnabled: Boolean,
    val loginScreenOnStartEnabled: Boolean,
    val presentationOfMobileApps: Boolean,
    val guestsCanPlay: Boolean,
    val oneChannelModeEnabled: Boolean,
    val trailersForGuestUsers: Boolean,
    val mainPageEnabled: Boolean,
    val mainPageForOneChannelPageEnabled: Boolean,

    val facebookLikeCountsEnabled: Boolean,
    val youtubeWatchCountsEnabled: Boolean,
    val promoCodes: Boolean,
    val ageRatingRestrictionEnabled: Boolean,
    val starringEnabled: Boolean,
    val advancedFiltersEnabled: Boolean,
    val inAppPurchasesEnabled: Boolean,
    val webPurchasesEnabled: Boolean,
    val invoiceHistoryEnabled: Boolean,
    val netflixSubscriptionModeEnabled: Boolean,
    val oAuthExternalLoginPage: Boolean,
    val watermarkingEnabled: Boolean,
    val transactionHistoryEnabled: Boolean

) {

    /**
     * Generated separately so the outer adapter can parse the recommendation field; its three
     * flags follow the same missing-key rule.
     */
    @JsonClass(generateAdapter = true)
    data class AssetRecommendation(
        val epgRelatedList: Boolean,
        val epgNextList: Boolean,
        val vodRelatedList: Boolean
    )
}
