/*
 * Turns asset, user-profile, geolocation and settings data into yes/no answers that Android TV
 * screens use to show or hide play, buy, record, favourite, seek and timeshift controls, and runs
 * a small queue of full-screen UI states. Most visibility checks build on canPlay, which combines
 * schedule checks (broadcast, catchup, recording) with isWatchAllowed (premiere, geolocation,
 * access type, user rights). Channel-level data is found by matching
 * normalizeId_2(asset.broadcastChannelId) against the profile's available channels. UI states are
 * queued by pushState and chosen by priority in evaluateState, and setState publishes the chosen
 * one through LiveData and logs a Sentry breadcrumb.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyleza.igo.data.GeolocationAllowedOperations
import com.cyleza.igo.data.IGeolocationRepository
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.data.ToastMessage
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Asset.AccessType
import com.cyleza.igo.data.model.UserRight
import com.cyleza.igo.data.model.extensions.getWatchProgressFactor
import com.cyleza.igo.data.model.extensions.isAvailable
import com.cyleza.igo.data.model.extensions.isBeforePremiere
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.data.model.extensions.isCatchupable
import com.cyleza.igo.data.model.extensions.isPpvBroadcast
import com.cyleza.igo.data.model.extensions.isRecorded
import com.cyleza.igo.data.model.extensions.isValid
import com.cyleza.igo.data.model.extensions.normalizeId_2
import com.cyleza.igo.ui.androidtv.playback.PlaybackMode
import com.cyleza.igo.ui.androidtv.utils.isPlaying
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Repository values and the clock are read again on every call, so each answer reflects the
 * profile, rights and time at the moment it is asked.
 */
