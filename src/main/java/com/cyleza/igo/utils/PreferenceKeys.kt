/*
 * Holds compile-time string constants used as preference and attribute keys. AppPreferencesFileKey
 * is the file name that PreferencesUtil.withSharedPreferences opens in private mode. The object
 * has no state or methods, so callers just read these values.
 */
package com.cyleza.igo.utils

object PreferenceKeys {
    // Preferences of the app.
    const val AppPreferencesFileKey = "com.cyleza.igo.preferences"

    // Configuration mode
    const val ConfigurationModeSettingKey = "Insys.Go.General.ConfigurationModeEnabled"

    /**
     * Only the string value matters to code that reads or writes under a key. A constant can be
     * renamed freely, but changing its value loses whatever was stored under the old string.
     */
    const val DeviceId = "DeviceId"

    const val Language = "Language"

    const val ShouldRestorePurchaseAfterLogin = "ShouldRestorePurchaseAfterLogin"

    const val PlaybackTimeSeconds = "PlaybackTimeSeconds"
    const val PlaybackTimeSecondsLastSyncDate = "PlaybackTimeSecondsLastSyncDate"
    const val PlaybackLimitSeconds = "PlaybackLimitSeconds"
    const val ParentalControlEnabled = "ParentalControlEnabled"

    // Set Attributes

    const val SetAttributesUserPreferredAudioLanguage = "User_PreferredAudioLanguage"

    const val SetAttributesUserPreferredAudioSubType = "User_PreferredAudioSubType"

    const val SetAttributesUserPreferredSubtitlesSubType = "User_PreferredCaptionsSubType"

    const val SetAttributesUserPreferredCaptionsLanguage = "User_PreferredCaptionsLanguage"

    const val SetAttributesUserPreferredSubtitlesDisabled = "User_CaptionsDisabled"

    const val SetAttributesParentalControlMaxAge = "User_ParentalControlMaxAge"

    /**
     * These two have no SetAttributes prefix in their Kotlin names, yet their values use the same
     * User_ form as the group above.
     */
    const val AttributeUserIsPdgaActive = "User_IsPdgaActive"
    const val AttributeUserUuid = "User_UUID"

    /**
     * This group's values use a StartWith prefix instead of User_, so they never clash with the
     * SetAttributes keys.
     */
    const val AcquireContentUserPreferredAudioLanguage = "StartWithAudioLangauge"
    const val AcquireContentUserPreferredAudioSubType = "StartWithAudioSubtype"
    const val AcquireContentUserPreferredSubtitlesLanguage = "StartWithSubtitleLanguage"
    const val AcquireContentUserPreferredSubtitlesSubType = "StartWithSubtitleSubtype"
    const val AcquireContentUserPreferredSubtitlesEnabled = "StartWithSubtitlesEnabled"

    const val LastUpdateInfoVersion = "LastUpdateInfoVersion"

    const val RecurringAppVersionCheckFailedAttemptsCounter = "RecurringAppVersionCheckFailedAttemptsCounter"
    const val RecurringAppVersionCheckForcedUpdateResultCounter = "RecurringAppVersionCheckForcedUpdateResultCounter"
}
