/*
 * Decides which parental-control restrictions apply to an asset and its channel.
 * getRestrictionInfo combines three checks into a bit set and maps it to a PIN message key. For
 * authenticated users with the setting enabled, it also enforces a daily watch-time limit. The
 * limit state lives in shared preferences as elapsed seconds plus the day they were saved. Start,
 * stop and reset act only after isPlaybackLimitExceededNow has loaded a limit other than
 * PlaybackLimitDisabled; a one-second ticking coroutine publishes isPlaybackLimitExceeded when the
 * limit is reached.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.data.IUserProfileRepository
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.utils.Settings
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This view model holds shared methods for parental control.
 */
class ParentalControlViewModel @Inject constructor(
    application: Application,
    val settings: Settings,
    private val uiStateRepository: IUIStateRepository,
    private val userProfileRepository: IUserProfileRepository
) : AndroidViewModel(application) {
    private var playbackCounterJob: Job? = null
    private var playbackTime: Duration = Duration.ZERO

    /**
     * Loaded from preferences only by isPlaybackLimitExceededNow. The start, stop and reset guards
     * compare it against PlaybackLimitDisabled.
     */
    private var playbackLimit: Duration = Duration.ZERO
    private val playbackTimeCheckInterval: Duration = 1.seconds

    val isPlaybackLimitExceeded = MutableLiveData(false)

    private val sharedPreferences: SharedPreferences = getApplication<Application>().applicationContext
        .getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)

    init {
        isPlaybackLimitExceeded.value = isPlaybackLimitExceededNow()
    }

    private fun currentDay(): String {
        return uiStateRepository.currentMinute.toLocalDate().toString()
    }

    /**
     * Resets the counter only when a saved date exists and differs from today, for example a date
     * saved one day and read the next. With no saved date, nothing happens.
     */
    private fun checkDayChange() {
        val lastSypcDay = sharedPreferences.getString("PlaybackTimeSecondsLastSyncDate", null)
        if (lastSypcDay != null) {
            if (lastSypcDay != currentDay()) {
                resetPlaybackLimitCounter()
            }
        }
    }

    /**
     * Writes the seconds and today's date together, so checkDayChange can tell which day the count
     * belongs to. apply() writes asynchronously.
     */
    private fun putPlaybackTimeToPreferences() {
        sharedPreferences.edit()?.putLong("PlaybackTimeSeconds", playbackTime.inWholeSeconds)
            ?.putString("PlaybackTimeSecondsLastSyncDate", currentDay())?.apply()
    }

    private fun isForAdult(asset: Asset, channelAsset: Asset?): Boolean {
        return asset.isAdultContent == true || channelAsset?.isAdultContent == true
    }

    private fun isChannelLocked(channelAsset: Asset?): Boolean {
        return userProfileRepository.isAuthenticated.value == true && channelAsset?.locked == true
    }

    private fun isAgeRestricted(asset: Asset): Boolean {
        // The max-age attribute counts only when it is a Double, and it is truncated to Int. For
        // example, a limit of 12.0 restricts rating 16 but not rating 12. Any missing value, or no
        // authentication, means unrestricted.
        val pcMaxAge = (userProfileRepository.attributes["User_ParentalControlMaxAge"] as? Double)?.toInt()
        val assetAgeRating = asset.ageRating

        if (pcMaxAge != null && assetAgeRating != null &&
            userProfileRepository.isAuthenticated.value == true
        ) {
            if (pcMaxAge < assetAgeRating) {
                return true
            }
        }

        return false
    }

    @ParentalControlFlags
    fun getRestrictionInfo(asset: Asset, channelAsset: Asset?): RestrictionInfo {
        // Each check sets its own bit. For example, an adult asset on a locked channel gives 0b100
        // or 0b010 = 0b110, which maps to "atv.pin2". Adult content is flagged even without
        // authentication, unlike the other two checks.
        val info = (if (isForAdult(asset, channelAsset)) ParentalControl.ADULT_ONLY else 0) or
            (if (isChannelLocked(channelAsset)) ParentalControl.CHANNEL_LOCKED else 0) or
            (if (isAgeRestricted(asset)) ParentalControl.AGE_RESTRICTED else 0)

        return RestrictionInfo(
            flags = info,
            messageKey = getPinMessageKey(info)
        )
    }

    fun isPlaybackLimitExceededNow(): Boolean {
        if (userProfileRepository.isAuthenticated.value == true && settings.watchTimeLimitsEnabled) {
            // Reloads the limit and the count from preferences on every call. A count from an
            // earlier day is zeroed by checkDayChange before the comparison.
            playbackLimit = sharedPreferences.getLong("PlaybackLimitSeconds", PlaybackLimitDisabled).seconds
            playbackTime = sharedPreferences.getLong("PlaybackTimeSeconds", 0).seconds
            checkDayChange()
            if (playbackLimit.inWholeSeconds != PlaybackLimitDisabled && playbackTime >= playbackLimit) {
                return true
            }
        }
        return false
    }

    fun startPlaybackLimitCounter() {
        if (userProfileRepository.isAuthenticated.value == true && settings.watchTimeLimitsEnabled && playbackLimit.inWholeSeconds != PlaybackLimitDisabled) {
            playbackTime = sharedPreferences.getLong("PlaybackTimeSeconds", 0).seconds
            checkDayChange()
            playbackCounterJob = viewModelScope.launch {
                while (true) {
                    delay(playbackTimeCheckInterval)
                    // Each iteration adds exactly one interval after its delay; it does not
                    // measure the time that actually elapsed.
                    playbackTime += playbackTimeCheckInterval
                    // Persists only when the total reaches a whole minute, for example going from
                    // 119 to 120 seconds. Seconds past the last minute are saved only by
                    // stopPlaybackLimitCounter.
                    if (playbackTime.inWholeSeconds % 60 == 0L) {
                        checkDayChange()
                        putPlaybackTimeToPreferences()
                    }
                    if (playbackTime >= playbackLimit) {
                        isPlaybackLimitExceeded.value = true
                        // cancel() ends this coroutine at the next delay, so the loop stops after
                        // flagging the limit.
                        cancel()
                    }
                }
            }
        }
    }

    fun stopPlaybackLimitCounter() {
        if (userProfileRepository.isAuthenticated.value == true && settings.watchTimeLimitsEnabled && playbackLimit.inWholeSeconds != PlaybackLimitDisabled) {
            playbackCounterJob?.cancel()
            checkDayChange()
            putPlaybackTimeToPreferences()
        }
    }

    fun resetPlaybackLimitCounter() {
        if (userProfileRepository.isAuthenticated.value == true && settings.watchTimeLimitsEnabled && playbackLimit.inWholeSeconds != PlaybackLimitDisabled) {
            playbackTime = Duration.ZERO
            putPlaybackTimeToPreferences()
            isPlaybackLimitExceeded.value = false
        }
    }

    /**
     * Only exact flag combinations have keys, and 0 (no restriction) yields an empty key.
     */
    private fun getPinMessageKey(@ParentalControlFlags restrictionFlags: Int): String =
        when (restrictionFlags) {
            ParentalControl.AGE_RESTRICTED -> "atv.pin7"
            ParentalControl.CHANNEL_LOCKED -> "atv.pin6"
            ParentalControl.AGE_RESTRICTED or ParentalControl.CHANNEL_LOCKED -> "atv.pin5"
            ParentalControl.ADULT_ONLY -> "atv.pin4"
            ParentalControl.AGE_RESTRICTED or ParentalControl.ADULT_ONLY -> "atv.pin3"
            ParentalControl.CHANNEL_LOCKED or ParentalControl.ADULT_ONLY -> "atv.pin2"
            ParentalControl.AGE_RESTRICTED or ParentalControl.CHANNEL_LOCKED or ParentalControl.ADULT_ONLY -> "atv.pin1"
            else -> ""
        }
}
