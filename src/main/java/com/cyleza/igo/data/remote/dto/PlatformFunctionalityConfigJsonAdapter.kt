/*
 * Converts a flat JSON object of 37 named properties to and from a PlatformFunctionalityConfig,
 * using Moshi's streaming JsonReader and JsonWriter. Thirty-six properties are booleans handled by
 * one shared boolean adapter, and "Recommendation" is a nested object handled by an adapter for
 * PlatformFunctionalityConfig.AssetRecommendation. fromJson collects values into nullable locals
 * as keys arrive in any order, then builds the config only once the object is closed, so every
 * property must be present. toJson writes all 37 properties back in one fixed order. The two
 * delegate adapters are looked up once in the constructor and reused for every call.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes a Moshi instance only to resolve its two delegate adapters at construction, so creating
 * one of these is where a missing AssetRecommendation adapter would surface, not during the first
 * parse.
 */
class PlatformFunctionalityConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlatformFunctionalityConfig>() {
    /**
     * The position of each name in this list is the index that selectName returns, and the when
     * branches in fromJson are keyed on those indexes (0 for "LPvr" up to 36 for
     * "TransactionHistoryEnabled"). Inserting, removing or reordering a name here shifts every
     * later index, so the when branches must be changed to match. Names are matched exactly,
     * including case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "LPvr",
            "NPvr",
            "Catchups",
            "Timeshift",
            "Chromecast",
            "AirPlay",
            "NowOnTv",
            "TvGuide",
            "MyZone",
            "PinEdit",
            "LocalVods",
            "Vods",
            "Recommendation",
            "LoginEnabled",
            "RegisterEnabled",
            "ChangePasswordEnabled",
            "LandingPageGuestEnabled",
            "LoginScreenOnStartEnabled",
            "PresentationOfMobileApps",
            "GuestsCanPlay",
            "OneChannelModeEnabled",
            "TrailersForGuestUsers",
            "MainPageEnabled",
            "MainPageForOneChannelPageEnabled",
            "FacebookLikeCountsEnabled",
            "YoutubeWatchCountsEnabled",
            "PromoCodes",
            "AgeRatingRestrictionEnabled",
            "StarringEnabled",
            "AdvancedFiltersEnabled",
            "InAppPurchasesEnabled",
            "WebPurchasesEnabled",
            "InvoiceHistoryEnabled",
            "NetflixSubscriptionModeEnabled",
            "OAuthExternalLoginPage",
            "WatermarkingEnabled",
            "TransactionHistoryEnabled",
        )

    /**
     * Adapter for the primitive boolean type, shared by all 36 boolean properties on both read and
     * write. The annotation set is empty, so no qualifier is applied. "LPvr" is only the property
     * name Moshi uses in error messages if the lookup fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "LPvr")

    /**
     * Delegate for the nested "Recommendation" object, with no qualifier annotations; its reading
     * and writing are handled entirely by whatever adapter Moshi resolves for AssetRecommendation.
     */
    private val assetRecommendationAdapter: JsonAdapter<PlatformFunctionalityConfig.AssetRecommendation> =
        moshi.adapter(PlatformFunctionalityConfig.AssetRecommendation::class.java, emptySet(), "Recommendation")

