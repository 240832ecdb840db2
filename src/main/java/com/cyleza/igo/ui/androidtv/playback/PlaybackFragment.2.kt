package com.cyleza.igo.ui.androidtv.playback

import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.VideoSupportFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.cyleza.igo.data.LiveAdvertTimeMarker
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TimeMarker
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneOffset
import java.util.TimeZone
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import timber.log.Timber

@AndroidEntryPoint
class PlaybackFragment : VideoSupportFragment(), IFragmentWithBackgroundImage {
    internal lateinit var asset: Asset
    internal var exoplayer: ExoPlayer? = null
    internal lateinit var playbackProgressManager: PlaybackProgressManager
    private val args: PlaybackFragmentArgs by navArgs()
    private val assetViewModel: AssetViewModel by viewModels()
    val configurationViewModel: ConfigurationViewModel by activityViewModels()
    val uiStateViewModel: UIStateViewModel by activityViewModels()
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    private val youboraViewModel: YouboraViewModel by viewModels()
    private val playbackViewModel: PlaybackViewModel by viewModels()
    private val parentalControlViewModel: ParentalControlViewModel by viewModels()
    private var isTrackSelectionMenuOpened = MutableLiveData<Boolean>()
    private var pausedState: VideoPlaybackState.Pause? = null
    private var timeMarkers: MutableList<StandardizedTimeMarker>? = null
    /**
     * Content position in milliseconds at the last marker check.
     */
    private var lastPositionMarkerCheck: Int = 0
    /**
     * A non-null job marks a running countdown. The job is nulled after cancel so the matching
     * check can start a new one.
     */
    private var countdownJobSkipIntro: Job? = null
    private var countdownJobBingeWatching: Job? = null
    private var countdownJobSkipAd: Job? = null
    private var countdownJobAdBeginning: Job? = null
    private var countdownJobAdEnding: Job? = null
    private var isPlayingInStreamAd = false
    private val uiPlaybackStateListener = object : PlaybackStateListener {
        override fun onChanged(state: VideoPlaybackState) {
            // The screen is kept on only while playing; every other state lets it sleep.
            view?.keepScreenOn = state is VideoPlaybackState.Play

            when (state) {
                is VideoPlaybackState.Prepare -> startPlaybackFromWatchProgress(state.startPosition)
                is VideoPlaybackState.Load -> startPlayback()
                is VideoPlaybackState.Pause -> {
                    pausedState = state
                }
                is VideoPlaybackState.End -> findNavController().popBackStack()
                is VideoPlaybackState.Error -> {
                    // The playback screen is left before the error is reported. The cause message
                    // is preferred over the outer exception message.
                    findNavController().popBackStack()
                    uiStateViewModel.handleResultError(
                        Result.Failure(
                            PlaybackErrors.unknownPlaybackError(
                                Error,
                                requireContext(),
                                state.exception.cause?.message ?: state.exception.message
                            )
                        )
                    )
                }
                is VideoPlaybackState.Play -> {
                    // Markers are built only once, on the first Play state, because timeFromEnd
                    // markers need the player duration. Asset times are in seconds. For example,
                    // with a duration of 600,000 ms and timeStart 30 from the end, the marker
                    // starts at 570,000 ms.
                    if (timeMarkers == null) {
                        timeMarkers = asset.timeMarkers?.map { timeMarker ->
                            StandardizedTimeMarker(
                                startTimeMs = if (timeMarker.timeFromEnd) exoplayer!!.duration - (timeMarker.timeStart * 1000L) else (timeMarker.timeStart * 1000L),
                                endTimeMs = if (timeMarker.timeFromEnd) exoplayer!!.duration - (timeMarker.timeEnd * 1000L) else (timeMarker.timeEnd * 1000L),
                                type = timeMarker.type
                            )
                        }?.toMutableList()

                        // Replaces a null list so the binge-watching marker can be added and the
                        // null check above does not rebuild the markers on the next Play.
                        if (timeMarkers == null) {
                            timeMarkers = mutableListOf()
                        }
                        // A closing-credits marker is added only when a next episode exists and
                        // the asset has none of its own. Its timeStart is subtracted from the
                        // duration without the *1000 applied to asset markers. For example, with a
                        // duration of 2,400,000 ms and a 20 s delay, the marker starts at
                        // 2,380,000 ms.
                        if (!asset.nextEpisodeId.isNullOrBlank() && timeMarkers?.any { it.type == TimeMarker.Type.ClosingCredits } != true) {
                            val localBingeWatchingTimeMarker = TimeMarker.closingCreditsMarker(
                                true,
                                configurationViewModel.settings.bingeWatchingDelay.inWholeMilliseconds.toInt(),
                                0
                            )
                            timeMarkers?.add(
                                StandardizedTimeMarker(
                                    startTimeMs = exoplayer!!.duration - localBingeWatchingTimeMarker.timeStart,
                                    endTimeMs = exoplayer!!.duration,
                                    type = localBingeWatchingTimeMarker.type
                                )
                            )
                        }
                        playbackProgressManager.setTimeMarkers(timeMarkers!!)
                    }
                }
            }
        }
    }

