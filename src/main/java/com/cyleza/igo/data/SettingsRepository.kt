/*
 * Copies a bootstrap response into the shared Settings object, which the rest of the app reads.
 * The single entry point, configure, walks four optional parts of the response in turn: a flat map
 * of dotted setting keys, the functionality flags, the logo URLs and the version check. Scalar
 * values are cast straight from the map. Nested maps are turned into JSON text and decoded by
 * Moshi into DTO classes, and only the entry for the current device platform is kept. A key that
 * is absent leaves its setting as it was, so earlier values or defaults survive a partial
 * response.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.remote.EpgTileService
import com.cyleza.igo.data.remote.dto.AnalyticsClientConfig
import com.cyleza.igo.data.remote.dto.BootstrapResponse
import com.cyleza.igo.data.remote.dto.CheckVersionResponseAction
import com.cyleza.igo.data.remote.dto.InsysGoLanguageConfiguration
import com.cyleza.igo.data.remote.dto.PaymentMethodToPlatformsMapConfig
import com.cyleza.igo.data.remote.dto.PlaybackScrollIntervalConfig
import com.cyleza.igo.data.remote.dto.PrimeTimesPlatforms
import com.cyleza.igo.utils.AppVersionCheckAction
import com.cyleza.igo.utils.AppVersionCheckInfo
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.LogInMethod
import com.cyleza.igo.utils.Settings
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.time.DurationUnit.MINUTES
import kotlin.time.DurationUnit.SECONDS
import kotlin.time.toDuration
import org.json.JSONObject

class SettingsRepository(
    private val settings: Settings,
    private val context: Context,
    private val device: Device,
    private val epgTileService: EpgTileService,
) :
    ISettingsRepository {

    /**
     * KotlinJsonAdapterFactory lets Moshi build Kotlin DTO classes by reflection, so constructor
     * parameters and their default values are respected when decoding.
     */
    private val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * Writes directly into the shared Settings in this order: setting keys, then functionality
     * flags, then logos, then version info. Each part is skipped when the response field is null.
     * Some values depend on earlier ones, such as the binge button duration, which needs the binge
     * delay that is set just before it.
     */
    override fun configure(response: BootstrapResponse) {
        // Within this block, get reads from the response's setting map. Numbers are cast as Double
        // and then truncated, so 2.9 becomes 2. A value of any other type makes the `as` cast
        // throw ClassCastException.
        response.settings?.run {
            get("Video.Urls.PortalUrl")?.let { settings.portalUrl = it.toString() }

            get("Ipott.Tiles.Livesearch.LiveSearchEnabled")?.let { settings.isLiveSearchEnabled = it as Boolean }
            get("Ipott.Tiles.Livesearch.LiveSearchWaitMilliseconds")?.let {
                // The server wait is added to the locally held extra delay. For example, 300.0
                // from the server plus an extra 200 stores 500.
                settings.liveSearchDelayBeforeFetch = (it as Double).toLong() + settings.liveSearchAdditionalDelayBeforeFetch
            }
            get("Ipott.Tiles.Livesearch.LiveSearchAfterCharactersCount")?.let { settings.searchQueryMinLength = (it as Double).toInt() }

            get("Insys.Go.User.Auth.LoginCodeConfiguration")?.let { it as Map<String, Any> }?.let { loginCode ->

                loginCode["IntervalInSecondsForSendRequestGetTokenForLoginCode"]?.let {
                    // A fractional value is truncated, so 4.7 stores 4.
                    settings.intervalInSecondsForSendRequestGetTokenForLoginCode = (it as Double).toLong()
                }
                loginCode["NumberOfRequestGetTokenForLoginCode"]?.let {
                    settings.numberOfRequestGetTokenForLoginCode = (it as Double).toInt()
                }
                // Only a false value changes anything. Enabling code login here never adds the
                // method back to the list.
                loginCode["Enabled"]?.let {
                    val isEnabled = it as Boolean
                    if (!isEnabled) {
                        if (settings.availableLogInMethods.contains(LogInMethod.LOG_IN_WITH_CODE)) {
                            // filter drops every LOG_IN_WITH_CODE entry, including duplicates, and
                            // keeps the order of the remaining methods.
                            settings.availableLogInMethods =
                                    settings.availableLogInMethods.filter { it != LogInMethod.LOG_IN_WITH_CODE }
                            // If code login was the default, the first remaining method takes its
                            // place; with no method left, the default is kept as it was.
                            if (settings.defaultLogInMethod == LogInMethod.LOG_IN_WITH_CODE) {
                                settings.availableLogInMethods.firstOrNull { it != LogInMethod.LOG_IN_WITH_CODE }?.let {
                                    settings.defaultLogInMethod = it
                                }
                            }
                        }
                    }
                }
            }

            get("Video.Series.BingeWatchingDelaySeconds")?.let { settings.bingeWatchingDelay = (it as Double).toInt().toDuration(SECONDS) }
            get("Video.Series.BingeWatchingButtonDurationSeconds")?.let {
                // The button duration is capped at one second below the binge delay. With a delay
                // of 10 s and a button duration of 15, it stores 9 s. If the delay key was absent,
                // the cap uses the delay already held in Settings.
                settings.bingeWatchingButtonDuration = minOf((it as Double).toInt(), settings.bingeWatchingDelay.inWholeSeconds.toInt() - 1).toDuration(SECONDS)
            }

            get("Video.Analytics.PlatformAnalyticsClientConfig")?.let {
                val json = (it as? Map<*, *>)?.let { JSONObject(it) }
                // Map to JSONObject to text to Moshi, the same route deserializeJson takes. If
                // decoding yields null, the Youbora settings are left untouched.
                val analyticsConfig = moshi.adapter(AnalyticsClientConfig::class.java).fromJson(json.toString())

                // Only the entry for this device's platform is applied. Entries for other
                // platforms are ignored.
                analyticsConfig?.platforms?.get(device.platform)?.let {
                    settings.youboraAccountName = it.youboraConfig.accountName
                    settings.youboraAppName = it.youboraConfig.appName
                    settings.isYouboraEnabled = it.youboraConfig.enabled
                }
            }

            get("Insys.Go.Pages.FavouritesContentTypes")?.let {
                // Codes are lowercased before the "chn" and "col" entries are filtered out, so
                // "CHN" is dropped as well. For example, ["VOD", "CHN", "Ser"] becomes ["vod",
                // "ser"]. A value that is not a list stores null instead of keeping the old value.
                settings.favouriteContentTypes =
                        (it as? List<String>)?.map { it.lowercase() }?.filter { it != "chn" && it != "col" }
            }

            get("Ipott.Player.Common.Config.StartTimeTimeshiftSecondsMargin")?.let { settings.livePlaybackStartMargin = (it as Double).toInt().toDuration(SECONDS) }

            get("Video.Pvr.General.StartTimeMinutesMargin")?.let { settings.recordedStreamStartMargin = (it as Double).toInt().toDuration(MINUTES) }
            get("Video.Pvr.General.StopTimeMinutesMargin")?.let { settings.recordedStreamStopMargin = (it as Double).toInt().toDuration(MINUTES) }
            get("Video.Pvr.General.NpvrPublicationDelaySeconds")?.let {
                settings.recordedStreamPublicationDelay = (it as Double).toInt().toDuration(SECONDS)
            }

            get("Video.Epg.Tiles.GetAvailableDaysMinusDays")?.let { settings.tvGuideSelectableDaysInPast = (it as Double).toInt() }
            get("Video.Epg.Tiles.GetAvailableDaysPlusDays")?.let { settings.tvGuideSelectableDaysInFuture = (it as Double).toInt() }

            get("Ipott.Epg.Common.Config.ChannelCacheTimeout")?.let { settings.channelRetentionPeriod = (it as Double).toInt().toDuration(SECONDS) }
            get("Ipott.Epg.Common.Config.AuditionCacheTimeout")?.let { settings.programRetentionPeriod = (it as Double).toInt().toDuration(SECONDS) }
            get("Ipott.Epg.Common.Config.AuditionsForChannelCacheTimeout")?.let { settings.programsForChannelRetentionPeriod = (it as Double).toInt().toDuration(SECONDS) }

            get("Insys.Go.General.Languages")?.let {
                val json = (it as? Map<*, *>)?.let { JSONObject(it) }
                val languageConfiguration = moshi.adapter(InsysGoLanguageConfiguration::class.java).fromJson(json.toString())

                languageConfiguration?.run {
                    // Switching language is offered only when at least two languages are listed.
                    // One language, or none, turns it off.
                    settings.isChangeLanguageEnabled = (languages?.size ?: 0) > 1
                    settings.availableLanguages =
                            languages?.map { it.languageCodename to it.displayName } ?: emptyList()
                }
            }

            get("Insys.Ipott.User.Player.WatchTimeLimitsEnabled")?.let { settings.watchTimeLimitsEnabled = it as Boolean }
            get("Insys.Ipott.User.Player.WatchTimeLimits")?.let {
                // Reads the nested TimeLimits list and truncates each entry, so [30.0, 60.5]
                // becomes [30, 60]. If the map or the list is missing, or has another type, it
                // stores null.
                settings.watchTimeLimits = ((it as? Map<String, Any>)?.get("TimeLimits") as? ArrayList<Double>)?.map { it.toInt() }
            }

            get("Video.ParentalControl.ParentalControlDefault")?.let { settings.parentalControlDefault = (it as Double).toInt() }
            get("Video.ParentalControl.ParentalControlAvailableLimits")?.let {
                // A value that is not an ArrayList stores null.
                settings.parentalControlAvailableLimits = (it as? ArrayList<Double>)?.map { it.toInt() }
            }

            get("Video.Epg.General.PrimeTimesPlatforms")?.let {
                val json = (it as? Map<*, *>)?.let { JSONObject(it) }
                val platforms = moshi.adapter(PrimeTimesPlatforms::class.java).fromJson(json.toString())

                platforms?.let {
                    // Each prime time becomes a pair of codename and time. If there is no mapping
                    // for this platform, the list is cleared to empty.
                    settings.primeTimes = it.mapping?.get(device.platform)?.map { it.codename to it.time } ?: emptyList()
                }
            }

            get("Video.Epg.Tiles.TileChannelLogoImageRoleCodename")?.let { settings.channelLogoImageRoleCodename = it.toString() }
            get("Video.Epg.Tiles.TileChannelLogoImageAlternativeRoles")?.let {
                val roles = it as? Map<String, Any>
                // A flag that is missing or not a Boolean counts as false. Role names that are not
                // strings become null.
                settings.alternativeLogosEnabled = roles?.get("AlternativeLogosEnabled") as? Boolean ?: false
                settings.logoRoleForAndroidTv = roles?.get("LogoRoleForAndroidTv") as? String
                settings.logoRoleForHub = roles?.get("LogoRoleForHub") as? String
            }

            get("Insys.Go.Dgn.General.PaymentMethodToPlatformsMapConfig")?.let {
                val json = (it as? Map<*, *>)?.let { JSONObject(it) }
                val paymentMethodToPlatformConfig = moshi.adapter(PaymentMethodToPlatformsMapConfig::class.java).fromJson(json.toString())

                paymentMethodToPlatformConfig?.let {
                    // Each payment method keeps only the display name of the first platform listed
                    // for it. An empty platform list gives null for that method.
                    settings.paymentMethodToPlatformsMapConfig =
                            it.paymentMethodToPlatformsMap
                                    .mapValues { it.value.firstOrNull()?.displayName }
                }
            }

            get("Insys.Go.Dgn.General.PriceListConfig")?.let { settings.priceListConfig = it as? List<List<String>> ?: emptyList() }

            get("Insys.Go.Dgn.General.IgnoreLogotypesForCategoryCodenames")?.let {
                // A value that is not an ArrayList of strings clears the list to empty.
                settings.ignoreLogotypesForCategoryCodename = it as? ArrayList<String> ?: emptyList()
            }

            get("Ipott.Player.Common.Config.PlaybackScrollIntervalConfig")?.let {
                val json = (it as? Map<*, *>)?.let { JSONObject(it) }
                val seekIntervalConfig = moshi.adapter(PlaybackScrollIntervalConfig::class.java).fromJson(json.toString())

                seekIntervalConfig?.let {
                    // An interval for this platform takes precedence. The default interval is used
                    // only when no platform entry exists. Only the forward value is read, in
                    // seconds.
                    it.scrollIntervalPerPlatform?.get(device.platform)?.let {
                        settings.seekInterval = it.forward.toDuration(SECONDS)
                    } ?: run {
                        it.defaultScrollInterval?.let {
                            settings.seekInterval = it.forward.toDuration(SECONDS)
                        }
                    }
                }
            }
        }

        // Every flag is overwritten with the response's value, so flags missing from it cannot
        // keep their earlier state.
        response.functionalityConfig?.run {
            settings.isAuthenticationEnabled = loginEnabled
            settings.isAuthenticationRequired = loginScreenOnStartEnabled
            settings.isGuestAllowedToWatchFreeContent = guestsCanPlay
            settings.isNpvrEnabled = nPvr
            settings.guestLandingPageEnabled = landingPageGuestEnabled
            settings.isTimeshiftEnabled = timeshift
            settings.isTvGuideEnabled = tvGuide
            settings.isNowOnTvEnabled = nowOnTv
            settings.epgNextListEnabled = recommendation.epgNextList
            settings.epgRelatedListEnabled = recommendation.epgRelatedList
            settings.vodRelatedListEnabled = recommendation.vodRelatedList
            settings.oneChannelModeEnabled = oneChannelModeEnabled
            settings.ageRatingRestrictionEnabled = ageRatingRestrictionEnabled
            settings.inAppPurchasesEnabled = inAppPurchasesEnabled
        }

        response.logotypes?.run {
            // Blank or empty URLs are stored as null, so readers only need to check for null.
            settings.badgeLogoUrl = mainLogoUrl?.takeIf { it.isNotBlank() }
            settings.playerLogoUrl = playerLogoUrl?.takeIf { it.isNotBlank() }
        }

        response.checkVersion?.run {
            // A new info object replaces any earlier one instead of being merged with it. The when
            // block covers all three response actions, so each one maps to the matching app
            // action.
            settings.appVersionCheckInfo = AppVersionCheckInfo().apply {
                this.action = when (this@run.action) {
                    CheckVersionResponseAction.Ok -> AppVersionCheckAction.Ok
                    CheckVersionResponseAction.Info -> AppVersionCheckAction.Info
                    CheckVersionResponseAction.ForceUpdate -> AppVersionCheckAction.ForceUpdate
                }

                this.defaultTitle = this@run.defaultTitle
                this.defaultText = this@run.defaultText
                this.helpUrl = this@run.helpUrl
                this.shopUrl = this@run.shopUrl
                // The response's version is stored as the minimum version that the action refers
                // to.
                this.minimumVersion = version
            }
        }
    }

    // A value that is not a map is passed on as the JSON text "null".
    private inline fun <reified T : Any> deserializeJson(data: Any?): T? {
        // JSONObject copies the map so that its text form can be handed to Moshi for typed
        // decoding.
        val json = (data as? Map<*, *>)?.let { JSONObject(it) }
        return moshi.adapter(T::class.java).fromJson(json.toString())
    }
}