    /**
     * The builder is sized to 49 characters, exactly the length of the result: 21 for
     * "GeneratedJsonAdapter(", 27 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("PlatformFunctionalityConfig").append(')')
        }

    /**
     * Reads exactly one JSON object and returns a fully populated config. It throws a
     * JsonDataException from Util when a known property holds null or when any of the 37
     * properties is absent.
     */
    override fun fromJson(reader: JsonReader): PlatformFunctionalityConfig {
        // Every local starts as null, meaning "not seen yet". This lets a genuine false value be
        // told apart from a missing key when the constructor arguments are checked at the end.
        var lPvr: Boolean? = null
        var nPvr: Boolean? = null
        var catchups: Boolean? = null
        var timeshift: Boolean? = null
        var chromecast: Boolean? = null
        var airPlay: Boolean? = null
        var nowOnTv: Boolean? = null
        var tvGuide: Boolean? = null
        var myZone: Boolean? = null
        var pinEdit: Boolean? = null
        var localVods: Boolean? = null
        var vods: Boolean? = null
        var recommendation: PlatformFunctionalityConfig.AssetRecommendation? = null
        var loginEnabled: Boolean? = null
        var registerEnabled: Boolean? = null
        var changePasswordEnabled: Boolean? = null
        var landingPageGuestEnabled: Boolean? = null
        var loginScreenOnStartEnabled: Boolean? = null
        var presentationOfMobileApps: Boolean? = null
        var guestsCanPlay: Boolean? = null
        var oneChannelModeEnabled: Boolean? = null
        var trailersForGuestUsers: Boolean? = null
        var mainPageEnabled: Boolean? = null
        var mainPageForOneChannelPageEnabled: Boolean? = null
        var facebookLikeCountsEnabled: Boolean? = null
        var youtubeWatchCountsEnabled: Boolean? = null
        var promoCodes: Boolean? = null
        var ageRatingRestrictionEnabled: Boolean? = null
        var starringEnabled: Boolean? = null
        var advancedFiltersEnabled: Boolean? = null
        var inAppPurchasesEnabled: Boolean? = null
        var webPurchasesEnabled: Boolean? = null
        var invoiceHistoryEnabled: Boolean? = null
        var netflixSubscriptionModeEnabled: Boolean? = null
        var oAuthExternalLoginPage: Boolean? = null
        var watermarkingEnabled: Boolean? = null
        var transactionHistoryEnabled: Boolean? = null

        // Consumes the opening brace and fails straight away if the next token is not an object.
        // This must run before hasNext and selectName, which only work inside an object.
        reader.beginObject()
        // Loops once per name/value pair in whatever order they appear. If a key occurs twice, the
        // later value overwrites the earlier one, because each branch simply reassigns its local.
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options when it matches. It
            // returns -1 and leaves the name unconsumed when it does not.
            when (reader.selectName(options)) {
                // Each branch reads the value with the delegate adapter. If the delegate yields
                // null, the elvis throws unexpectedNull with the property name and the reader's
                // path. A key that is present but null is therefore rejected here, before the
                // missing-property check is ever reached.
                0 -> lPvr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LPvr", "LPvr", reader)
                1 -> nPvr = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NPvr", "NPvr", reader)
                2 -> catchups = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Catchups", "Catchups", reader)
                3 -> timeshift = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timeshift", "Timeshift", reader)
                4 -> chromecast = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Chromecast", "Chromecast", reader)
                5 -> airPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AirPlay", "AirPlay", reader)
                6 -> nowOnTv = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NowOnTv", "NowOnTv", reader)
                7 -> tvGuide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TvGuide", "TvGuide", reader)
                8 -> myZone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MyZone", "MyZone", reader)
                9 -> pinEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PinEdit", "PinEdit", reader)
                10 -> localVods = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LocalVods", "LocalVods", reader)
                11 -> vods = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vods", "Vods", reader)
                // The whole nested object, however deep, is consumed by the AssetRecommendation
                // adapter. The reader is left at the next name of this object.
                12 -> recommendation = assetRecommendationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Recommendation", "Recommendation", reader)
                13 -> loginEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LoginEnabled", "LoginEnabled", reader)
                14 -> registerEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RegisterEnabled", "RegisterEnabled", reader)
                15 -> changePasswordEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ChangePasswordEnabled", "ChangePasswordEnabled", reader)
                16 -> landingPageGuestEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LandingPageGuestEnabled", "LandingPageGuestEnabled", reader)
                17 -> loginScreenOnStartEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LoginScreenOnStartEnabled", "LoginScreenOnStartEnabled", reader)
                18 -> presentationOfMobileApps = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PresentationOfMobileApps", "PresentationOfMobileApps", reader)
                19 -> guestsCanPlay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("GuestsCanPlay", "GuestsCanPlay", reader)
                20 -> oneChannelModeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OneChannelModeEnabled", "OneChannelModeEnabled", reader)
                21 -> trailersForGuestUsers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TrailersForGuestUsers", "TrailersForGuestUsers", reader)
                22 -> mainPageEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MainPageEnabled", "MainPageEnabled", reader)
                23 -> mainPageForOneChannelPageEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MainPageForOneChannelPageEnabled", "MainPageForOneChannelPageEnabled", reader)
                24 -> facebookLikeCountsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FacebookLikeCountsEnabled", "FacebookLikeCountsEnabled", reader)
                25 -> youtubeWatchCountsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("YoutubeWatchCountsEnabled", "YoutubeWatchCountsEnabled", reader)
                26 -> promoCodes = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PromoCodes", "PromoCodes", reader)
                27 -> ageRatingRestrictionEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AgeRatingRestrictionEnabled", "AgeRatingRestrictionEnabled", reader)
                28 -> starringEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StarringEnabled", "StarringEnabled", reader)
                29 -> advancedFiltersEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AdvancedFiltersEnabled", "AdvancedFiltersEnabled", reader)
                30 -> inAppPurchasesEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("InAppPurchasesEnabled", "InAppPurchasesEnabled", reader)
                31 -> webPurchasesEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("WebPurchasesEnabled", "WebPurchasesEnabled", reader)
                32 -> invoiceHistoryEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("InvoiceHistoryEnabled", "InvoiceHistoryEnabled", reader)
                33 -> netflixSubscriptionModeEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NetflixSubscriptionModeEnabled", "NetflixSubscriptionModeEnabled", reader)
                34 -> oAuthExternalLoginPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OAuthExternalLoginPage", "OAuthExternalLoginPage", reader)
                35 -> watermarkingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("WatermarkingEnabled", "WatermarkingEnabled", reader)
                36 -> transactionHistoryEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TransactionHistoryEnabled", "TransactionHistoryEnabled", reader)
                -1 -> {
                    // An unknown name was not consumed by selectName, so it is skipped first and
                    // its value after it. For example, an extra "Foo": {"a": 1} is dropped whole,
                    // and the loop moves on to the next known key.
                    reader.skipName()
                    // skipValue discards a value of any shape, including nested arrays and
                    // objects, so unknown properties never cause a failure.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just after this object. An enclosing
        // adapter reading a list or parent object depends on that position.
        reader.endObject()

        // Each argument is checked in the order written here, so when several keys are missing,
        // only the first in this order is reported. For example, an object holding only "NPvr"
        // reports "LPvr" as missing. No property has a default, so an empty object {} always
        // fails.
        return PlatformFunctionalityConfig(
            lPvr = lPvr ?: throw Util.missingProperty("LPvr", "LPvr", reader),
            nPvr = nPvr ?: throw Util.missingProperty("NPvr", "NPvr", reader),
            catchups = catchups ?: throw Util.missingProperty("Catchups", "Catchups", reader),
            timeshift = timeshift ?: throw Util.missingProperty("Timeshift", "Timeshift", reader),
            chromecast = chromecast ?: throw Util.missingProperty("Chromecast", "Chromecast", reader),
            airPlay = airPlay ?: throw Util.missingProperty("AirPlay", "AirPlay", reader),
            nowOnTv = nowOnTv ?: throw Util.missingProperty("NowOnTv", "NowOnTv", reader),
            tvGuide = tvGuide ?: throw Util.missingProperty("TvGuide", "TvGuide", reader),
            myZone = myZone ?: throw Util.missingProperty("MyZone", "MyZone", reader),
            pinEdit = pinEdit ?: throw Util.missingProperty("PinEdit", "PinEdit", reader),
            localVods = localVods ?: throw Util.missingProperty("LocalVods", "LocalVods", reader),
            vods = vods ?: throw Util.missingProperty("Vods", "Vods", reader),
            recommendation = recommendation ?: throw Util.missingProperty("Recommendation", "Recommendation", reader),
            loginEnabled = loginEnabled ?: throw Util.missingProperty("LoginEnabled", "LoginEnabled", reader),
            registerEnabled = registerEnabled ?: throw Util.missingProperty("RegisterEnabled", "RegisterEnabled", reader),
            changePasswordEnabled = changePasswordEnabled ?: throw Util.missingProperty("ChangePasswordEnabled", "ChangePasswordEnabled", reader),
            landingPageGuestEnabled = landingPageGuestEnabled ?: throw Util.missingProperty("LandingPageGuestEnabled", "LandingPageGuestEnabled", reader),
            loginScreenOnStartEnabled = loginScreenOnStartEnabled ?: throw Util.missingProperty("LoginScreenOnStartEnabled", "LoginScreenOnStartEnabled", reader),
            presentationOfMobileApps = presentationOfMobileApps ?: throw Util.missingProperty("PresentationOfMobileApps", "PresentationOfMobileApps", reader),
            guestsCanPlay = guestsCanPlay ?: throw Util.missingProperty("GuestsCanPlay", "GuestsCanPlay", reader),
            oneChannelModeEnabled = oneChannelModeEnabled ?: throw Util.missingProperty("OneChannelModeEnabled", "OneChannelModeEnabled", reader),
            trailersForGuestUsers = trailersForGuestUsers ?: throw Util.missingProperty("TrailersForGuestUsers", "TrailersForGuestUsers", reader),
            mainPageEnabled = mainPageEnabled ?: throw Util.missingProperty("MainPageEnabled", "MainPageEnabled", reader),
            mainPageForOneChannelPageEnabled = mainPageForOneChannelPageEnabled ?: throw Util.missingProperty("MainPageForOneChannelPageEnabled", "MainPageForOneChannelPageEnabled", reader),
            facebookLikeCountsEnabled = facebookLikeCountsEnabled ?: throw Util.missingProperty("FacebookLikeCountsEnabled", "FacebookLikeCountsEnabled", reader),
            youtubeWatchCountsEnabled = youtubeWatchCountsEnabled ?: throw Util.missingProperty("YoutubeWatchCountsEnabled", "YoutubeWatchCountsEnabled", reader),
            promoCodes = promoCodes ?: throw Util.missingProperty("PromoCodes", "PromoCodes", reader),
            ageRatingRestrictionEnabled = ageRatingRestrictionEnabled ?: throw Util.missingProperty("AgeRatingRestrictionEnabled", "AgeRatingRestrictionEnabled", reader),
            starringEnabled = starringEnabled ?: throw Util.missingProperty("StarringEnabled", "StarringEnabled", reader),
            advancedFiltersEnabled = advancedFiltersEnabled ?: throw Util.missingProperty("AdvancedFiltersEnabled", "AdvancedFiltersEnabled", reader),
            inAppPurchasesEnabled = inAppPurchasesEnabled ?: throw Util.missingProperty("InAppPurchasesEnabled", "InAppPurchasesEnabled", reader),
            webPurchasesEnabled = webPurchasesEnabled ?: throw Util.missingProperty("WebPurchasesEnabled", "WebPurchasesEnabled", reader),
            invoiceHistoryEnabled = invoiceHistoryEnabled ?: throw Util.missingProperty("InvoiceHistoryEnabled", "InvoiceHistoryEnabled", reader),
            netflixSubscriptionModeEnabled = netflixSubscriptionModeEnabled ?: throw Util.missingProperty("NetflixSubscriptionModeEnabled", "NetflixSubscriptionModeEnabled", reader),
            oAuthExternalLoginPage = oAuthExternalLoginPage ?: throw Util.missingProperty("OAuthExternalLoginPage", "OAuthExternalLoginPage", reader),
            watermarkingEnabled = watermarkingEnabled ?: throw Util.missingProperty("WatermarkingEnabled", "WatermarkingEnabled", reader),
            transactionHistoryEnabled = transactionHistoryEnabled ?: throw Util.missingProperty("TransactionHistoryEnabled", "TransactionHistoryEnabled", reader),
        )
    }

    /**
     * Writes the config as one JSON object with all 37 properties, always in the order of the
     * statements below, whatever order the object was read in.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PlatformFunctionalityConfig?,
    ) {
        // A null value is rejected rather than written as JSON null. The message points callers to
        // nullSafe(), which wraps this adapter and writes null itself before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Opens the object; every name written after this belongs to it until endObject. The names
        // must be written in the same spelling as in options so that fromJson can read the output
        // back.
        writer.beginObject()
        // Each property is written as a name followed immediately by its value. A name with no
        // value after it would leave the writer in an invalid state.
        writer.name("LPvr")
        booleanAdapter.toJson(writer, value_.lPvr)
        writer.name("NPvr")
        booleanAdapter.toJson(writer, value_.nPvr)
        writer.name("Catchups")
        booleanAdapter.toJson(writer, value_.catchups)
        writer.name("Timeshift")
        booleanAdapter.toJson(writer, value_.timeshift)
        writer.name("Chromecast")
        booleanAdapter.toJson(writer, value_.chromecast)
        writer.name("AirPlay")
        booleanAdapter.toJson(writer, value_.airPlay)
        writer.name("NowOnTv")
        booleanAdapter.toJson(writer, value_.nowOnTv)
        writer.name("TvGuide")
        booleanAdapter.toJson(writer, value_.tvGuide)
        writer.name("MyZone")
        booleanAdapter.toJson(writer, value_.myZone)
        writer.name("PinEdit")
        booleanAdapter.toJson(writer, value_.pinEdit)
        writer.name("LocalVods")
        booleanAdapter.toJson(writer, value_.localVods)
        writer.name("Vods")
        booleanAdapter.toJson(writer, value_.vods)
        // The nested recommendation is handed to its own adapter, which writes a complete value
        // under this name. The read and write sides stay symmetric only if that adapter's output
        // is accepted by its own fromJson.
        writer.name("Recommendation")
        assetRecommendationAdapter.toJson(writer, value_.recommendation)
        writer.name("LoginEnabled")
        booleanAdapter.toJson(writer, value_.loginEnabled)
        writer.name("RegisterEnabled")
        booleanAdapter.toJson(writer, value_.registerEnabled)
        writer.name("ChangePasswordEnabled")
        booleanAdapter.toJson(writer, value_.changePasswordEnabled)
        writer.name("LandingPageGuestEnabled")
        booleanAdapter.toJson(writer, value_.landingPageGuestEnabled)
        writer.name("LoginScreenOnStartEnabled")
        booleanAdapter.toJson(writer, value_.loginScreenOnStartEnabled)
        writer.name("PresentationOfMobileApps")
        booleanAdapter.toJson(writer, value_.presentationOfMobileApps)
        writer.name("GuestsCanPlay")
        booleanAdapter.toJson(writer, value_.guestsCanPlay)
        writer.name("OneChannelModeEnabled")
        booleanAdapter.toJson(writer, value_.oneChannelModeEnabled)
        writer.name("TrailersForGuestUsers")
        booleanAdapter.toJson(writer, value_.trailersForGuestUsers)
        writer.name("MainPageEnabled")
        booleanAdapter.toJson(writer, value_.mainPageEnabled)
        writer.name("MainPageForOneChannelPageEnabled")
        booleanAdapter.toJson(writer, value_.mainPageForOneChannelPageEnabled)
        writer.name("FacebookLikeCountsEnabled")
        booleanAdapter.toJson(writer, value_.facebookLikeCountsEnabled)
        writer.name("YoutubeWatchCountsEnabled")
        booleanAdapter.toJson(writer, value_.youtubeWatchCountsEnabled)
        writer.name("PromoCodes")
        booleanAdapter.toJson(writer, value_.promoCodes)
        writer.name("AgeRatingRestrictionEnabled")
        booleanAdapter.toJson(writer, value_.ageRatingRestrictionEnabled)
        writer.name("StarringEnabled")
        booleanAdapter.toJson(writer, value_.starringEnabled)
        writer.name("AdvancedFiltersEnabled")
        booleanAdapter.toJson(writer, value_.advancedFiltersEnabled)
        writer.name("InAppPurchasesEnabled")
        booleanAdapter.toJson(writer, value_.inAppPurchasesEnabled)
        writer.name("WebPurchasesEnabled")
        booleanAdapter.toJson(writer, value_.webPurchasesEnabled)
        writer.name("InvoiceHistoryEnabled")
        booleanAdapter.toJson(writer, value_.invoiceHistoryEnabled)
        writer.name("NetflixSubscriptionModeEnabled")
        booleanAdapter.toJson(writer, value_.netflixSubscriptionModeEnabled)
        writer.name("OAuthExternalLoginPage")
        booleanAdapter.toJson(writer, value_.oAuthExternalLoginPage)
        writer.name("WatermarkingEnabled")
        booleanAdapter.toJson(writer, value_.watermarkingEnabled)
        writer.name("TransactionHistoryEnabled")
        // The last of the 37 properties, matching index 36 in options; any new property needs a
        // name in options, a branch and a constructor argument in fromJson, and a pair of lines
        // here.
        booleanAdapter.toJson(writer, value_.transactionHistoryEnabled)
        // Closes the object opened at beginObject, after the final value has been written.
        writer.endObject()
    }
}