    // Key events processing start
    internal val additionalKeyDownProcessor: (keyCode: Int, event: KeyEvent?) -> Boolean? = { _, event ->
        val focusedView = view?.findFocus()
        // Third ancestor of the focused view; equals the controls dock while focus is inside the playback controls
        val playbackControls = focusedView?.parent
            ?.parent
            ?.parent
        val controlsDockFrameLayout = view?.findViewById<FrameLayout>(R.id.controls_dock)
        val skipButton = skipPopup.findViewById<Button>(R.id.skip_button)

        // Moves focus between the playback controls and the skip button
        val playbackControlsResult = when (playbackControls) {
            // Focus is inside the controls dock. DPAD_UP is always consumed here, and it moves
            // focus to the skip button only while an intro or ad skip countdown runs.
            controlsDockFrameLayout -> when (event?.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (countdownJobSkipIntro != null || countdownJobSkipAd != null) {
                        skipButton.requestFocus()
                    }
                    true
                }
                else -> false
            }
            else -> null
        }
        when (focusedView) {
            // While the skip button has focus, UP is swallowed so focus stays on it, and DOWN
            // returns focus to the controls dock.
            skipButton -> when (event?.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> true // Consume this event
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    (controlsDockFrameLayout as View).requestFocus()
                    true
                }
                KeyEvent.KEYCODE_BACK -> null
                else -> false
            }
            else -> playbackControlsResult
        }
    }
    // Key events processing end

    private val liveAdvertTimeMarkersObserver = Observer<List<LiveAdvertTimeMarker>> { data ->
        val assetBroadcastStartTimeInSeconds = (asset.broadcastStartTime?.toEpochSecond(
            ZoneOffset.ofHours(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60)
        )?.times(1000) ?: 0L)

        // With timeshift, the start margin in seconds is added to each marker time before scaling.
        val timeshiftOffsetSeconds = if (uiStateViewModel.isTimeshiftEnabled(asset)) {
            configurationViewModel.settings.livePlaybackStartMargin.inWholeSeconds
        } else 0L

        // Live marker times are epoch seconds and are turned into milliseconds relative to
        // broadcast start. For example, a start 120 s after broadcast start with no timeshift
        // gives 120,000. A null start becomes 0 and a null stop becomes Long.MAX_VALUE, so the
        // range stays open.
        playbackProgressManager.setTimeMarkers(data.map { timeMarker ->
            StandardizedTimeMarker(
                startTimeMs = timeMarker.startTime?.let { (it + timeshiftOffsetSeconds) * 1000 - assetBroadcastStartTimeInSeconds } ?: 0L,
                endTimeMs = timeMarker.stopTime?.let { (it + timeshiftOffsetSeconds) * 1000 - assetBroadcastStartTimeInSeconds } ?: Long.MAX_VALUE,
                type = TimeMarker.Type.Advert,
            )
        }.toMutableList())
    }
    internal val tileWithAssetDiffCallback = TileWithAssetDiffCallback()

    /**
     * Runs on every progress tick, but marker checks run only after the content position moves at
     * least 1000 ms in either direction, so a seek back also triggers them. isPlayingInStreamAd is
     * reset on every tick.
     */
    private val onProgressUpdate: () -> Unit = {
        isPlayingInStreamAd = false
        val currentPosition = exoplayer?.contentPosition
        if (currentPosition != null && abs(currentPosition - lastPositionMarkerCheck) >= 1000) {
            lastPositionMarkerCheck = currentPosition.toInt()
            // Set when a skip is allowed, so seek forward stays enabled during an ad even with ad
            // protection on.
            var isCurrentlyInAnySkippableRange = false

            // On-demand markers are compared in content milliseconds, while live markers are
            // compared in epoch seconds below.
            if (args.playbackMode != PlaybackMode.WatchLive) {
                // Intro
                val timeMarkersInRange = timeMarkers
                    ?.filter { currentPosition >= it.startTimeMs && currentPosition < it.endTimeMs }
                if (timeMarkersInRange?.any { it.type == TimeMarker.Type.Intro } == true) {
                    checkSkipIntroCountdownStarted()
                }

                // Closing credits
                if (timeMarkersInRange?.any { it.type == TimeMarker.Type.ClosingCredits } == true) {
                    checkBingeWatchingCountdownStarted()
                }

                // Terminate timers when no longer within specified range
                val timeMarkersOutOfRange = timeMarkers
                    ?.filter { currentPosition < it.startTimeMs || currentPosition >= it.endTimeMs }
                if (timeMarkersOutOfRange?.any { it.type == TimeMarker.Type.Intro } == true) {
                    countdownJobSkipIntro?.cancel()
                    // The popup is hidden only if a countdown had been started, and the job is
                    // cleared so a later pass can start it again.
                    if(countdownJobSkipIntro!= null) {
                        updateSkipPopup(false)
                    }
                    countdownJobSkipIntro = null
                }
                if (timeMarkersOutOfRange?.any { it.type == TimeMarker.Type.ClosingCredits } == true) {
                    countdownJobBingeWatching?.cancel()
                    if(countdownJobBingeWatching!= null) {
                        updateBingeWatchingPopup(false, 0)
                    }
                    countdownJobBingeWatching = null
                }

                // Advert Beginning/Ending
                timeMarkers
                    ?.filter { it.type == TimeMarker.Type.Advert }
                    ?.takeIf { it.isNotEmpty() }?.let { adTimeMarkers ->

                        // Skip Ad
                        if (asset.isSkipAdsEnabled == true && !uiStateViewModel.isSeekingForwardDisabled(asset)) {
                            // Skipping becomes possible skipAdsEnabledAfterSeconds into the ad (1
                            // s if unset), up to and including its end. For example, an ad
                            // starting at 60,000 ms with a value of 5 allows skipping from 65,000
                            // ms.
                            val isCurrentlyInAdvertRangeEligibleForSkip = adTimeMarkers
                                .any {
                                    currentPosition >= it.startTimeMs + (asset.skipAdsEnabledAfterSeconds
                                        ?: 1) * 1000 && currentPosition <= it.endTimeMs
                                }

                            if (isCurrentlyInAdvertRangeEligibleForSkip) {
                                checkSkipAdCountdownStarted()
                                isCurrentlyInAnySkippableRange = true
                            }
                        }

                        adTimeMarkers
                            .any {
                                // The beginning popup window is [start minus visibility duration,
                                // start). For example, with a start of 60,000 ms and a 5 s
                                // duration, the window is 55,000 to 59,999 ms.
                                currentPosition >= it.startTimeMs - configurationViewModel.settings.adBeginningPopupVisibilityDuration.inWholeMilliseconds && currentPosition < it.startTimeMs
                            }.let { isCloseToAdvertBeginning ->
                                if (isCloseToAdvertBeginning && countdownJobAdBeginning == null) {
                                    checkAdBeginningCountdownStarted()
                                }
                            }

                        adTimeMarkers
                            .any {
                                currentPosition >= it.endTimeMs - configurationViewModel.settings.adEndingPopupVisibilityDuration.inWholeMilliseconds && currentPosition < it.endTimeMs
                            }.let { isCloseToAdvertEnding ->
                                if (isCloseToAdvertEnding && countdownJobAdEnding == null) {
                                    checkAdEndingCountdownStarted()
                                }
                            }

                        adTimeMarkers
                            .any {
                                currentPosition >= it.startTimeMs && currentPosition < it.endTimeMs
                            }.let { isCurrentlyInAdvertRange ->
                                if (isCurrentlyInAdvertRange) {
                                    Timber.d("Currently playing isStream Advert")
                                    isPlayingInStreamAd = true
                                } else {
                                    // Leaving every ad range ends the skip-ad countdown and hides
                                    // its popup.
                                    countdownJobSkipAd?.cancel()
                                    if(countdownJobSkipAd!= null) {
                                        updateSkipPopup(false)
                                    }
                                    countdownJobSkipAd = null
                                }
                            }
                    }


            }

            // LiveAdvertBeginning/Ending
            if (args.playbackMode == PlaybackMode.WatchLive) {
                val assetBroadcastStartTimeInSeconds = (asset.broadcastStartTime?.toEpochSecond(
                    ZoneOffset.ofHours(TimeZone.getDefault().getOffset(System.currentTimeMillis()).milliseconds.inWholeHours.toInt())
                ) ?: 0L)
                val timeshiftOffsetSeconds = if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    configurationViewModel.settings.livePlaybackStartMargin.inWholeSeconds
                } else 0L

                // The position is in epoch seconds: broadcast start, plus player position, minus
                // timeshift margin, plus suggested presentation delay, all in seconds.
                val currentPositionEpochSeconds = assetBroadcastStartTimeInSeconds +
                        (playbackProgressManager.provideCurrentPosition((exoplayer!!)) / 1000) - timeshiftOffsetSeconds +
                        ((exoplayer as? Player)?.let { playbackProgressManager.getSuggestedPresentationDelay(it) }?.div(1000L) ?: 0L)

                playbackViewModel.liveAdvertTimeMarkers.value?.forEach { marker ->
                    run {
                        // A marker with both bounds counts as an ad through its stop second
                        // inclusive.
                        val isAdvertTimestampStart = marker.startTime != null && marker.stopTime != null &&
                                currentPositionEpochSeconds >= marker.startTime!! &&
                                currentPositionEpochSeconds <= marker.stopTime!!
                        if (isAdvertTimestampStart) {
                            isPlayingInStreamAd = true
                            return@run
                        }

                        // A marker without a stop time counts as an ongoing ad from its start
                        // onward.
                        val isAdvertTimestampStartWithoutStop = marker.startTime != null && marker.stopTime == null &&
                                currentPositionEpochSeconds >= marker.startTime!!
                        if (isAdvertTimestampStartWithoutStop) {
                            isPlayingInStreamAd = true
                            return@run
                        }

                        val isAdvertTimestampBeginning = marker.startTime != null &&
                                currentPositionEpochSeconds >= marker.startTime!! - configurationViewModel.settings.adBeginningPopupVisibilityDuration.inWholeSeconds &&
                                currentPositionEpochSeconds < marker.startTime!!
                        if (isAdvertTimestampBeginning) {
                            checkAdBeginningCountdownStarted()
                        }
                    }

                    // This sits outside run, so return@run skips only the beginning check and the
                    // ending popup is still checked for every marker.
                    val isAdvertTimestampEnding = marker.stopTime != null &&
                            currentPositionEpochSeconds >= marker.stopTime!! - configurationViewModel.settings.adEndingPopupVisibilityDuration.inWholeSeconds &&
                            currentPositionEpochSeconds < marker.stopTime!!
                    if (isAdvertTimestampEnding) {
                        checkAdEndingCountdownStarted()
                    }
                }

            }

            if (isPlayingInStreamAd) {
                Timber.d("Currently playing isStream Advert")
            }

            // Update seek buttons state
            playbackProgressManager.setSeekForwardEnabled(
                !uiStateViewModel.isSeekingForwardDisabled(asset) &&
                        (asset.adProtectionEnabled != true || !isPlayingInStreamAd || isCurrentlyInAnySkippableRange)
            )
        }
        setSeekInterval()
    }
}
