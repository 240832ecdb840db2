package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Property names double as the JSON keys, so renaming one changes the key it reads. Every field is
 * non-null with no default, so a missing or null key, MyZone included, fails the whole parse.
 */
@JsonClass(generateAdapter = true)
data class PlatformFunctionalityConfig(
    val LPvr: Boolean,
    val NPvr: Boolean,
    val Catchups: Boolean,

    val Timeshift: Boolean,

    val Chromecast: Boolean,
    val AirPlay: Boolean,
    val NowOnTv: Boolean,
    val TvGuide: Boolean,

    @Deprecated("Marked Obsolete on the backend side")
    val MyZone: Boolean,

    val PinEdit: Boolean,
    val LocalVods: Boolean,
    val Vods: Boolean,
    val Recommendation: AssetRecommendation,

    val LoginEnabled: Boolean,
    val RegisterEnabled: Boolean,
    val ChangePasswordEnabled: Boolean,
    val LandingPageGuestEnabled: Boolean,
    val LoginScreenOnStartEnabled: Boolean,
    val PresentationOfMobileApps: Boolean,
    val GuestsCanPlay: Boolean,
    val OneChannelModeEnabled: Boolean,
    val TrailersForGuestUsers: Boolean,
    val MainPageEnabled: Boolean,
    val MainPageForOneChannelPageEnabled: Boolean,

    val FacebookLikeCountsEnabled: Boolean,
    val YoutubeWatchCountsEnabled: Boolean,
    val PromoCodes: Boolean,
    val AgeRatingRestrictionEnabled: Boolean,
    val StarringEnabled: Boolean,
    val AdvancedFiltersEnabled: Boolean,
    val InAppPurchasesEnabled: Boolean,
    val WebPurchasesEnabled: Boolean,
    val InvoiceHistoryEnabled: Boolean,
    val NetflixSubscriptionModeEnabled: Boolean,
    val OAuthExternalLoginPage: Boolean,
    val WatermarkingEnabled: Boolean,
    val TransactionHistoryEnabled: Boolean

) {

    /**
     * Needs its own generated adapter, which the outer adapter looks up when reading
     * Recommendation.
     */
    @JsonClass(generateAdapter = true)
    data class AssetRecommendation(
        val EpgRelatedList: Boolean,
        val EpgNextList: Boolean,
        val VodRelatedList: Boolean
    )
}
