package com.cyleza.igo.utils

import android.content.Context
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Runtime settings holder: the package-derived values below are read once, when the instance is
 * built, and the rest start as defaults that stay mutable unless declared val. The three
 * LocalDateTime values are converted in the zone that is current at construction, so a later time
 * zone change does not move them. recordingPublicationDelay is recomputed on every read; with the
 * defaults it is 5 s + 5 min = 5 min 5 s, and it follows any later change to either part. The
 * watched-asset margins come in two forms: 300 s absolute and 4% relative, which match for a 7500
 * s asset (7500 × 0.04 = 300). The version-check and maintenance-check bounds are fixed pairs,
 * with each minimum below its maximum: 4–8 h for version checks, 25–40 min for maintenance checks
 * while maintenance is off, and 1–5 min while it is on.
 */
class Settings(context: Context) {

    /**
     * The version name of the application.
     */
    val appVersion: String = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /**
     * The time the application was built, in the system default time zone.
     */
    val appBuildTime: LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(1723638973409L), ZoneId.systemDefault())

    /**
     * The time the application was first installed, in the system default time zone.
     */
    val appFirstInstallTime: LocalDateTime =
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime),
            ZoneId.systemDefault(),
        )

    /**
     * The time the application was last updated, in the system default time zone.
     */
    val appLastUpdateTime: LocalDateTime =
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime),
            ZoneId.systemDefault(),
        )

    /**
     * Platform codename for configuration-dependent logic on Android TV.
     */
    var androidTVPlatformCodename: String = "android-tv"

    /**
     * Platform codename for configuration-dependent logic on Fire TV.
     */
    var fireTVPlatformCodename: String = "fire-tv"

    // ----------------------------------------------------------------------------------------------
    /**
     * GENERAL SETTINGS
     */
    /**
     * Base URL for API calls.
     */
    var apiUrl: String? = null

    /**
     * The portal URL.
     */
    var portalUrl: String? = null

    /**
     * Sentry DSN for error reporting. It stays null until it is assigned, so every reader has to
     * handle the unset case.
     */
    var sentryDsn: String? = null

    // ----------------------------------------------------------------------------------------------
    /**
     * How long program retention is held in application's LocalEPG.
     */
    var programRetentionPeriod: Duration = 2.toDuration(DurationUnit.HOURS)

    /**
     * How long channel entity response retention is held in application's LocalEPG.
     */
    var channelRetentionPeriod: Duration = 2.toDuration(DurationUnit.HOURS)

    /**
     * How long VOD entity response retention is held in application's LocalEPG.
     */
    var vodRetentionPeriod: Duration = 2.toDuration(DurationUnit.HOURS)

    /**
     * How long response for program retention is held per channel entity in application's LocalEPG.
     */
    var programsForChannelRetentionPeriod: Duration = 6.toDuration(DurationUnit.HOURS)

    /**
     * The time between periodic background refresh calls, when refresh is necessary for content.
     */
    var deferredRefreshInterval: Duration = 1.toDuration(DurationUnit.HOURS)

    /**
     * Returns the delay in milliseconds before sending request to the backend to every typing character on search page.
     */
    var liveSearchDelayBeforeFetch: Long = 200

    /**
     * Returns The additional delay in milliseconds before sending request to the backend to every typing character on search page.
     */
    var liveSearchAdditionalDelayBeforeFetch: Long = 1000

    /**
     * Returns minimum length of search query in order to process search request
     */
    var searchQueryMinLength: Int = 3

    /**
     * The default login method for the application.
     */
    var defaultLogInMethod: LogInMethod = LogInMethod.LOG_IN_WITH_CODE

    /**
     * The available login methods for the application.
     */
    var availableLogInMethods: List<LogInMethod> = listOf(
        LogInMethod.LOG_IN_WITH_CODE,
        LogInMethod.LOG_IN_WITH_CREDENTIALS
    )

    /**
     * Auto retry attempts limit for "get token for log in code" endpoint.
     */
    var numberOfRequestGetTokenForLoginCode: Int = 15

    /**
     * Interval for "get token for log in code" endpoint.
     */
    var intervalInSecondsForSendRequestGetTokenForLoginCode: Long = 10

    /**
     * Max number of attempt for refresh token.
     */
    var refreshTokenAttemptLimit: Int = 5

    /**
     * The CAP secret.
     */
    var capSecret: String = ""

    /**
     * The stream format field.
     */
    var streamFormat: StreamFormat = StreamFormat.DASH

    /**
     * The DRM Scheme as dictated by the config
     */
    var drmScheme: DrmScheme = DrmScheme.None

    /**
     * The image role codename which must be used when loading channel logos in the channel list.
     */
    var channelLogoImageRoleCodename: String = "icon"

    /**
     * Badge logo URL.
     */
    var badgeLogoUrl: String? = null

    /**
     * Logo used at the player header. It can be empty.
     */
    var playerLogoUrl: String? = null

    /**
     * Logo role used on the side menu on HUB.
     */
    var logoRoleForHub: String? = null

    /**
     * Logo role used on the side menu on Android TV.
     */
    var logoRoleForAndroidTv: String? = null

    /**
     * The app name for Youbora
     */
    var youboraAppName: String? = null

    /**
     * The account code for Youbora
     */
    var youboraAccountName: String? = null

    /**
     * InAppBilling billing library enabled/disabled.
     */
    var billingLibraryEnabled = false

    /**
     * Timeshift enabled/disabled.
     */
    var isTimeshiftEnabled = false

    /**
     * Youbora enabled/disabled.
     */
    var isYouboraEnabled = false

    /**
     * The tiles config field.
     */
    var tileCategoryImageTypeCodename: String? = null

    // ----------------------------------------------------------------------------------------------
    /**
     * PLAYER UI SETTINGS
     */
    /**
     * How long the skip intro popup is visible (in seconds).
     */
    var skipIntroPopupVisibilityDuration = 5.toDuration(DurationUnit.SECONDS)

    /**
     * How long the skip ad popup is visible (in seconds).
     */
    var skipAdPopupVisibilityDuration = 5.toDuration(DurationUnit.SECONDS)

    /**
     * Delay used when determining the conditions for binge watching.
     */
    var bingeWatchingDelay = 10.toDuration(DurationUnit.SECONDS)

    /**
     * How long the binge watching button is visible.
     */
    var bingeWatchingButtonDuration = 10.toDuration(DurationUnit.SECONDS)

    /**
     * How long the ad beginning popup is visible (in seconds).
     */
    var adBeginningPopupVisibilityDuration = 5.toDuration(DurationUnit.SECONDS)

    /**
     * How long the ad ending popup is visible (in seconds).
     */
    var adEndingPopupVisibilityDuration = 5.toDuration(DurationUnit.SECONDS)

    // ----------------------------------------------------------------------------------------------
    /**
     * BEHAVIORAL CONFIGURATIONS
     */
    /**
     * Prime time ranges.
     */
    var primeTimes: List<Pair<String, String>> = emptyList()

    /**
     * Age rating country. It starts as AgeRatingCountry.Default until it is assigned.
     */
    var ageRatingCountry: AgeRatingCountry = AgeRatingCountry.Default

    /**
     * Delay (in ms) after which refreshable continuables (e.g. RecentList) are refreshed after closing the player.
     */
    var refreshContinuablesAfterPlayerClosedDelay: Long = 2000

    // ----------------------------------------------------------------------------------------------
    /**
     * RECORDING CONFIGURATION SETTINGS
     */
    /**
     * The time it takes to publish a stream after a program has ended, this parameter is needed for calculating
     * stream details so the playback won't fail.
     */
    var recordedStreamPublicationDelay: Duration = 5.toDuration(DurationUnit.SECONDS)

    /**
     * Start margin of a recorded stream.
     */
    var recordedStreamStartMargin: Duration = 5.toDuration(DurationUnit.MINUTES)

    /**
     * Stop margin of a recorded stream.
     */
    var recordedStreamStopMargin: Duration = 5.toDuration(DurationUnit.MINUTES)

    /**
     * The time difference for how far can a start timeshift archive be in the past, this parameter is needed for calculating
     * stream details so the playback won't fail.
     */
    var livePlaybackStartMargin: Duration = 5.toDuration(DurationUnit.MINUTES)

    // ----------------------------------------------------------------------------------------------
    /**
     * GENERAL BEHAVIORAL PARAMETERS
     */
    /**
     * How much seeking forward/back will do.
     */
    var seekInterval: Duration = 30.toDuration(DurationUnit.SECONDS)

    /**
     * When determining when an asset is finished watching, this margin from the end is used.
     *
     */
    val assetWatchedEndMarginAbsolute: Duration = 300.toDuration(DurationUnit.SECONDS)

    /**
     * This is when determining when an asset is finished watching, this margin from the end is used.
     *
     * Check [assetWatchedEndMarginAbsolute]
     */
    val assetWatchedEndMarginRelative: Float = 0.04f


    /**
     * Ordered list of categories selected by users
     */
    var favouriteContentTypes: List<String>? = null

    /**
     * Non-null companion to favouriteContentTypes, which starts as null. By default it holds the
     * single entry "vod".
     */
    var favouriteContentTypesFallback: List<String> = listOf("vod")

    /**
     * The showRestrictionsOnAssetPage setting, used for asset page age rating display
     */
    var showRestrictionsOnAssetPage: Boolean = false

    /**
     * The forceSearchTilesSizePhoto setting, used for search results tiles display
     */
    var forceSearchTilesSizePhoto: Boolean = false

    /**
     * Dummy asset sync switch. It is off by default.
     */
    var syncDummyAssets: Boolean = false


    /**
     * Enables a "More" tile at the end of a list.
     */
    var tileMoreOnLists: Boolean = true

    /**
     * Maximum list size without a "More" tile, used when [tileMoreOnLists] is set to true.
     */
    var defaultMaxListSizeWithoutTileMore: Int = 40

    /**
     *  min amount of time between app version checks
     */
    val appVersionCheckMinimumInterval: Duration = 4.toDuration(DurationUnit.HOURS)

    /**
     *  max amount of time between app version checks
     */
    val appVersionCheckMaximumInterval: Duration = 8.toDuration(DurationUnit.HOURS)

    /**
     *  number of fails after which a fail screen appears
     */
    val appVersionCheckFailsErrorThreshold: Int = 2

    /**
     *  number of fails after which the app logs the user out and exits
     */
    val appVersionCheckFailsExitThreshold: Int = 3

    /**
     *  number of app version checks without action after which the app exits
     */
    val appVersionCheckNoActionExitThreshold: Int = 1

    /**
     *  min amount of time between app maintenance mode checks when not in maintenance mode
     */
    val appMaintenanceModeCheckMinimumIntervalWhenOff: Duration = 25.toDuration(DurationUnit.MINUTES)

    /**
     *  max amount of time between app maintenance mode checks when not in maintenance mode
     */
    val appMaintenanceModeCheckMaximumIntervalWhenOff: Duration = 40.toDuration(DurationUnit.MINUTES)

    /**
     *  min amount of time between app maintenance mode checks when in maintenance mode
     */
    val appMaintenanceModeCheckMinimumIntervalWhenOn: Duration = 1.toDuration(DurationUnit.MINUTES)

    /**
     *  max amount of time between app maintenance mode checks when in maintenance mode
     */
    val appMaintenanceModeCheckMaximumIntervalWhenOn: Duration = 5.toDuration(DurationUnit.MINUTES)

    /**
     *  flag for locale based formatting
     */
    var dateTimeLocaleFormatting: Boolean = true

    /**
     *  homescreen internal provider id
     */
    var homescreenInternalProviderId: String = "default_home_scr_1"

    /**
     *  homescreen recommendation list types
     */
    var homescreenRecommendationListTypes: String = ""

    /**
     *  is change language enabled
     */
    var isChangeLanguageEnabled: Boolean = false

    /**
     *  available languages list
     */
    var availableLanguages: List<Pair<String, String>> = emptyList()

    /**
     *  whether a guest is allowed to watch free content
     */
    var isGuestAllowedToWatchFreeContent: Boolean = false

    /**
     *  maintenance screen background image feature switch
     */
    var backgroundImageOnMaintenance: Boolean = false

    /**
     *  login screen background image feature switch
     */
    var backgroundImageOnLogin: Boolean = false

    /**
     *  enable alternative logos
     */
    var alternativeLogosEnabled: Boolean = false

    /**
     *  the default image for asset photos (if server provided none)
     */
    var defaultAssetPhotoUri: String? = null

    /**
     *  the default image for asset posters (if server provided none)
     */
    var defaultAssetPosterUri: String? = null

    /**
     *  the default image for asset background (if server provided none)
     */
    var defaultAssetBackgroundUri: String? = null

    /**
     *  the list of category codenames for which logotypes are ignored
     */
    var ignoreLogotypesForCategoryCodename: List<String> = emptyList()

    /**
     *  the getProfile service name for login/user profile requests
     */
    var getProfileServiceName: String = "InsysGoAccount"

    /**
     * Now On TV switch. It is set independently of isNowOnTvOnPlayerEnabled, and both start off.
     */
    var isNowOnTvEnabled: Boolean = false

    /**
     *  show Now On Tv tile on player
     */
    var isNowOnTvOnPlayerEnabled: Boolean = false
    /**
     * One-channel mode switch. It is off by default.
     */
    var oneChannelModeEnabled: Boolean = false
    /**
     * TV guide switch. It is kept apart from the two day counts below, which keep their values
     * whether or not the guide is enabled.
     */
    var isTvGuideEnabled: Boolean = false
    /**
     * Days the TV guide lets the user select before the current one. It is 0 by default.
     */
    var tvGuideSelectableDaysInPast: Int = 0
    /**
     * Days the TV guide lets the user select after the current one. It is 0 by default.
     */
    var tvGuideSelectableDaysInFuture: Int = 0

    /**
     * app version and update
     */
    var appVersionCheckInfo: AppVersionCheckInfo? = null
    /**
     * In-app purchases switch. It is separate from billingLibraryEnabled and from
     * inAppSkusCodenames, and all three must be set on their own.
     */
    var inAppPurchasesEnabled: Boolean = false

    /**
     * the list of in app purchases codename that should be fetched and displayed
     */
    var inAppSkusCodenames: List<String> = emptyList()

    /**
     * the map of available payment method providers and their associated platforms
     */
    var paymentMethodToPlatformsMapConfig: Map<String, String?> = emptyMap()

    /**
     * Price list configuration as a list of string lists. It is empty by default.
     */
    var priceListConfig: List<List<String>> = emptyList()

    /**
     * Whether authentication is enabled.
     */
    var isAuthenticationEnabled: Boolean = false

    /**
     * Whether authentication is required.
     */
    var isAuthenticationRequired: Boolean = false

    /**
     * Guest landing page switch. It is off by default and is separate from
     * isGuestAllowedToWatchFreeContent.
     */
    var guestLandingPageEnabled: Boolean = false

    /**
     * Whether a long-expiration token is requested. It is off by default.
     */
    var shouldRequestLongExpirationToken: Boolean = false

    /**
     * Defines the default parental control.
     */
    var parentalControlDefault: Int? = null

    /**
     * Defines the parental control limits.
     */
    var parentalControlAvailableLimits: List<Int>? = null

    /**
     * Defines whether live search is enabled.
     */
    var isLiveSearchEnabled = false

    /**
     * Defines whether NPVR is enabled.
     */
    var isNpvrEnabled = false

    /**
     * Defines whether age rating restriction is enabled.
     */
    var ageRatingRestrictionEnabled = false

    /**
     * Defines whether the VOD related list is enabled.
     */
    var vodRelatedListEnabled = false

    /**
     * Defines whether the EPG next list is enabled.
     */
    var epgNextListEnabled = false

    /**
     * Defines whether the EPG related list is enabled.
     */
    var epgRelatedListEnabled = false

    /**
     * Watch time limits switch. It is set independently of watchTimeLimits, so this flag can be
     * true while that list is still null.
     */
    var watchTimeLimitsEnabled: Boolean = false

    /**
     * Defines the watch time limits.
     */
    var watchTimeLimits: List<Int>? = null

    /**
     * Defines whether the side menu is sticky.
     */
    var stickySideMenu = false

    /**
     * Sum of the recorded stream publication delay and the recorded stream stop margin.
     */
    val recordingPublicationDelay: Duration
        get() = recordedStreamPublicationDelay + recordedStreamStopMargin
}