class UIStateViewModel @Inject constructor(
  private val geolocationRepository: IGeolocationRepository,
  private val userProfileRepository: IUserProfileRepository,
  private val uiStateRepository: IUIStateRepository,
  val settings: Settings
) :
  ViewModel() {
  /**
   * Starts as Normal and is written only by setState, which every state change goes through.
   */
  private val _currentUIState: MutableLiveData<UIState> = MutableLiveData(UIState.Normal)
  val currentUIStateLiveData: LiveData<UIState> = _currentUIState
  val currentUIState: UIState?
    get() = _currentUIState.value

  /**
   * Pending states waiting for evaluateState. mutableSetOf keeps insertion order, so firstOrNull
   * returns the earliest queued state of a kind, and an equal state is never queued twice.
   */
  private val awaitingUIStates = mutableSetOf<UIState>()

  /**
   * Reads and writes the repository value directly, while isAgreementAcceptanceRequired below
   * exposes the same source as observable LiveData.
   */
  var agreementAcceptanceRequired
    get() = uiStateRepository.agreementAcceptanceRequired.value
    set(value) {
      uiStateRepository.agreementAcceptanceRequired.value = value
    }

  /**
   * asLiveData collects the repository flows only while the LiveData has active observers.
   */
  var isAgreementAcceptanceRequired =
    uiStateRepository.agreementAcceptanceRequired.asLiveData()
  var isAppUpdateAvailable = uiStateRepository.appUpdateAvailable.asLiveData()
  var isAppForceExitRequired = uiStateRepository.appForceExitRequired.asLiveData()
  var isAppMaintenanceMode = uiStateRepository.appMaintenanceMode.asLiveData()
  val isAppMaintenanceModeOverridden = uiStateRepository.appMaintenanceModeOverridden

  var appUpdateAvailable
    get() = uiStateRepository.appUpdateAvailable.value
    set(value) {
      uiStateRepository.appUpdateAvailable.value = value
    }

  /**
   * Schedule checks use this minute value, while the recording publication delay and user-right
   * validity use currentTime.
   */
  val currentMinute: LocalDateTime
    get() = uiStateRepository.currentMinute

  val currentTime
    get() = uiStateRepository.currentTime

  val errors: SharedFlow<IFailure> = uiStateRepository.errors

  val toastMessages: SharedFlow<ToastMessage> = uiStateRepository.toastMessages

  fun <T> handleResultError(result: Result<T>) {
    uiStateRepository.handleResultError(result)
  }

  fun displayToastMessage(
    message: String,
    duration: ToastMessage.Duration = ToastMessage.Duration.Short
  ) {
    uiStateRepository.displayToastMessage(message, duration)
  }

  //region can* mappers
  private fun isWatchAllowed(asset: Asset): Boolean {
    // The checks run in order, and the first failure returns false: premiere, then region, then
    // access type.
    if (asset.isBeforePremiere(currentMinute)) {
      return false
    }

    if (!isGeolocationAllowed(asset)) {
      return false
    }

    // A null authentication value counts as not authenticated.
    if (userProfileRepository.isAuthenticated.value == true) {
      return when (asset.accessType) {
        AccessType.Free -> true
        AccessType.Paid -> isAllowedInUserPackage(asset)
        else -> false
      }
    }

    // !isAuthenticated
    return if (settings.isGuestAllowedToWatchFreeContent && asset.accessType == AccessType.Free) {
      true
    } else {
      false
    }
  }

  private fun isGeolocationAllowed(asset: Asset): Boolean {
    val geolocationOperations = geolocationRepository.allowedOperations
    // Without the Watch operation, no asset is allowed, whatever the regions.
    if (!geolocationOperations.contains(GeolocationAllowedOperations.Watch)) {
      return false
    }

    val assetRegions = asset.regions
    val geolocationRegions = geolocationRepository.regions
    // Null asset regions mean no restriction. A non-null but empty list intersects nothing, so it
    // blocks. Example: asset regions [A, B] with user regions {B} is allowed.
    if (assetRegions != null && geolocationRegions.intersect(assetRegions.toSet()).isEmpty()) {
      return false
    }

    return true
  }

  private fun canPlayCatchup(asset: Asset): Boolean {
    if (!asset.isCatchup(currentMinute)) {
      return false
    }

    // True once the delay has passed after the broadcast end. Example: delay 300 s and end 20:00
    // gives false at 20:04 (19:59 is not after 20:00) and true at 20:06.
    val isAfterRecordingPublicationDelay = currentTime.minusSeconds(
      settings.recordingPublicationDelay.inWholeSeconds
    )
      .isAfter(asset.broadcastEndTime)

    val catchupAvailableFrom = asset.catchupAvailableFrom
    val catchupAvailableTo = asset.catchupAvailableTo
    // Both window bounds are strict, and a null bound leaves that side open.
    val isAvailable = (catchupAvailableFrom == null || catchupAvailableFrom.isBefore(currentMinute)
        ) && (catchupAvailableTo == null || catchupAvailableTo.isAfter(currentMinute))

    val isCatchupableAsset = asset.isCatchupable
    // A signed-in user also needs the channel in their available list, with catchup enabled and
    // catchupFrom strictly before the broadcast start. Guests skip the channel check but are
    // limited to Free assets.
    if (userProfileRepository.isAuthenticated.value == true) {
      val channel = userProfileRepository.availableChannels.firstOrNull {
        it.id == normalizeId_2(asset.broadcastChannelId)
      }
      if (channel == null) return false

      val hasCatchup = channel.catchupEnabled
      val catchupFrom = channel.catchupFrom
      val isAvailableCatchup = catchupFrom != null && catchupFrom.isBefore(asset.broadcastStartTime)

      return hasCatchup && isCatchupableAsset && isAvailableCatchup && isAfterRecordingPublicationDelay && isAvailable
    }

    return asset.accessType == AccessType.Free && isAfterRecordingPublicationDelay && isAvailable && isCatchupableAsset
  }

  /**
   * Where a recordable program stands relative to now, as computed by npvrRecordingType.
   */
  enum class NpvrRecordingType {
    None,
    Past,
    Current,
    Future
  }

  private fun isRecordingAllowed(asset: Asset): Boolean {
    val channel =
      userProfileRepository.availableChannels.firstOrNull { it.id == normalizeId_2(asset.broadcastChannelId) }
    // The channel recording window must have both bounds set, and both comparisons are strict.
    val isChannelPermission = channel != null
        && channel.npvrEnabled == true
        && channel.npvrFrom?.isBefore(currentMinute) == true
        && channel.npvrTo?.isAfter(currentMinute) == true

    val npvrRecordingType = npvrRecordingType(asset)

    // True only when nPVR is on globally, the user is signed in, the asset is a Prg and the
    // channel permits recording, and then either catchup is playable or the program is Current or
    // Future. A Past program qualifies only through catchup.
    return !(!settings.isNpvrEnabled
        || userProfileRepository.isAuthenticated.value != true
        || asset.type != Asset.Type.Prg
        || !isChannelPermission
        || !(canPlayCatchup(asset)
        || npvrRecordingType == NpvrRecordingType.Current
        || npvrRecordingType == NpvrRecordingType.Future))
  }

  /**
   * Null or empty lists of buyable products both give false.
   */
  private fun canBeBought(asset: Asset) = asset.buyableProductsCodenames?.any() ?: false

  /**
   * True when any of the asset's product codenames matches a currently valid right. A Subscription
   * right counts for any asset, while a Transactional right counts only for the asset with the
   * same codename. Null productCodenames give false.
   */
  fun isAllowedInUserPackage(asset: Asset) =
    asset.productCodenames?.any { productCodename ->
      userProfileRepository.userRights.filter {
        it.isValid(currentTime)
            && (it.productType == UserRight.Type.Subscription || (it.productType == UserRight.Type.Transactional && it.contentCodename == asset.codename))
      }.map { it.productCodename }
        .contains(productCodename)
    } ?: false

  fun canPlay(asset: Asset): Boolean {
    // True when the asset's channel is in the available list with npvrEnabled true. The lookup
    // runs twice.
    val channelNpvrEnabled =
      userProfileRepository.availableChannels.firstOrNull { it.id == normalizeId_2(asset.broadcastChannelId) } != null
        && userProfileRepository.availableChannels.firstOrNull { it.id == normalizeId_2(asset.broadcastChannelId) }?.npvrEnabled == true
    val isLiveStream = (channelNpvrEnabled && asset.isRecorded && settings.isNpvrEnabled)
    val isEventAsset = asset.type == Asset.Type.Prg
    // Playback is refused when the asset is not airing, not a PPV broadcast, not playable as
    // catchup and not a recording, and is also a Prg or unavailable. A non-Prg asset that is
    // available therefore passes regardless of schedule. The asset must also be playable, pass
    // isWatchAllowed and not be blackouted, where a null blackout flag counts as not blackouted.
    return !(
        ((!asset.isBroadcast(currentMinute)
            && !asset.isPpvBroadcast(currentMinute)
            && !canPlayCatchup(asset)
            && !isLiveStream)
            && (isEventAsset || !asset.isAvailable(currentMinute)))
            || !asset.playable
            || !isWatchAllowed(asset)
            || asset.blackouted == true
        )
  }

  fun canResume(asset: Asset): Boolean {
    // Only VOD, recordings and catchup can resume, and a null watchProgress counts as 0, so it
    // never resumes.
    return canPlay(asset)
        && (
        asset.type == Asset.Type.Vod
            || asset.isRecorded
            || asset.isCatchup(currentMinute)
        )
        && (asset.watchProgress ?: 0) > 0
  }

  fun isWatchProgressVisible(asset: Asset): Boolean {
    // Same rule as canResume, but it uses the progress factor, with null treated as 0.
    return (canPlay(asset))
        && (asset.type == Asset.Type.Vod
        || asset.isRecorded
        || asset.isCatchup(currentMinute))
        && (asset.getWatchProgressFactor() ?: 0f) > 0f
  }

  // Do not display "play" icon when the asset is already playing
  fun isPlayIconVisible(asset: Asset): Boolean {
    return canPlay(asset) && !asset.isPlaying
  }

  fun isBuyActionVisible(asset: Asset): Boolean {
    // Every condition must hold. A null broadcastEndTime gives false, and since the elvis operator
    // binds tighter than &&, that false applies only to the end-time check.
    return settings.inAppPurchasesEnabled
        && userProfileRepository.isAuthenticated.value == true
        && (asset.accessType == AccessType.Paid)
        && asset.isPpv == true
        && asset.broadcastEndTime?.let { currentMinute.isBefore(it) } ?: false
        && !isAllowedInUserPackage(asset)
        && canBeBought(asset)
  }

  fun isPpvContentBoughtMessageVisible(asset: Asset): Boolean {
    // For a bought PPV asset, the message shows until its player availability start. When that is
    // null, it shows until the broadcast start. Both comparisons are strict.
    if (asset.isPpv == true && isAllowedInUserPackage(asset)) {
      val startDate = asset.ppvPlayerAvailabilityStartDate
      if (startDate != null) {
        if (currentMinute.isBefore(startDate)) {
          return true
        }
      } else {
        val broadcastStartDate = asset.broadcastStartTime
        if (broadcastStartDate != null && currentMinute.isBefore(broadcastStartDate)) {
          return true
        }
      }
    }

    return false
  }

  fun isLogInActionVisible(asset: Asset): Boolean {
    // Hidden for guests when they may already watch this Free asset without signing in.
    return settings.isAuthenticationEnabled && userProfileRepository.isAuthenticated.value != true
        && (!settings.isGuestAllowedToWatchFreeContent || asset.accessType != AccessType.Free)
  }

  fun isGeolocationRestrictedMessageVisible(asset: Asset) = !isGeolocationAllowed(asset)
  //endregion

  //region must* & recording type mappers
  /**
   * Returns none if:
   * npvr is disabled
   * asset type is not prg
   * asset is not recordable
   * Returns past if:
   * current time minus recording publication delay is after broadcast end time
   * Returns current if:
   * current time is after broadcast start time and current time minus recording publication delay is before broadcast end time
   * Returns future if:
   * none of the aboves
   */
  fun npvrRecordingType(asset: Asset): NpvrRecordingType {
    // Worked example with a 300 s delay and a program from 20:00 to 21:00: 19:50 gives Future;
    // exactly 20:00 still gives Future because isAfter is strict; 20:30 and 21:03 give Current
    // (21:03 minus 5 min is 20:58, before the end); 21:06 gives Past.
    if (!settings.isNpvrEnabled
      || asset.type != Asset.Type.Prg
      || asset.recordable != true
    ) {
      return NpvrRecordingType.None
    }

    val isAfterRecordingPublicationDelay = currentTime.minusSeconds(
      settings.recordingPublicationDelay.inWholeSeconds
    )
      .isAfter((asset.broadcastEndTime))
    if (isAfterRecordingPublicationDelay) {
      return NpvrRecordingType.Past
    }

    if (currentTime.isAfter(asset.broadcastStartTime) && currentTime.minusSeconds(
        settings.recordingPublicationDelay.inWholeSeconds
      ).isBefore(asset.broadcastEndTime)
    ) {
      return NpvrRecordingType.Current
    }

    return NpvrRecordingType.Future
  }

  /**
   * Record action is visible if:
   * recording is allowed
   * asset's recordable attribute is set to true
   * asset has no recording status yet
   * asset is not blackouted
   */
  fun isRecordActionVisible(asset: Asset): Boolean {
    // Global nPVR, sign-in and channel permission are checked inside isRecordingAllowed.
    val isRecordable = asset.recordable == true
    val isNpvrDisabled = !isRecordingAllowed(asset)
    val recordingStatusNone = asset.recordingStatus == Asset.RecordingStatus.None
    val blackoutedNotBlocked = asset.blackouted != true

    return !isNpvrDisabled && isRecordable && recordingStatusNone && blackoutedNotBlocked
  }

  /**
   * Shown for Recorded or Scheduled assets. Unlike the record action, it does not check channel
   * permission or timing.
   */
  fun isDeleteRecordingActionVisible(asset: Asset): Boolean {
    val isNpvrEnabled = settings.isNpvrEnabled
    val isAuthenticated = userProfileRepository.isAuthenticated.value == true
    val isRecordable = asset.recordable == true
    val isRecorded =
      asset.recordingStatus == Asset.RecordingStatus.Recorded || asset.recordingStatus == Asset.RecordingStatus.Scheduled
    val blackoutedNotBlocked = asset.blackouted != true

    return isNpvrEnabled && isAuthenticated && isRecordable && isRecorded && blackoutedNotBlocked
  }

  fun isRecordSeriesActionVisible(asset: Asset): Boolean {
    val recordingAllowed = isRecordingAllowed(asset)
    val isSeriesRecordable = asset.seriesRecordable == true
    // A null or 0 recordingOrderId means no series order exists yet, so the series-record action
    // is offered.
    val isOrderIdNull = asset.recordingOrderId == null
    val isOrderOnTop = asset.recordingOrderId == 0

    return recordingAllowed && isSeriesRecordable && (isOrderIdNull || isOrderOnTop)
  }

  fun isDeleteSeriesRecordingActionVisible(asset: Asset): Boolean {
    val isNpvrEnabled = settings.isNpvrEnabled
    val isAuthenticated = userProfileRepository.isAuthenticated.value == true
    val isSeriesRecordable = asset.seriesRecordable == true
    val isOrderIdNotNull = asset.recordingOrderId != null
    // The exact opposite of the condition in isRecordSeriesActionVisible, so at most one of the
    // two series actions can show.
    val isOrderNotOnTop = asset.recordingOrderId != 0

    return isNpvrEnabled && isAuthenticated && isSeriesRecordable && (isOrderIdNotNull && isOrderNotOnTop)
  }

  fun isAddFavActionVisible(asset: Asset): Boolean {
    val isAuthenticated = userProfileRepository.isAuthenticated.value == true
    // The configured list is used when set, otherwise the fallback. The lowercase enum name is
    // matched, so Prg looks up "prg".
    val isContentTypeFav =
      when (settings.favouriteContentTypes) {
        null -> settings.favouriteContentTypesFallback.contains(asset.type.name.lowercase())
        else -> settings.favouriteContentTypes!!.contains(asset.type.name.lowercase())
      }
    val isAssetFav = asset.favourite == true

    return isAuthenticated && isContentTypeFav && !isAssetFav
  }

  fun isRemoveFavActionVisible(asset: Asset): Boolean {
    val isAuthenticated = userProfileRepository.isAuthenticated.value == true
    val isContentTypeFav =
      when (settings.favouriteContentTypes) {
        null -> settings.favouriteContentTypesFallback.contains(asset.type.name.lowercase())
        else -> settings.favouriteContentTypes!!.contains(asset.type.name.lowercase())
      }
    val isAssetFav = asset.favourite == true

    return isAuthenticated && isContentTypeFav && isAssetFav
  }
  //endregion

  //region utility mappers

  /**
   * Seeking is enabled for trailers and vod assets,
   * Or if current asset is recorded and recording is timeshiftable
   * Or if current asset is catchup and catchup is timeshiftable
   * Or while watching live if timeshift is enabled
   */
  fun isPlaybackSeekEnabled(
    asset: Asset,
    playbackMode: PlaybackMode
  ): Boolean = playbackMode == PlaybackMode.Trailer
      || asset.type == Asset.Type.Vod
      || (asset.isRecorded && asset.npvrTimeshiftable != false)
      || (asset.isCatchup(currentMinute) && asset.catchupTimeshiftable != false)
      || (playbackMode == PlaybackMode.WatchLive && isTimeshiftEnabled(asset))

  /**
   * Each flag is a single bit, so they combine in the disabledPlayerFeatures ints. Example: 5
   * means forward seeking and back-to-live are both disabled.
   */
  companion object {
    const val SEEK_FLAG_DISABLED = 1
    const val SEEK_FLAG_DISABLE_BACKWARD = 2
    const val SEEK_FLAG_DISABLE_BACK_TO_LIVE = 4
    const val SEEK_FLAG_DISABLE_RESTART = 8
    const val SEEK_FLAG_DISABLE_PAUSE_PLAY = 16
  }

  // Check if flag bit is set in the int value.
  fun hasFlag(value: Int, flag: Int): Boolean {
    // Infix and binds tighter than ==, so this compares the masked value to the flag. Example:
    // value 6 gives true for flags 2 and 4 and false for 1. A flag of 0 always gives true.
    return value and flag == flag
  }

  /**
   * Returns conjunction of channel's and asset's disabled player features bit field (seekable building blocks).
   * Channel asset relation is established by broadcastChannelId
   */
  private fun mergedDisabledPlayerFeatures(asset: Asset): Int {
    // A missing channel or a null field gives 0, and since the values are ANDed, that leaves
    // nothing disabled. Example: channel 3 and asset 6 give 2, so only backward seeking is
    // disabled.
    val channel = userProfileRepository.availableChannels.firstOrNull {
      it.id == normalizeId_2(asset.broadcastChannelId)
    }

    return ((channel?.disabledPlayerFeatures ?: 0)
        and (asset.disabledPlayerFeatures ?: 0))
  }

  /**
   * Forward seeking is disabled when SEEK_FLAG_DISABLED is set in the merged features
   */
  fun isSeekingForwardDisabled(asset: Asset): Boolean {
    val disabledPlayerFeatures = mergedDisabledPlayerFeatures(asset)
    return hasFlag(disabledPlayerFeatures, SEEK_FLAG_DISABLED)
  }

  /**
   * Backward seeking is disabled when SEEK_FLAG_DISABLE_BACKWARD is set in the merged features
   */
  fun isSeekingBackwardDisabled(asset: Asset): Boolean {
    val disabledPlayerFeatures = mergedDisabledPlayerFeatures(asset)
    return hasFlag(disabledPlayerFeatures, SEEK_FLAG_DISABLE_BACKWARD)
  }

  /**
   * Back to live is disabled when SEEK_FLAG_DISABLE_BACK_TO_LIVE is set in the merged features
   */
  fun isBackToLiveDisabled(asset: Asset): Boolean {
    val disabledPlayerFeatures = mergedDisabledPlayerFeatures(asset)
    return hasFlag(disabledPlayerFeatures, SEEK_FLAG_DISABLE_BACK_TO_LIVE)
  }

  /**
   * Restart is disabled on flag intersection SEEK_FLAG_DISABLE_RESTART && playback mode is watching live
   */
  fun isRestartDisabled(asset: Asset, playbackMode: PlaybackMode): Boolean {
    val disabledPlayerFeatures = mergedDisabledPlayerFeatures(asset)
    // Outside live watching, restart is never reported as disabled, whatever the flags.
    return playbackMode == PlaybackMode.WatchLive &&
        hasFlag(disabledPlayerFeatures, SEEK_FLAG_DISABLE_RESTART)
  }

  /**
   * Pause and play is disabled on flag intersection SEEK_FLAG_DISABLE_PAUSE_PLAY
   */
  fun isPauseAndPlayDisabled(asset: Asset): Boolean {
    val disabledPlayerFeatures = mergedDisabledPlayerFeatures(asset)
    return hasFlag(disabledPlayerFeatures, SEEK_FLAG_DISABLE_PAUSE_PLAY)
  }

  /**
   * Timeshift is enabled if current asset is PRG and timeshiftable,
   * And its channel has timeshiftEnabled or the asset is free,
   * And timeshift is enabled globally.
   */
  fun isTimeshiftEnabled(asset: Asset): Boolean {
    val isTimeshiftable = asset.timeshiftable == true
    // The channel must be in the available list with timeshiftEnabled not false, where null allows
    // it. Free assets pass without any channel.
    val isPackageAllowed =
      userProfileRepository.availableChannels.any { it.id == normalizeId_2(asset.broadcastChannelId) && it.timeshiftEnabled != false } || asset.accessType == AccessType.Free
    val globalTimeshiftEnabled = settings.isTimeshiftEnabled

    return !(asset.type != Asset.Type.Prg
        || !(isTimeshiftable)
        || !isPackageAllowed
        || !(globalTimeshiftEnabled))
  }

  fun allowedTimeshiftSeconds(asset: Asset): Int? {
    val assetTimeshiftSeconds = asset.timeshiftSeconds
    val channelTimeshiftSeconds =
      userProfileRepository.availableChannels.firstOrNull { it.id == normalizeId_2(asset.broadcastChannelId) }?.timeshiftSeconds

    // When both limits exist, the smaller one wins. Example: asset 3600 and channel 1800 give
    // 1800. The result is null only when neither is set.
    val timeshiftSeconds = when {
      assetTimeshiftSeconds != null && channelTimeshiftSeconds != null -> min(
        assetTimeshiftSeconds,
        channelTimeshiftSeconds
      )
      assetTimeshiftSeconds != null -> assetTimeshiftSeconds
      channelTimeshiftSeconds != null -> channelTimeshiftSeconds
      else -> null
    }

    return timeshiftSeconds
  }

  // UI visual indicators for timeshift
  /**
   *  Timeshift is shown as disabled if:
   *   asset is recorded and recording does not allow timeshift
   *   Or asset is catchup and timeshift is disabled on catchup or seeking is disabled
   *   Or asset is broadcast and does not allow timeshift or seeking is disabled
   */
  fun isTimeshiftDisabledIconVisible(asset: Asset): Boolean {
    // Uses only the asset's own disabledPlayerFeatures, not the channel-merged value. Each && pair
    // is grouped before the || between them.
    return (asset.isRecorded && asset.npvrTimeshiftable == false)
        || asset.isCatchup(currentMinute) && (asset.catchupTimeshiftable == false || hasFlag(
      asset.disabledPlayerFeatures ?: 0,
      SEEK_FLAG_DISABLED
    ))
        || asset.isBroadcast(currentMinute) && (asset.timeshiftable == false || hasFlag(
      asset.disabledPlayerFeatures ?: 0,
      SEEK_FLAG_DISABLED
    ))
  }

  /**
   * Shown for PRG assets that can not be recorded
   */
  fun isNvprDisabledIconVisible(asset: Asset): Boolean {
    // Requires an explicit false, so a null recordable shows no icon.
    return asset.recordable == false && asset.type == Asset.Type.Prg
  }

  /**
   * Shown for PRG assets that allow no catchup
   */
  fun isCatchupDisabledIconVisible(asset: Asset): Boolean {
    return asset.catchupable == false && asset.type == Asset.Type.Prg
  }

  fun isRestartDisabledIconVisible(asset: Asset): Boolean {
    // Like the timeshift icon, this reads only the asset's flags, and only while it is airing.
    return asset.isBroadcast(currentMinute) &&
        hasFlag(asset.disabledPlayerFeatures ?: 0, SEEK_FLAG_DISABLE_RESTART)
  }

  /**
   * UI indicator shown when the asset has ad protection enabled.
   */
  fun isTimeshiftOnAdsDisabledIconVisible(asset: Asset): Boolean {
    return asset.adProtectionEnabled ?: false
  }

  /**
   * Channel switch is available for PRG assets unless one channel mode is enabled.
   * Option to switch channels is not available while watching recordings or catchup.
   */
  fun isChannelSwitchActionVisible(asset: Asset): Boolean {
    return !settings.oneChannelModeEnabled && asset.type == Asset.Type.Prg
        && !asset.isRecorded
        && !asset.isCatchup(currentMinute)
  }
  //endregion

  //region UI state
  fun runOnActivityScope(runnable: suspend () -> Unit) {
    // Runs on the main thread inside viewModelScope, so the work is cancelled when the ViewModel
    // is cleared.
    viewModelScope.launch(Dispatchers.Main) {
      runnable()
    }
  }

  fun evaluateAuthenticationState() {
    // Only an explicit false acts; a null value changes nothing. For guests, the landing page
    // takes precedence over login.
    if (userProfileRepository.isAuthenticated.value == false) {
      if (settings.guestLandingPageEnabled) {
        pushState(UIState.LandingPage)
      } else if (settings.isAuthenticationRequired) {
        pushState(UIState.Login(settings.defaultLogInMethod))
      }
    } else {
      // Once signed in, stale login and landing-page requests are dropped from the queue.
      awaitingUIStates.removeIf { it is UIState.Login }
      awaitingUIStates.removeIf { it is UIState.LandingPage }
      if (currentUIState !is UIState.Login && currentUIState !is UIState.LandingPage) {
        pushState(UIState.Normal)
      } else {
        // Normal is set directly because evaluateState would not let a queued Normal replace a
        // current Login. evaluateState then shows anything still queued behind it.
        setState(UIState.Normal)
        evaluateState()
      }
    }
  }

  // Picks the awaiting state with the highest priority that the current state allows to be shown.
  fun evaluateState() {
    // Priority order is Error, Maintenance, AppUpdate, Login, Agreements, LandingPage, Pin, Info,
    // Normal. At most one state is applied per call, and blocked states stay queued for a later
    // call. An Error replaces any current state, including another Error.
    val error = awaitingUIStates.firstOrNull { it is UIState.Error }
    if (error != null) {
      awaitingUIStates.remove(error)
      setState(error)
      return
    }

    val maintenance = awaitingUIStates.firstOrNull { it is UIState.Maintenance }
    if (maintenance != null && currentUIState !is UIState.Error) {
      awaitingUIStates.remove(maintenance)
      setState(maintenance)
      return
    }

    val appUpdate = awaitingUIStates.firstOrNull { it is UIState.AppUpdate }
    if (appUpdate != null) {
      // A forced update is shown over everything except a current Error.
      if ((appUpdate as UIState.AppUpdate).forced && currentUIState !is UIState.Error) {
        awaitingUIStates.remove(appUpdate)
        setState(appUpdate)
        return
      }
      // A non-forced update waits until no login, error, agreements or maintenance screen is
      // showing.
      if (currentUIState !is UIState.Login
        && currentUIState !is UIState.Error
        && currentUIState !is UIState.Agreements
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(appUpdate)
        setState(appUpdate)
        return
      }
    }

    val login = awaitingUIStates.firstOrNull { it is UIState.Login }
    if (login != null) {
      if (currentUIState !is UIState.Error
        && currentUIState !is UIState.AppUpdate
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(login)
        setState(login)
        return
      }
    }

    val agreements = awaitingUIStates.firstOrNull { it is UIState.Agreements }
    if (agreements != null) {
      if (currentUIState !is UIState.Login
        && currentUIState !is UIState.Error
        && currentUIState !is UIState.AppUpdate
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(agreements)
        setState(agreements)
        return
      }
    }

    val landingPage = awaitingUIStates.firstOrNull { it is UIState.LandingPage }
    if (landingPage != null) {
      if (currentUIState !is UIState.Login
        && currentUIState !is UIState.Error
        && currentUIState !is UIState.AppUpdate
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(landingPage)
        setState(landingPage)
        return
      }
    }

    val pin = awaitingUIStates.firstOrNull { it is UIState.Pin }
    if (pin != null) {
      if (currentUIState !is UIState.Error
        && currentUIState !is UIState.AppUpdate
        && currentUIState !is UIState.Login
        && currentUIState !is UIState.Agreements
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(pin)
        setState(pin)
        return
      }
    }

    val info = awaitingUIStates.firstOrNull { it is UIState.Info }
    if (info != null) {
      if (currentUIState !is UIState.Error
        && currentUIState !is UIState.AppUpdate
        && currentUIState !is UIState.Login
        && currentUIState !is UIState.Agreements
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(info)
        setState(info)
        return
      }
    }

    // A queued Normal is removed whenever it is allowed through, but setState runs only when the
    // current state differs.
    val normal = awaitingUIStates.firstOrNull { it is UIState.Normal }
    if (normal != null) {
      if (currentUIState !is UIState.Error
        && currentUIState !is UIState.AppUpdate
        && currentUIState !is UIState.Login
        && currentUIState !is UIState.Agreements
        && currentUIState !is UIState.Pin
        && currentUIState !is UIState.Info
        && currentUIState !is UIState.Maintenance
      ) {
        awaitingUIStates.remove(normal)
        if (currentUIState != normal) {
          setState(normal)
        }
      }
    }
  }

  fun pushState(newUIState: UIState) {
    // A state equal to the current one is dropped. Otherwise it is queued and may wait. Example:
    // pushing Pin while Login shows keeps Pin queued until a later evaluateState after Login ends.
    if (newUIState == currentUIState) {
      return
    }
    awaitingUIStates.add(newUIState)
    evaluateState()
  }

  fun setState(newUIState: UIState) {
    // Bypasses the queue and its priorities. Setting the LiveData value this way must happen on
    // the main thread.
    _currentUIState.value = newUIState
    val breadcrumb = Breadcrumb()
    breadcrumb.category = "UIState"
    // The breadcrumb records the new state together with what is still queued, for tracing state
    // transitions.
    breadcrumb.message =
      "UIState changed to: $newUIState , awaitingUIStates: ${awaitingUIStates.map { it.toString() }}"
    breadcrumb.level = SentryLevel.INFO
    Sentry.addBreadcrumb(breadcrumb)
  }

  fun forceExitApp() {
    uiStateRepository.forceExitApp()
  }

  fun overrideMaintenanceMode() {
    uiStateRepository.overrideMaintenanceMode()
  }
  //endregion
}
