/*
 * Plays one asset (VOD, recorded, catch-up, live channel or trailer) with ExoPlayer inside a
 * Leanback video fragment, with IMA ads, Widevine DRM and a media session. onStart acquires the
 * content and the asset, then builds the player in initializePlayer and hands it to the transport
 * glue in prepareGlue. The glue calls onProgressUpdate, which compares the content position with
 * time markers and drives the skip-intro, skip-ad, ad-notice and binge-watching popups, each run
 * by its own countdown Job. Player and IMA callbacks push VideoPlaybackState changes into
 * PlaybackViewModel, and the listener registered here reacts by starting, seeking, leaving the
 * screen or building the time markers. Episode and channel switches pass the parental check in
 * changePlayingAsset and then navigate to a new playback destination, and onStop tears the player
 * down so each later onStart builds it again.
 */
package com.cyleza.igo.ui.androidtv.playback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.animation.LogDecelerateInterpolator
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.PlaybackTransportRowPresenterEx
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.clear
import coil.request.ImageRequest
import coil.size.Scale
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.C.TIME_UNSET
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.cyleza.igo.data.DrmLicenseRequestInfo
import com.cyleza.igo.data.LiveAdvertTimeMarker
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.data.model.TimeMarker
import com.cyleza.igo.data.model.extensions.isBroadcast
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.data.model.extensions.isRecorded
import com.cyleza.igo.data.model.extensions.isWatched
import com.cyleza.igo.ui.androidtv.MainActivity
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.fragments.PinFragment
import com.cyleza.igo.ui.androidtv.fragments.settings.TrackSettingsFragment
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.utils.UiUtils.setVisible
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.formatSeries
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.viewmodels.AssetViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ParentalControlViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.RestrictionInfo
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.DrmScheme
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Leanback video fragment that drives playback of one asset and handles skip, start-over, live,
 * episode and channel-switch actions.
 *
 * Hilt injects dependencies through the generated base class, so the dependencies are ready once
 * that base class's onAttach has run.
 */
@AndroidEntryPoint(VideoSubtitleSupportFragment::class)
class PlaybackFragment : Hilt_PlaybackFragment(), IFragmentWithBackgroundImage {

    /**
     * Navigation arguments. playbackMode (WatchLive, Trailer, Resume or Watch) selects the
     * behaviour of almost every method below, and pinConfirmed seeds isPinConfirmed in onCreate.
     */
    private val args: PlaybackFragmentArgs by navArgs()
    /**
     * Fragment-scoped. Its asset flow gives the asset to play in onStart, and prepareGlue keeps
     * collecting it so the UI follows the programme that is currently on air.
     */
    internal val assetViewModel by viewModels<AssetViewModel>()
    private val playbackViewModel by viewModels<PlaybackViewModel>()
    /**
     * Activity-scoped, so its settings (margins, popup durations, seek interval) are shared with
     * the rest of the app.
     */
    val configurationViewModel: ConfigurationViewModel by activityViewModels()
    /**
     * Activity-scoped. It answers playability, seek and timeshift questions, gives the current
     * time, and shows PIN, info and error dialogs through pushState and handleResultError.
     */
    val uiStateViewModel: UIStateViewModel by activityViewModels()
    private val userProfileViewModel by viewModels<UserProfileViewModel>()
    /**
     * Receives the activity in onCreate, the asset metadata in onStart and updatePlaybackUi, and
     * the player in initializePlayer (never for trailers). It is stopped in destroyPlayer.
     */
    internal val youboraViewModel by viewModels<YouboraViewModel>()
    /**
     * Drives the playback-limit counter from onIsPlayingChanged and supplies the restriction flags
     * for the PIN checks.
     */
    private val parentalControlViewModel by viewModels<ParentalControlViewModel>()

    /**
     * Found in onViewCreated as the fourth ancestor of the fragment view. setBackgroundImage loads
     * into it through Coil, and onDestroyView clears it.
     */
    private var backgroundImageView: ImageView? = null
    /**
     * Assigned inside the onStart coroutine, so callbacks that run earlier would find it
     * uninitialized. destroyPlayer checks isInitialized because onStop can arrive before that
     * assignment.
     */
    internal lateinit var asset: Asset
    /**
     * Broadcast channel of the current asset, resolved through channel(). It stays null when the
     * asset has no broadcastChannelId, and a restriction check only applies to a programme that
     * has a channel.
     */
    private var channelAsset: Asset? = null
    /**
     * The Now on TV row, written by the row-building code. While it is still null,
     * setupAdditionalRows starts syncNowOnTvSection.
     */
    var nowOnTvListRow: ListRow? = null
    /**
     * Non-null from the end of initializePlayer until destroyPlayer. The listener and glue
     * callbacks that dereference it with !! run while this player is attached.
     */
    internal var exoplayer: ExoPlayer? = null
    /**
     * Set before a channel switch or a Now on TV click starts changePlayingAsset. While it is
     * true, further switch requests return at once, so repeated key presses start only one switch.
     */
    internal var isSwitchingChannel: Boolean = false
    /**
     * Created in onCreate before super.onCreate. It holds the asset, the time markers, the
     * isTimeshifted flow and the seek-forward flag that the player adapter reads.
     */
    internal lateinit var playbackProgressManager: PlaybackProgressManager

    private var skipButton: Button? = null
    /**
     * Last Pause state seen by the listener. After a return from the home screen, prepareGlue
     * restores the position from it, but only when the asset id matches.
     */
    private var pausedState: VideoPlaybackState.Pause? = null
    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? =
        null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectionHelper: TrackSelectionHelper? = null
    /**
     * Tracks grouped by type, rebuilt in onTracksChanged from the track selector's mapped info and
     * passed to the view model.
     */
    private var tracks: Map<MediaTrack.Type, List<TrackSelectionHelper.TrackData>>? = null
    private var playbackPresenter: PlaybackDescriptionPresenter? = null
    /**
     * Cleared at the start of every onProgressUpdate call and set again only by the advert checks
     * there. Together with adProtectionEnabled, it decides whether seeking forward is allowed.
     */
    private var isPlayingInStreamAd = false
    /**
     * True between IMA's CONTENT_PAUSE_REQUESTED and CONTENT_RESUME_REQUESTED events. While it is
     * true, onIsPlayingChanged emits no states, so ad playback never looks like content play or
     * pause.
     */
    private var isPlayingSeparateAd = false
    /**
     * Set in onPause and never cleared in this class. Every later prepareGlue in the same instance
     * therefore tries to restore the position from pausedState instead of the Resume path.
     */
    private var returnFromHomescreen: Boolean = false
    /**
     * Content position in ms at the last marker check. Checks run only when the position has moved
     * by at least 1000 ms in either direction. For example, after a check at 5000, a call at 5400
     * skips the checks and a call at 6000 runs them.
     */
    private var lastPositionMarkerCheck: Int = 0
    /**
     * Null until the first Play state, which converts asset.timeMarkers into absolute content
     * positions in ms. The same list instance is shared with playbackProgressManager.
     */
    private var timeMarkers: MutableList<StandardizedTimeMarker>? = null
    /**
     * Loaded by the binge-watching countdown. updateBingeWatchingPopup renders nothing while it is
     * null.
     */
    private var nextEpisode: Asset? = null
    /**
     * Each countdown has its own Job so that one can be cancelled without stopping the others.
     * A non-null job marks a running countdown. The job is nulled after cancel so the matching
     * check can start a new one.
     */
    private var countdownJobBingeWatching: Job? = null
    private var countdownJobSkipIntro: Job? = null
    private var countdownJobSkipAd: Job? = null
    private var countdownJobAdBeginning: Job? = null
    private var countdownJobAdEnding: Job? = null
    /**
     * Only cancelled and cleared in onStop. No code in this class starts it.
     */
    private var countdownJob: Job? = null
    /**
     * The live-only loop started in onStart that jumps back to live once a time-shifted position
     * has passed the end of the programme.
     */
    private var monitorProgramEnd: Job? = null
    /**
     * Once true, checkIfNextAssetIsRestricted no longer asks for a PIN for later programmes in
     * this instance.
     */
    private var isPinConfirmed: Boolean = false
    // Leanback media session.
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Built in createMediaSession around mediaSession. It is bound to the player in
     * initializePlayer and unbound in destroyPlayer.
     */
    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * Created lazily by getAdsLoader when a media item carries an ads configuration. It survives
     * player rebuilds, is detached in destroyPlayer and is released only in onDestroy.
     */
    private var adsLoader: AdsLoader? = null
    /**
     * Collects assetViewModel.asset to follow programme changes. prepareGlue cancels it and starts
     * it again, except for catch-up assets.
     */
    private var assetCollectorJob: Job? = null
    /**
     * LiveData view of playbackProgressManager.isTimeshifted. Its observers are removed before
     * each re-subscription in prepareGlue.
     */
    private var timeshiftLiveData: LiveData<Boolean>? = null


    /**
     * Shared with TrackSettingsFragment, which can change it. While it is true, the skip and ad
     * popups are not started, and an ad pause or onDestroy pops the open menu.
     */
    private var isTrackSelectionMenuOpened = MutableLiveData(false)

    /**
     * Registered in onViewCreated and removed in onDestroyView. It turns the state machine of
     * PlaybackViewModel into player actions and navigation.
     */
    private val uiPlaybackStateListener = object : PlaybackStateListener {
        override fun onChanged(state: VideoPlaybackState) {
            // The screen stays on only during Play, so pause, stop, end and error states let the
            // device sleep.
            view?.keepScreenOn = state is VideoPlaybackState.Play

            when (state) {
                is VideoPlaybackState.Prepare -> startPlaybackFromWatchProgress(state.startPosition)
                is VideoPlaybackState.Load -> startPlayback()
                is VideoPlaybackState.Pause -> {
                    pausedState = state
                }
                is VideoPlaybackState.End -> findNavController().popBackStack()
                is VideoPlaybackState.Stop -> {}
                is VideoPlaybackState.Error -> {
                    // The screen is popped first, and then the error dialog is reported. The
                    // message prefers the cause's message over the exception's own message.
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
                    // Runs on the first Play state only, because the duration is needed for
                    // markers counted from the end. Later Play states keep the existing list.
                    if (timeMarkers == null) {
                        // Marker times are in seconds and are scaled to ms. A marker counted from
                        // the end subtracts from the duration. Example: with a duration of
                        // 3,600,000 ms, timeFromEnd, timeStart 90 and timeEnd 10 give start
                        // 3,510,000 and end 3,590,000.
                        timeMarkers = asset.timeMarkers?.map { timeMarker ->
                            StandardizedTimeMarker(
                                startTimeMs = if (timeMarker.timeFromEnd) exoplayer!!.duration - (timeMarker.timeStart * 1000L) else (timeMarker.timeStart * 1000L),
                                endTimeMs = if (timeMarker.timeFromEnd) exoplayer!!.duration - (timeMarker.timeEnd * 1000L) else (timeMarker.timeEnd * 1000L),
                                type = timeMarker.type
                            )
                        }?.toMutableList()

                        // An asset without markers gets an empty list, so a synthetic credits
                        // marker can still be added and the manager always receives a list.
                        if (timeMarkers == null) {
                            timeMarkers = mutableListOf()
                        }
                        // If a next episode exists but no closing-credits marker is present, a
                        // synthetic one is added that ends at the duration, so the binge-watching
                        // countdown can still trigger. The delay is passed in milliseconds, and
                        // the marker's timeStart is subtracted from the duration without the ×1000
                        // scaling used above.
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
                        // The manager receives the same list instance, so later additions are
                        // visible to both.
                        playbackProgressManager.timeMarkers = timeMarkers!!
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
            // Inside the controls dock, DPAD_UP is always consumed. Focus moves to the skip button
            // only while a skip-intro or skip-ad countdown is active.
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
            // On the skip button, UP is swallowed so focus cannot leave upward, and DOWN returns
            // focus to the controls dock.
            skipButton -> when (event?.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> true // Consume this event
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    (controlsDockFrameLayout as View).requestFocus()
                    true
                }
                // BACK yields null so the activity falls through to its normal back handling.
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

        // Fed by the live advert markers that onStart subscribes to for WatchLive. The broadcast
        // start above uses the default zone's current offset truncated to whole hours and is
        // multiplied by 1000, so despite its name it holds epoch milliseconds. When timeshift is
        // enabled, the start margin in seconds is added to every marker.
        val timeshiftOffsetSeconds = if (uiStateViewModel.isTimeshiftEnabled(asset)) {
            configurationViewModel.settings.livePlaybackStartMargin.inWholeSeconds
        } else 0L

        // Each marker's epoch-second times are turned into ms relative to the broadcast start.
        // Example: broadcast start 1,000,000 s, marker start 1,000,600 s, margin 30 s gives
        // 1,000,630,000 − 1,000,000,000 = 630,000 ms. A missing start becomes 0 and a missing stop
        // becomes Long.MAX_VALUE. This replaces the manager's list but not timeMarkers.
        playbackProgressManager.timeMarkers = data.map { timeMarker ->
            StandardizedTimeMarker(
                startTimeMs = timeMarker.startTime?.let { (it + timeshiftOffsetSeconds) * 1000 - assetBroadcastStartTimeInSeconds } ?: 0L,
                endTimeMs = timeMarker.stopTime?.let { (it + timeshiftOffsetSeconds) * 1000 - assetBroadcastStartTimeInSeconds } ?: Long.MAX_VALUE,
                type = TimeMarker.Type.Advert,
            )
        }.toMutableList()
    }
    /**
     * Diff callback for the Now on TV tiles, used by the row-building code.
     */
    internal val tileWithAssetDiffCallback = PlaybackFragmentTileWithAssetDiffCallback()

    /**
     * Passed to the glue in prepareGlue and invoked on its progress updates. The marker checks are
     * throttled to 1000 ms of movement, while isPlayingInStreamAd is cleared and setSeekInterval
     * runs on every call.
     */
    private val onProgressUpdate: () -> Unit = {
        isPlayingInStreamAd = false
        val currentPosition = exoplayer?.contentPosition
        if (currentPosition != null && abs(currentPosition - lastPositionMarkerCheck) >= 1000) {
            lastPositionMarkerCheck = currentPosition.toInt()
            // Set only by the skip-ad eligibility check. It keeps seeking forward enabled during a
            // protected in-stream advert once skipping is allowed.
            var isCurrentlyInAnySkippableRange = false

            // For non-live modes, markers are content positions and ranges are half-open (start
            // inclusive, end exclusive).
            if (args.playbackMode != PlaybackMode.WatchLive) {
                // Intro
                val timeMarkersInRange = timeMarkers
                    ?.filter { currentPosition >= it.startTimeMs && currentPosition < it.endTimeMs }
                // The skip-intro countdown starts only once. Its check returns when a job already
                // exists.
                if (timeMarkersInRange?.any { it.type == TimeMarker.Type.Intro } == true) {
                    checkSkipIntroCountdownStarted()
                }

                // Closing credits
                if (timeMarkersInRange?.any { it.type == TimeMarker.Type.ClosingCredits } == true) {
                    // Entering a closing-credits range starts the binge-watching countdown, which
                    // has its own guards.
                    checkBingeWatchingCountdownStarted()
                }

                // Terminate timers when no longer within specified range
                val timeMarkersOutOfRange = timeMarkers
                    ?.filter { currentPosition < it.startTimeMs || currentPosition >= it.endTimeMs }
                // The countdown is cancelled as soon as any Intro marker does not contain the
                // position. The popup is hidden only if a countdown existed, so no fade-out plays
                // when nothing was shown.
                if (timeMarkersOutOfRange?.any { it.type == TimeMarker.Type.Intro } == true) {
                    countdownJobSkipIntro?.cancel()
                    if(countdownJobSkipIntro!= null) {
                        updateSkipPopup(false)
                    }
                    // Clearing the job lets the next entry into an intro range start a fresh
                    // countdown.
                    countdownJobSkipIntro = null
                }
                // The same cancellation rule applies to closing credits. The popup is hidden with
                // a count of 0.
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
                            // Skipping becomes possible a set number of seconds into the advert (1
                            // if unset) and stays possible up to and including its end. Example:
                            // an advert from 60,000 to 90,000 with skipAdsEnabledAfterSeconds 5 is
                            // skippable from 65,000 to 90,000 ms.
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
                                // The notice window is [start − visibility duration, start).
                                // Example: start 60,000 and a 10 s duration show the notice from
                                // 50,000 up to 59,999 ms.
                                currentPosition >= it.startTimeMs - configurationViewModel.settings.adBeginningPopupVisibilityDuration.inWholeMilliseconds && currentPosition < it.startTimeMs
                            }.let { isCloseToAdvertBeginning ->
                                if (isCloseToAdvertBeginning && countdownJobAdBeginning == null) {
                                    checkAdBeginningCountdownStarted()
                                }
                            }

                        adTimeMarkers
                            .any {
                                // The ending window is [end − visibility duration, end) and uses
                                // the ending popup's own duration.
                                currentPosition >= it.endTimeMs - configurationViewModel.settings.adEndingPopupVisibilityDuration.inWholeMilliseconds && currentPosition < it.endTimeMs
                            }.let { isCloseToAdvertEnding ->
                                if (isCloseToAdvertEnding && countdownJobAdEnding == null) {
                                    checkAdEndingCountdownStarted()
                                }
                            }

                        adTimeMarkers
                            .any {
                                // Inside an advert, the position marks an in-stream ad. Outside
                                // every advert, a running skip-ad countdown is cancelled and its
                                // popup hidden.
                                currentPosition >= it.startTimeMs && currentPosition < it.endTimeMs
                            }.let { isCurrentlyInAdvertRange ->
                                if (isCurrentlyInAdvertRange) {
                                    Timber.d("Currently playing isStream Advert")
                                    isPlayingInStreamAd = true
                                } else {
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
                // In live mode, markers are epoch seconds. The broadcast start is kept in seconds
                // here, with the zone offset reduced to whole hours.
                val assetBroadcastStartTimeInSeconds = (asset.broadcastStartTime?.toEpochSecond(
                    ZoneOffset.ofHours(TimeZone.getDefault().getOffset(System.currentTimeMillis()).milliseconds.inWholeHours.toInt())
                ) ?: 0L)
                val timeshiftOffsetSeconds = if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    configurationViewModel.settings.livePlaybackStartMargin.inWholeSeconds
                } else 0L

                // Wall-clock position in epoch seconds = broadcast start + player position in
                // seconds − timeshift margin + suggested presentation delay in seconds. Example:
                // start 1,000,000, position 600,000 ms, margin 30 s and delay 20,000 ms give
                // 1,000,590.
                val currentPositionEpochSeconds = assetBroadcastStartTimeInSeconds +
                        (playbackProgressManager.provideCurrentPosition((exoplayer!!)) / 1000) - timeshiftOffsetSeconds +
                        ((exoplayer as? Player)?.let { playbackProgressManager.getSuggestedPresentationDelay(it) }?.div(1000L) ?: 0L)

                // run plus return@run only leaves the start and beginning checks for this marker.
                // The ending check below still runs for every marker.
                playbackViewModel.liveAdvertTimeMarkers.value?.forEach { marker ->
                    run {
                        // Closed range on both ends: being inside a bounded advert marks an
                        // in-stream ad.
                        val isAdvertTimestampStart = marker.startTime != null && marker.stopTime != null &&
                                currentPositionEpochSeconds >= marker.startTime!! &&
                                currentPositionEpochSeconds <= marker.stopTime!!
                        if (isAdvertTimestampStart) {
                            isPlayingInStreamAd = true
                            return@run
                        }

                        // A marker with a start but no stop counts as an advert that is still
                        // running.
                        val isAdvertTimestampStartWithoutStop = marker.startTime != null && marker.stopTime == null &&
                                currentPositionEpochSeconds >= marker.startTime!!
                        if (isAdvertTimestampStartWithoutStop) {
                            isPlayingInStreamAd = true
                            return@run
                        }

                        // The beginning notice uses the same window as in non-live mode, but in
                        // seconds.
                        val isAdvertTimestampBeginning = marker.startTime != null &&
                                currentPositionEpochSeconds >= marker.startTime!! - configurationViewModel.settings.adBeginningPopupVisibilityDuration.inWholeSeconds &&
                                currentPositionEpochSeconds < marker.startTime!!
                        if (isAdvertTimestampBeginning) {
                            checkAdBeginningCountdownStarted()
                        }
                    }

                    // Runs for each marker with a stop time, even when the position is already
                    // inside that advert.
                    val isAdvertTimestampEnding = marker.stopTime != null &&
                            currentPositionEpochSeconds >= marker.stopTime!! - configurationViewModel.settings.adEndingPopupVisibilityDuration.inWholeSeconds &&
                            currentPositionEpochSeconds < marker.stopTime!!
                    if (isAdvertTimestampEnding) {
                        checkAdEndingCountdownStarted()
                    }
                }

            }

            // At this point isPlayingInStreamAd reflects this check. The seek-forward flag set
            // next is true unless seeking forward is disabled for the asset, or ad protection is
            // on while an in-stream ad plays outside a skippable range.
            if (isPlayingInStreamAd) {
                Timber.d("Currently playing isStream Advert")
            }

            // Update seek buttons state
            playbackProgressManager.isSeekForwardEnabled = (
                !uiStateViewModel.isSeekingForwardDisabled(asset) &&
                        (asset.adProtectionEnabled != true || !isPlayingInStreamAd || isCurrentlyInAnySkippableRange)
            )
        }
        setSeekInterval()
    }

    /**
     * Assumes the adapter set on the base fragment is an ArrayObjectAdapter. Any other adapter
     * type makes this cast throw.
     */
    val rowsAdapter: ArrayObjectAdapter
        get() = super.getAdapter() as ArrayObjectAdapter

    /**
     * Fields that depend on view models and navigation arguments are set before super.onCreate, so
     * they are ready for whatever the base class does during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate 0x%08X %s", hashCode(), LocalDateTime.now().toString())
        // Inherited property that holds the logo shown on the player.
        playerLogoUrl = configurationViewModel.settings.playerLogoUrl
        youboraViewModel.init(activity as? Activity)
        val context = requireContext()
        playbackProgressManager = PlaybackProgressManager(
            context,
            configurationViewModel.settings,
            uiStateViewModel,
            args.playbackMode
        )
        // A destination opened with pinConfirmed skips the restriction PIN for programmes checked
        // later in this instance.
        isPinConfirmed = args.pinConfirmed

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView 0x%08X", hashCode())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated 0x%08X", hashCode())
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroyView, so state changes only reach a fragment
        // that has a view.
        playbackViewModel.addPlaybackStateListener(uiPlaybackStateListener)

        // The skip button is shared by skip-intro and skip-ad. Each countdown sets its label and
        // click action when it starts.
        skipButton = skipPopup.findViewById<Button>(R.id.skip_button)
        skipButton?.text = ResourceUtils.getString(requireContext(), "atv.skipIntro")
        // Any key except centre and enter, on key down, shows the controls overlay and toggles
        // auto-hide off and on again, leaving it enabled. Returning false lets the key continue to
        // its normal handling.
        skipButton?.setOnKeyListener { _, _, ev ->
            if (ev.keyCode != KeyEvent.KEYCODE_DPAD_CENTER && ev.keyCode != KeyEvent.KEYCODE_ENTER)
                if (ev.action == KeyEvent.ACTION_DOWN) {
                    showControlsOverlay(true)
                    isControlsOverlayAutoHideEnabled = false
                    isControlsOverlayAutoHideEnabled = true
                }
            false
        }

        // The skip popup moves up when the controls appear and moves back down 300 ms after they
        // hide, so it never overlaps them.
        isUIControlsVisible.observe(viewLifecycleOwner) {
            if (it) {
                animateUpSkipButton()
            } else {
                animateDownSkipIntroButton()
            }
        }

        // Exceeding the playback limit raises a PIN dialog. Confirming it resets the counter.
        parentalControlViewModel.isPlaybackLimitExceeded.observe(viewLifecycleOwner) {
            if (it) {
                showPinForPlaybackLimit()
            }
        }

        // Depends on the fragment view sitting four levels below the view that receives the
        // background image.
        backgroundImageView =
            initBackgroundImageView(requireContext(), view.parent.parent.parent.parent)
        backgroundImageView?.clear()

        // The enter transition stays postponed until the onStart coroutine has built the player
        // and posts startPostponedEnterTransition.
        postponeEnterTransition()
    }

    /**
     * The message is built from three resource strings. The listener resets the limit counter when
     * the PIN is confirmed and leaves the screen on cancel, and the next-channel button is not
     * offered.
     */
    private fun showPinForPlaybackLimit() {
        var message =
            ResourceUtils.getString(requireContext(), "atv.playbackLimitPinMessage") + " "
        message += ResourceUtils.getString(requireContext(), "atv.changePlaybackLimitMessage") +
                " " + ResourceUtils.getString(requireContext(), "atv.settingsPinLink") + "."
        val pinListener = object : PinFragment.IPinFragmentSelectListener {
            override fun onGoToNextChannel() {}
            override fun onPinConfirmed() {
                parentalControlViewModel.resetPlaybackLimitCounter()
            }

            override fun onCancel() {
                findNavController().popBackStack()
            }
        }
        uiStateViewModel.pushState(UIState.Pin(message, false, pinListener))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("onViewStateRestored 0x%08X", hashCode())
        super.onViewStateRestored(savedInstanceState)
    }

    /**
     * ExoPlayer must be accessed on its application thread, so the position is read in a coroutine
     * on Main and awaited from any caller.
     */
    suspend fun getPlayerProgress() = lifecycleScope.async(Dispatchers.Main) {
        /** Content position is in milliseconds; returned in whole seconds */
        ((exoplayer?.contentPosition ?: 0L) / 1000L).toInt()
    }.await()

    /**
     * Runs again on every return from the back stack. The player was destroyed in onStop, so
     * everything from content acquisition to the glue is rebuilt.
     */
    override fun onStart() {
        Timber.d("onStart 0x%08X", hashCode())

        super.onStart()

        lifecycleScope.launch {
            // A live player acquires the programme now on air on its channel and plays that one,
            // also when it starts again from the back stack after the programme has changed.
            val liveAsset = if (args.playbackMode != PlaybackMode.WatchLive) null
                else assetViewModel.asset.first().also { playbackViewModel.updateAssetId(it.id) }
            // Trailers skip content acquisition and therefore play without DRM information.
            val drmLicenseRequestInfo = if (args.playbackMode == PlaybackMode.Trailer) {
                null
            } else {
                // A failed acquisition leaves the screen and reports the error. A successful one
                // also installs the cap check, which reads the player progress through a callback
                // and uses a dedicated failure handler.
                when (val result = playbackViewModel.acquireContent()) {
                    is Result.Failure -> {
                        findNavController().popBackStack()
                        uiStateViewModel.handleResultError(result)
                        return@launch
                    }
                    is Result.Success -> {
                        playbackViewModel.setupCap({
                            playerProgressOnStart()
                        }, PlaybackFragmentOnStartFailureHandler(this@PlaybackFragment))

                        result.value
                    }
                    else -> null
                }
            }

            // A live asset fetched above is reused, so the live path reads the asset flow only
            // once.
            asset = liveAsset ?: assetViewModel.asset.first()

            // Non-trailer assets that may not be played close the screen without building a
            // player.
            if (args.playbackMode != PlaybackMode.Trailer && !uiStateViewModel.canPlay(asset)) {
                findNavController().popBackStack()
                return@launch
            }

            // An asset without a video URI is fetched again by id, waiting for the first non-null
            // value.
            if (asset.videoUri == null) {
                asset = assetViewModel.asset(asset.id).filterNotNull().first()
            }

            channelAsset = channel(asset)
            // A programme without a channel ends the coroutine here, before the media session,
            // player and rows are created.
            if (asset.type == Asset.Type.Prg && channelAsset == null)
                return@launch

            // The player logo is shown only for VOD assets.
            logoImageView.visibility = if (asset.type == Asset.Type.Vod)
                View.VISIBLE
            else
                View.GONE

            playbackProgressManager.asset = asset
            youboraViewModel.setMetadata(asset, requireContext())

            // The media session must exist before initializePlayer, because that method binds the
            // connector to the new player and activates the session.
            createMediaSession()

            initializePlayer(drmLicenseRequestInfo)

            setupAdditionalRows()

            // Posting delays the transition until the view has handled the work queued so far.
            requireView().post {
                startPostponedEnterTransition()
            }

            // The observer is tied to the view lifecycle and is also removed explicitly in onStop.
            if (args.playbackMode == PlaybackMode.WatchLive) {
                playbackViewModel.liveAdvertTimeMarkers.observe(
                    viewLifecycleOwner,
                    liveAdvertTimeMarkersObserver
                )
            }

            setBackgroundImage(asset)
        }

        // Only live playback needs the programme-end monitor. Other modes return before it starts.
        if (args.playbackMode != PlaybackMode.WatchLive)
            return

        // Jump back to live once the time-shifted position has passed the end of the program.
        monitorProgramEnd = lifecycleScope.launch {
            // Checks every 10 s, and only while the duration is known and the player is
            // time-shifted.
            while (true) {
                exoplayer?.let { player ->
                    if (player.duration == C.TIME_UNSET || !playbackProgressManager.isTimeshifted.value)
                        return@let

                    // Example: duration 3,600,000 and position 3,000,000 mean 600 s behind live.
                    // If the current time minus 600 s is already after broadcastEndTime, the
                    // viewer has watched past the programme and playback jumps to live.
                    val timeToMovePast = (player.duration - player.currentPosition).milliseconds
                    val timeWatchesMovePast =
                        uiStateViewModel.currentTime.minusSeconds(timeToMovePast.inWholeSeconds)

                    if (timeWatchesMovePast > asset.broadcastEndTime) {
                        Timber.d("Auto seeking player to live program!")
                        seekToLive()
                    }
                }
                delay(10.seconds)
            }
        }
    }

    override fun onResume() {
        Timber.d("onResume 0x%08X", hashCode())

        super.onResume()
    }

    override fun onPause() {
        Timber.d("onPause 0x%08X", hashCode())

        super.onPause()

        // Any pause, including a trip to the home screen, makes the next prepareGlue restore
        // pausedState.
        returnFromHomescreen = true
    }

    override fun onStop() {
        Timber.d("onStop 0x%08X", hashCode())

        super.onStop()

        // Only these countdowns and the monitor are cancelled here. The others run to the end of
        // their own delays.
        countdownJob?.cancel()
        countdownJob = null

        monitorProgramEnd?.cancel()
        monitorProgramEnd = null

        countdownJobBingeWatching?.cancel()
        countdownJobBingeWatching = null

        countdownJobSkipIntro?.cancel()
        countdownJobSkipIntro = null

        if (args.playbackMode == PlaybackMode.WatchLive)
            // The observer was added in onStart, so it is removed here to stay paired with that
            // call.
            playbackViewModel.liveAdvertTimeMarkers.removeObserver(liveAdvertTimeMarkersObserver)

        // destroyPlayer suspends to read the position on Main. lifecycleScope stays active after
        // onStop, so the teardown still completes.
        lifecycleScope.launch { destroyPlayer() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState 0x%08X", hashCode())

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView 0x%08X", hashCode())

        // Clears the background image before the view goes away.
        backgroundImageView?.let {
            it.clear()
        }

        super.onDestroyView()

        // Removed after the base class has torn the view down. It pairs with the registration in
        // onViewCreated.
        playbackViewModel.removePlaybackStateListener(uiPlaybackStateListener)
    }

    override fun onDestroy() {
        Timber.d("onDestroy 0x%08X", hashCode())

        super.onDestroy()

        (activity as? MainActivity)?.additionalOnKeyDownProcessor = null

        mediaSession?.release()
        // The ads loader outlives player rebuilds and is released only here.
        releaseAdsLoader()
        // An open track menu is popped with its back-stack entry, so it does not remain without
        // its player.
        if (isTrackSelectionMenuOpened.value == true) {
            activity?.supportFragmentManager?.popBackStack(
                "TrackSettingsFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
        }
    }

    /**
     * Builds a new ExoPlayer for the current asset each time onStart runs. It must run after
     * createMediaSession and after asset is assigned, and it ends by sending Load so the state
     * listener starts playback.
     */
    private fun initializePlayer(drmLicenseRequestInfo: DrmLicenseRequestInfo?) {
        // Despite the name, this holds the trailer URI only in Trailer mode and the video URI
        // otherwise.
        val trailerUrl = if (args.playbackMode == PlaybackMode.Trailer) {
            asset.trailerUri
        } else {
            asset.videoUri
        }

        Timber.d("Prepare playback for: %s", trailerUrl)

        Timber.d("DrmLicenseRequestInfo: %s", drmLicenseRequestInfo)

        // Only a Widevine scheme produces a DRM configuration. Any other scheme, or no license
        // info, builds the item without DRM.
        val drmConfiguration = drmLicenseRequestInfo?.run {
            when (drmScheme) {
                DrmScheme.Widevine -> {
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(this.licenseServerUri)
                        .build()
                }
                else -> null
            }
        }

        val contentMediaItemBuilder = MediaItem.Builder()
            .setUri(trailerUrl)

        if (drmConfiguration != null) {
            contentMediaItemBuilder.setDrmConfiguration(drmConfiguration)
        }

        // VMAP client-side ads are attached only to non-trailer content. The media source factory
        // then asks getAdsLoader for a loader.
        if (args.playbackMode != PlaybackMode.Trailer) {
            asset.vmapUri?.let {
                contentMediaItemBuilder.setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(Uri.parse(it)).build(),
                )
            }
        }

        val mediaItem = contentMediaItemBuilder.build()

        // The ad view provider returns a new FrameLayout on each call.
        val mediaSourceFactory = DefaultMediaSourceFactory(requireContext())
            .setAdsLoaderProvider { getAdsLoader(it) }
            .setAdViewProvider { FrameLayout(requireContext()) }

        // Track selector
        trackSelector = DefaultTrackSelector(requireContext(), AdaptiveTrackSelection.Factory())

        val trackRendererFactory = DefaultRenderersFactory(requireContext())

        // setReleaseTimeoutMs limits how long release() waits for the playback thread to 1000 ms.
        val localExoplayer = ExoPlayer.Builder(requireContext(), trackRendererFactory)
            .setTrackSelector(trackSelector!!)
            .setMediaSourceFactory(mediaSourceFactory)
            .setReleaseTimeoutMs(1000L)
            .build()

        localExoplayer.setMediaItem(mediaItem)
        // Binds the new player to a loader kept from an earlier player. destroyPlayer detached the
        // old one.
        adsLoader?.setPlayer(localExoplayer)

        localExoplayer.prepare()
        localExoplayer.addListener(PlayerEventListener())

        // The glue needs asset and the player before exoplayer is published, and it seeks to the
        // start position there.
        prepareGlue(localExoplayer)

        mediaSessionConnector?.setPlayer(localExoplayer)
        mediaSession?.isActive = true

        exoplayer = localExoplayer

        // The track helper wraps this player and selector. It is cleared in destroyPlayer.
        trackSelectionHelper = TrackSelectionHelper(exoplayer!!, trackSelector!!)

        if (args.playbackMode != PlaybackMode.Trailer) {
            youboraViewModel.startPluginAdapter(exoplayer!!)
        }

        // These observers are added each time a player is built and are bound to the view
        // lifecycle. Each change reapplies the selected track to the current player.
        playbackViewModel.subtitlesLiveData.observe(
            viewLifecycleOwner,
        ) {
            selectSubtitles()
        }

        playbackViewModel.audioTrackLiveData.observe(
            viewLifecycleOwner,
        ) {
            selectAudio()
        }

        // The listener answers Load with startPlayback, so playback begins through the view
        // model's state change rather than directly.
        playbackViewModel.onStateChange(VideoPlaybackState.Load(asset))
    }


    /**
     * Builds one IMA loader per fragment and routes its events to onAdEvent. Later calls return
     * the same loader.
     */
    private fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        if (adsLoader == null) {
            adsLoader = ImaAdsLoader.Builder(requireContext())
                .setAdEventListener { adEvent -> onAdEvent(adEvent) }
                .build()
        }
        return adsLoader
    }

    private fun releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader!!.release()
            adsLoader = null
        }
    }


    /**
     * Forwards IMA events to the description presenter and the glue. It also switches between
     * content and ad states on pause and resume requests.
     */
    private fun onAdEvent(adEvent: AdEvent) {
        if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
            Timber.v("onAdEvent" + adEvent.type)
        }
        if (adEvent.type == AdEvent.AdEventType.LOADED) {
            if (adEvent.ad.adPodInfo.podIndex == -1) {
                // The `podIndex` is `-1` for post-roll ads.
                progressTransportControlGlue?.playerAdapter?.setIsEndSeekMarginEnabled(true)
            }
        }

        playbackPresenter?.updateAdPlaybackUi(adEvent)
        progressTransportControlGlue?.updateAdPlaybackUi(adEvent, exoplayer?.contentDuration)

        if (adEvent.type == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED) {
            // AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
            // ad is played.
            isPlayingSeparateAd = true
            // Content is paused at its content position with the current time. This Pause state
            // also becomes pausedState.
            playbackViewModel.onStateChange(
                VideoPlaybackState.Pause(
                    asset,
                    exoplayer?.contentPosition ?: 0L,
                    uiStateViewModel.currentTime,
                ),
            )

            // The track menu is closed before an ad plays.
            if (isTrackSelectionMenuOpened.value == true) {
                activity?.supportFragmentManager?.popBackStack(
                    "TrackSettingsFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
            }
        } else if (adEvent.type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED) {
            isPlayingSeparateAd = false

            progressTransportControlGlue?.playerAdapter?.let {
                // When ad finished we resume playback, we reset flag responsible for UI
                // update, although glue does not update UI, so we need to invoke it manually
                it.callback.onDurationChanged(it)
            }
        }
    }

    /**
     * Only assets that are currently broadcast get the Now on TV row and the channel-switch click
     * listener.
     */
    private suspend fun setupAdditionalRows() {
        if (!asset.isBroadcast(uiStateViewModel.currentMinute)) {
            return
        }

        // Tiles are collected off the main thread. syncNowOnTvSection is relaunched on
        // lifecycleScope's default dispatcher, and the row is built only once. collectLatest
        // cancels an unfinished setupNowOnTvRow call when newer paged data arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            // Returns when there is no Now on TV section.
            val nowOnTvSection = playbackViewModel.nowOnTvSection() ?: return@launch

            // syncNowOnTvSection is started only while the row has not been built yet.
            if (nowOnTvListRow == null) {
                lifecycleScope.launch { syncNowOnTvSection(nowOnTvSection) }
            }

            configurationViewModel
                .tilesForSection(nowOnTvSection)
                .collectLatest { pagedData ->
                    setupNowOnTvRow(pagedData.orEmpty(), nowOnTvSection)
                }
        }

        // Clicks on the asset already playing, or clicks made during a switch, are ignored. A tile
        // that cannot be played shows a toast that tells a blacked-out channel apart from a
        // channel outside the user's package.
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
            if (item is TileWithAsset) {
                if (item.asset.id != asset.id && !isSwitchingChannel) {
                    if (uiStateViewModel.canPlay(item.asset)) {
                        val newAsset = item.asset
                        isSwitchingChannel = true

                        changePlayingAsset(newAsset) {
                            WatchLiveNavigator(this@PlaybackFragment, newAsset).invoke(it)
                        }
                    } else {
                        uiStateViewModel.displayToastMessage(
                            ResourceUtils.getString(
                                requireContext(),
                                if (item.asset.blackouted == true) {
                                    "atv.channelIsBlackouted"
                                } else {
                                    "atv.packageChannelIsUnavailable"
                                },
                            ),
                        )
                    }
                }
            }
        })
    }

    /*
     * Part of the playback screen: the teardown of the player and its adapters,
     * the setup of the transport glue with its resume and timeshift start position,
     * and the refresh of the UI when the asset changes.
     */
    private suspend fun destroyPlayer() {
        // Order matters: the session is detached first, the position is read before release, Stop
        // is reported with that position, and then the player is released and its helpers cleared.
        mediaSession?.isActive = false
        mediaSessionConnector?.setPlayer(null)
        val position = getPlayerProgress()
        // Stop is reported only when the asset was assigned.
        if (::asset.isInitialized) playbackViewModel.onStateChange(VideoPlaybackState.Stop(asset, position))
        exoplayer?.apply {
            pause()
            release()
            trackSelectionHelper = null
            this@PlaybackFragment.trackSelector = null
            exoplayer = null

            // Only the player is detached. The loader itself stays for the next player until
            // onDestroy.
            adsLoader?.setPlayer(null)
        }
        youboraViewModel.stopPluginAdapter()
    }

    /**
     * Creates the description presenter and the transport glue for a new player. It sets seek
     * permission, computes and applies the start position, subscribes to timeshift changes and
     * starts following asset changes. It runs from initializePlayer before exoplayer is assigned.
     */
    private fun prepareGlue(localExoplayer: ExoPlayer) {
        playbackPresenter = PlaybackDescriptionPresenter(asset, configurationViewModel.serverTime, configurationViewModel.settings, viewLifecycleOwner)
        ProgressTransportControlGlue(
            requireContext(),
            ExtendedLeanbackPlayerAdapter(
                requireContext(),
                localExoplayer,
                50,
                playbackProgressManager
            ),
            onProgressUpdate,
            playbackPresenter!!,
            asset,
            args,
            viewLifecycleOwner,
            assetViewModel,
            playbackViewModel,
            uiStateViewModel,
            parentalControlViewModel
        ).apply {

            // Whether seeking is possible depends on the asset and mode. For live playback, it
            // also decides whether the start position below is applied.
            isSeekEnabled = uiStateViewModel.isPlaybackSeekEnabled(
                asset,
                args.playbackMode
            )

            // Set initial playback position
            var startPosition = 0L
            // A live stream with timeshift starts at contentDuration, the end of the available
            // window.
            if (args.playbackMode == PlaybackMode.WatchLive) {
                if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    startPosition = localExoplayer.contentDuration
                }
            }
            // Catch-up and recorded assets start at the recorded-stream margin, which overrides
            // the live value.
            if (asset.isCatchup(uiStateViewModel.currentMinute)) {
                startPosition = configurationViewModel.settings.recordedStreamStartMargin.inWholeMilliseconds
            } else if (asset.isRecorded) {
                startPosition = configurationViewModel.settings.recordedStreamStartMargin.inWholeMilliseconds
            }

            // After returning from the home screen, VOD, recorded and catch-up assets resume at
            // the paused position, but only when the paused asset is the same one.
            if (returnFromHomescreen) {
                pausedState?.asset?.let {
                    if (asset.id == it.id) {
                        if (asset.type == Asset.Type.Vod) {
                            startPosition = pausedState?.position ?: 0
                        } else if (asset.isRecorded) {
                            startPosition = pausedState?.position ?: 0
                        } else if (asset.isCatchup(uiStateViewModel.currentMinute)) {
                            startPosition = pausedState?.position ?: 0
                        } else if (args.playbackMode == PlaybackMode.WatchLive) {
                            // If asset is a Live and is the same asset as the one before we set the position
                            // to the time from when we paused minus the time since then
                            if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                                // Example: a pause at 1,200,000 ms followed by 90 s away gives
                                // 1,110,000 ms, so the same wall-clock moment is kept in the
                                // moving live window, and the state is marked as time-shifted.
                                val timeSincePaused =
                                    Duration.between(pausedState?.eventTime, uiStateViewModel.currentTime)
                                        .toMillis()
                                startPosition = (pausedState?.position ?: 0) - timeSincePaused
                                playbackProgressManager.isTimeshifted.value = true
                            }
                        }
                    }
                }
            } else if (args.playbackMode == PlaybackMode.Resume) {
                // When clicking on the recorded playlist start from where you left.
                if(uiStateViewModel.canResume(asset) ) {
                    // Progress is in seconds. It resets a watched asset that ended within the end
                    // margin. Example: duration 3000, absolute margin 60 and relative margin 0.05
                    // give max(2940, 2850) = 2940, so watched progress of 2950 restarts from 0.
                    asset.watchProgress?.let {
                        val duration = asset.duration
                        if(duration != null) {
                            var newWatchProgress = maxOf(duration - configurationViewModel.settings.assetWatchedEndMarginAbsolute.inWholeSeconds.toInt(),
                                ((1f - configurationViewModel.settings.assetWatchedEndMarginRelative) * duration).toInt())
                            if(asset.isWatched && it >= newWatchProgress) {
                                asset.watchProgress = 0
                                asset.watched = false
                            }
                        }
                    }
                    // Progress is capped at the duration and converted to ms. Example: progress
                    // 4000 and duration 3000 give 3,000,000. Without a duration, the progress is
                    // used uncapped.
                    asset.watchProgress?.let {
                        startPosition = asset.duration?.let { watchDuration -> it.coerceAtMost(watchDuration) }
                            ?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: it.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                    }
                }
            }

            // Update UI when timeshift status changes
            timeshiftLiveData?.removeObservers(viewLifecycleOwner)
            // A new LiveData is created for each glue, and the previous one's observers were
            // removed just above.
            timeshiftLiveData = playbackProgressManager.isTimeshifted
                .asLiveData()
            timeshiftLiveData?.observe(viewLifecycleOwner) { isTimeshifted -> PlaybackFragmentPrepareGlueSeekToLive(this).invoke(isTimeshifted) }

            // Live playback without seek permission stays at the player's default position.
            if (args.playbackMode != PlaybackMode.WatchLive || isSeekEnabled) {
                localExoplayer.seekTo(localExoplayer.currentMediaItemIndex, startPosition)
            }

            // Attaching the host binds the glue to this fragment's playback views.
            host = PlaybackFragmentGlueHost(this@PlaybackFragment)

            progressTransportControlGlue = this

            // Catch-up assets keep the asset they started with. Other assets follow each new asset
            // emitted by the view model.
            assetCollectorJob?.cancel()
            if(!asset.isCatchup(uiStateViewModel.currentMinute)) {
                assetCollectorJob = viewLifecycleOwner.lifecycleScope.launch {
                    assetViewModel.asset.collectLatest { newAsset -> this@PlaybackFragment.onPlaybackAssetChanged(newAsset) }
                }
            }

        }
    }

    /**
     * Switches presenter, glue, view model and progress manager to another asset without
     * rebuilding the player, then makes the adapter re-emit duration and positions so the controls
     * refresh. It ends with the restriction check for the new asset.
     */
    fun updatePlaybackUi(asset: Asset) {
        playbackPresenter?.updatePlaybackUi(asset)
        progressTransportControlGlue?.updatePlaybackUi(asset)
        this.asset = asset

        playbackViewModel.updateAssetId(asset.id)
        playbackProgressManager.asset = asset

        progressTransportControlGlue?.playerAdapter?.let {
            it.callback.onDurationChanged(it)
            it.callback.onCurrentPositionChanged(it)
            it.callback.onBufferedPositionChanged(it)
        }

        youboraViewModel.setMetadata(asset, requireContext())

        checkIfNextAssetIsRestricted()
    }

    /**
     * Applies to programmes with a channel only. A blackout leaves the screen at once. Otherwise,
     * restriction flags pause playback until a PIN is given, or send an unauthenticated user to
     * the login prompt.
     */
    private fun checkIfNextAssetIsRestricted() {
        if (asset.type == Asset.Type.Prg && channelAsset != null) {//restriction apply only on program
            if (asset.blackouted == true) {
                showBlackoutInfo()
                return
            }
            val restrictionInfo: RestrictionInfo = parentalControlViewModel.getRestrictionInfo(asset, channelAsset)
            // Any non-zero flag restricts. A PIN confirmed earlier in this instance bypasses the
            // check.
            if (!isPinConfirmed && restrictionInfo.flags != 0) { //lock when pin isn't confirmed
                exoplayer?.pause() // Pause playback until the restriction is resolved
                if(userProfileViewModel.isAuthenticated.value != true){ //if use profile is unauthenticated
                    showLogInRequiredInfo()
                }
                else { //if user profile is authenticated
                    uiStateViewModel.pushState(
                        UIState.Pin(
                            message = ResourceUtils.getString(requireContext(), restrictionInfo.messageKey),
                            showNextChannelButton = true,
                            pinFragmentSelectListener = object : PinFragment.IPinFragmentSelectListener {
                                override fun onPinConfirmed() {
                                    isPinConfirmed = true
                                }
                                override fun onCancel() {
                                    //navigate to the previous fragment;
                                    findNavController().popBackStack()
                                }

                                // Opens the next available channel as a new live destination that
                                // still requires the PIN.
                                override fun onGoToNextChannel() {
                                    val assetOfNextAvailableChannel = assetViewModel.assetOfNextAvailableChannel
                                    if(assetOfNextAvailableChannel != null) {
                                        findNavController().navigate(
                                            NavGraphDirections.actionToPlayback(
                                                assetOfNextAvailableChannel.id,
                                                PlaybackMode.WatchLive,pinConfirmed = false, channelSwitchDirection = ChannelSwitchDirection.Forward
                                            )
                                        )
                                    }
                                }
                            })
                    )
                }
            }
        }
    }

    /**
     * The screen is popped first. The dialog is pushed 500 ms later from the activity scope,
     * because this fragment's scope ends with the pop.
     */
    private fun showLogInRequiredInfo() {
        findNavController().popBackStack()//navigate back it remove current instance of fragment as well
        uiStateViewModel.runOnActivityScope {
            delay(500)// Wait briefly after popping the back stack before showing the dialog
            uiStateViewModel.pushState(
                UIState.Info(
                    title = ResourceUtils.getString(requireContext(),"atv.loginToPlay"),
                    message = ResourceUtils.getString(requireContext(),"atv.isAdultLoginToPlayInfo"),
                    positiveActionText = ResourceUtils.getString(requireContext(),"atv.loginToPlay"),
                    negativeActionText = ResourceUtils.getString(requireContext(),"atv.cancel"),
                    actionSelectListener = LogInRequiredListener(this@PlaybackFragment)
                )
            )
        }

    }

    /**
     * Same pop-then-delay pattern. It shows a single OK action and no title text.
     */
    private fun showBlackoutInfo() {
        findNavController().popBackStack() //navigate back it remove current instance of fragment as well
        uiStateViewModel.runOnActivityScope {
            delay(500)
            uiStateViewModel.pushState(
                UIState.Info(
                    title = "",
                    message = ResourceUtils.getString(requireContext(),"atv.channelIsBlackouted"),
                    positiveActionText = ResourceUtils.getString(requireContext(),"atv.ok"),
                    negativeActionText = null,
                    actionSelectListener = null
                )
            )
        }
    }

    /**
     * Releases any earlier session, then builds a new one and its connector for the current asset.
     * The stop media key is remapped to a pause.
     */
    private fun createMediaSession() {
        mediaSession?.release()
        mediaSession = MediaSessionCompat(requireContext(), getString(R.string.app_name))

        // Create a MediaSessionConnector.
        mediaSessionConnector = MediaSessionConnector(mediaSession!!).also { mediaSessionConnector ->
            mediaSessionConnector.setQueueNavigator(SingleVideoQueueNavigator(requireContext(), asset, mediaSessionConnector.mediaSession))

            mediaSessionConnector.setMediaButtonEventHandler { player, mediaButtonEvent ->
                val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                // Returning true marks the stop key as handled, so the connector does not stop the
                // player. Every other key returns false and gets the default handling.
                if (keyEvent?.keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                    // Handle stop as pause
                    Timber.v("Playback stopped at ${player.currentPosition}")
                    player.playWhenReady = false
                    return@setMediaButtonEventHandler true
                }
                return@setMediaButtonEventHandler false
            }
        }
    }

    private fun startPlayback() {
        Timber.v("Starting playback")
        exoplayer?.playWhenReady = true
    }

    /**
     * Seeks before setting playWhenReady, so playback starts at the given position.
     */
    private fun startPlaybackFromWatchProgress(startPosition: Long) {
        Timber.v("Starting playback from $startPosition")
        exoplayer?.let {
            it.seekTo(startPosition)
            it.playWhenReady = true
        }
    }

    /**
     * Subtitle track index 0 means subtitles off. A positive index maps to helper index − 1, so
     * index 2 selects helper track 1. When nothing is selected, index 0 is only marked as selected
     * and the helper is not called.
     */
    private fun selectSubtitles() {
        val currentSelectedSubtitleTrack = playbackViewModel.subtitlesLiveData.value?.find { it.isSelected }
        if (currentSelectedSubtitleTrack != null) {
            // Index 0 is the disabled track
            if (currentSelectedSubtitleTrack.index == 0) {
                trackSelectionHelper?.hideSubtitles()
            } else if (currentSelectedSubtitleTrack.index > 0) {
                trackSelectionHelper?.selectSubtitlesTrack(currentSelectedSubtitleTrack.index - 1)
            }
        } else {
            //If no subtitles selected - select disable track as default
            playbackViewModel.subtitlesLiveData.value?.apply {
                forEach {
                    it.isSelected = it.index == 0
                }
            }
        }
    }

    /**
     * When no audio track is selected, the first one is only marked as selected. The helper
     * applies a track only when one was already selected on entry, so the newly marked track takes
     * effect on a later call.
     */
    private fun selectAudio() {
        val currentSelectedAudioTrack = playbackViewModel.audioTrackLiveData.value?.find { it.isSelected }
        if (currentSelectedAudioTrack == null) {
            //If no audio selected - select first one
            playbackViewModel.audioTrackLiveData.value?.apply {
                forEach {
                    it.isSelected = false
                }
                firstOrNull()?.isSelected = true
            }
        }
        if (currentSelectedAudioTrack != null) {
            trackSelectionHelper?.selectAudioTrack(currentSelectedAudioTrack.index)
        }
    }
    /**
     * Opens the track menu for audio or subtitles on the activity's fragment manager. It does
     * nothing when the top back-stack entry is already the menu, when the type is neither, or when
     * the list is empty.
     */
    fun showTrackSelectionFragment(trackType: MediaTrack.Type) {
        val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        val lastFragmentIsTrackSelectionFragment: Boolean =
            when (backStackEntryCount) {
                0 -> false
                else -> {
                    val lastFragmentTag = activity?.supportFragmentManager?.getBackStackEntryAt(backStackEntryCount - 1)?.name

                    when (lastFragmentTag) {
                        "TrackSettingsFragment" -> true
                        else -> false
                    }
                }
            }
        if (lastFragmentIsTrackSelectionFragment.not()) {
            val liveData = when (trackType) {
                MediaTrack.Type.Audio -> {
                    playbackViewModel.audioTrackLiveData

                }
                MediaTrack.Type.Text -> {
                    playbackViewModel.subtitlesLiveData
                }
                else -> {
                    null
                }
            }
            if((liveData?.value?.size ?: 0) > 0) {

                // The menu receives the LiveData and the open flag, which lets it change the
                // selection and report when it closes.
                var trackSettingsFragment: Fragment = TrackSettingsFragment(liveData = liveData, trackType = trackType, isTrackSelectionMenuOpened = isTrackSelectionMenuOpened)

                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, trackSettingsFragment)
                    .addToBackStack("TrackSettingsFragment")
                    .setReorderingAllowed(true)
                    .commit()
                // Set after the commit is queued, so the popups and ad handling treat the menu as
                // open from now on.
                isTrackSelectionMenuOpened.value = true
            }
        }
    }

    /**
     * Live only, with a known duration. Without timeshift, resuming always jumps to live. With
     * timeshift, it jumps when the lag exceeds the allowed timeshift plus the presentation delay,
     * or when the position is within the delay of the window start.
     */
    fun handleResumePressed() {
        if (args.playbackMode == PlaybackMode.WatchLive && exoplayer != null && exoplayer?.duration != C.TIME_UNSET) {
            if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                val currentTimeshift = exoplayer!!.duration - exoplayer!!.currentPosition
                val allowedTimeshift = uiStateViewModel.allowedTimeshiftSeconds(asset)
                val suggestedPresentationDelay = playbackProgressManager.getSuggestedPresentationDelay(exoplayer!!)

                // Example: duration 3,600,000 and position 3,000,000 give a lag of 600,000. With
                // an allowed 300 s and a delay of 20,000, the limit is 320,000, so resuming seeks
                // to live.
                val shouldSeekToSuggestedDelay = if (allowedTimeshift != null) (currentTimeshift > allowedTimeshift.toDuration(DurationUnit.SECONDS).inWholeMilliseconds + suggestedPresentationDelay) else false
                val timeshiftOnTopOfCurrentTime = exoplayer!!.currentPosition < suggestedPresentationDelay

                if (shouldSeekToSuggestedDelay || timeshiftOnTopOfCurrentTime) {
                    seekToLive()
                }
            } else {
                seekToLive()
            }
        }
    }

    // region Actions
    fun skipBackward() {
        // Steps back 30 s, not below 0.
        progressTransportControlGlue?.run {
            playerAdapter.seekTo(
                (currentPosition - 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds).coerceAtLeast(0L)
            )
        }
    }

    /**
     * Steps forward 30 s, not beyond the glue's duration.
     */
    fun skipForward() {
        progressTransportControlGlue?.run {
            playerAdapter.seekTo(
                (currentPosition + 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds).coerceAtMost(this.duration)
            )
        }
    }

    /**
     * Catch-up and recorded assets restart at the recorded margin and other assets at 0. Live
     * playback uses the live start margin instead.
     */
    fun startOver() {
        var minStartMargin: Long = if (asset.isCatchup(uiStateViewModel.currentMinute)) {
            configurationViewModel.settings.recordedStreamStartMargin
                .inWholeMilliseconds
        } else if (asset.isRecorded) {
            configurationViewModel.settings.recordedStreamStartMargin
                .inWholeMilliseconds
        } else {
            0L
        }

        // In case if we are on live stream, customize startMargin
        if (args.playbackMode == PlaybackMode.WatchLive) {
            minStartMargin = configurationViewModel.settings.livePlaybackStartMargin
                .inWholeMilliseconds
        }

        // The flag is set only around this forced seek, so the adapter can treat this seek as a
        // restart.
        progressTransportControlGlue?.playerAdapter?.isStartingOver = true
        progressTransportControlGlue?.playerAdapter?.forceSeekTo(minStartMargin)
        progressTransportControlGlue?.playerAdapter?.isStartingOver = false
    }

    /**
     * Pausing a live stream with timeshift marks it as time-shifted, which the timeshift observer
     * in prepareGlue reacts to.
     */
    fun handlePausePressed() {
        if (args.playbackMode == PlaybackMode.WatchLive) {
            if (exoplayer != null && exoplayer!!.duration != TIME_UNSET) {
                if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    playbackProgressManager.isTimeshifted.value = true
                }
            }
        }
    }

    /**
     * Live only. Seeks to the duration minus the suggested presentation delay and clears the
     * timeshift flag. If the asset flow now holds a different programme, the UI switches to it.
     */
    fun seekToLive() {
        if (args.playbackMode != PlaybackMode.WatchLive) return

        lifecycleScope.launch {
            exoplayer?.let { player ->
                if (player.duration == TIME_UNSET) return@launch

                player.seekTo(
                    player.duration - playbackProgressManager.getSuggestedPresentationDelay(
                        player
                    )
                )
                playbackProgressManager.isTimeshifted.value = false
                val closestAsset = assetViewModel.asset.first()
                if (asset.id != closestAsset.id) {
                    updatePlaybackUi(closestAsset)
                }
            }
        }
    }

    /**
     * Does nothing when the asset has no previous episode.
     */
    fun playPreviousEpisode() {
        asset.previousEpisodeId?.let { playEpisode(it) }
    }

    fun playNextEpisode() {
        asset.nextEpisodeId?.let { playEpisode(it) }
    }

    /** Plays the episode with this id once its own restrictions allow it. */
    private fun playEpisode(episodeId: String) {
        // Loads the episode first, so its own restrictions are checked. It then opens it in Resume
        // mode when resuming is allowed and Watch mode otherwise, and passes on whether a PIN
        // granted it.
        lifecycleScope.launch {
            val episode = assetViewModel.asset(episodeId).firstOrNull() ?: return@launch
            changePlayingAsset(episode) { fromStart ->
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = episodeId,
                        playbackMode = if (uiStateViewModel.canResume(episode)) PlaybackMode.Resume else PlaybackMode.Watch,
                        pinConfirmed = fromStart
                    )
                )
            }
        }
    }

    // endregion

    // region Channel Switching


    fun switchToPreviousChannel() {
        // first of channelSwitchAssets is the backward neighbour. The guard is checked only after
        // a neighbour exists, and the flag is set before the parental check runs.
        assetViewModel.channelSwitchAssets.first?.let { channel ->

            if (isSwitchingChannel) return
            isSwitchingChannel = true
            changePlayingAsset(channel) { fromStart ->
                setBackgroundImage(channel)
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = channel.id,
                        playbackMode = PlaybackMode.WatchLive,
                        pinConfirmed = fromStart,
                        channelSwitchDirection = ChannelSwitchDirection.Backward
                    )
                )
            }
        }
    }

    /**
     * second of channelSwitchAssets is the forward neighbour, with the same guard as the backward
     * switch.
     */
    fun switchToNextChannel() {
        assetViewModel.channelSwitchAssets.second?.let { channel ->
            if (isSwitchingChannel) return
            isSwitchingChannel = true
            changePlayingAsset(channel) { fromStart ->
                setBackgroundImage(channel)
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = channel.id,
                        playbackMode = PlaybackMode.WatchLive,
                        pinConfirmed = fromStart,
                        channelSwitchDirection = ChannelSwitchDirection.Forward
                    )
                )
            }
        }
    }

    /**
     * Prefers the background image and falls back to the photo, both sized from integer resources.
     * Nothing loads when neither exists or when the view has not been created yet.
     */
    private fun setBackgroundImage(asset: Asset) {
        val width = resources.getInteger(R.integer.asset_background_image_width)
        val height = resources.getInteger(R.integer.asset_background_image_height)
        val imageUri = background(asset, width, height) ?: photo(asset, width, height)
        imageUri?.let {
            backgroundImageView?.apply {
                val request = ImageRequest.Builder(context)
                    .data(imageUri)
                    .target(this)
                    .scale(Scale.FILL)
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }
        }
    }
    // endregion

    // region UI
    fun record() {
        // On success, the record action is swapped for the recorded one, and the toast tells a
        // past recording from a scheduled one. A failure goes to the shared error handler. The
        // progress bar is hidden in every case.
        lifecycleScope.launch {
            val result = assetViewModel.scheduleRecording(asset)
            when (result) {
                is Result.Success -> {
                    progressTransportControlGlue?.setRecordActionVisibility(false)
                    progressTransportControlGlue?.setRecordedActionVisibility(true)

                    uiStateViewModel.displayToastMessage(
                        ResourceUtils.getString(
                            requireContext(),
                            if (uiStateViewModel.npvrRecordingType(asset) == UIStateViewModel.NpvrRecordingType.Past)
                                "atv.programWasRecorded"
                            else
                                "atv.programSetToRecord"
                        )
                    )
                }

                is Result.Failure -> {
                    uiStateViewModel.handleResultError(result)
                }

                else -> {}
            }

            progressBarManager.hide()
        }
    }

    // endregion

    // The code below switches the
    // playing asset after a parental check, resolves the channel for an asset, sizes the seek
    // increment, and runs the binge-watching countdown before the next episode.
    private fun changePlayingAsset(
        asset: Asset,
        playbackAction: (grantedByPin: Boolean) -> Unit
    ) {
        // A programme without a channel is never switched to. Non-zero restriction flags pause the
        // current player and ask for login or a PIN. The next-channel button is offered only for
        // programmes when a next available channel exists. An unrestricted asset runs the action
        // at once with false.
        lifecycleScope.launch {
            val channel = channel(asset)
            if (asset.type == Asset.Type.Prg) {
                // It shouldn't be possible to play a program not assigned to any channel
                if (channel == null) {
                    return@launch
                }
            }

            val restrictionInfo = parentalControlViewModel.getRestrictionInfo(asset, channel)
            if (restrictionInfo.flags != 0) {
                exoplayer?.pause()

                if (userProfileViewModel.isAuthenticated.value != true) {
                    showLogInRequiredInfo()
                } else {
                    uiStateViewModel.pushState(
                        UIState.Pin(
                            ResourceUtils.getString(
                                requireContext(),
                                restrictionInfo.messageKey
                            ),
                            asset.type == Asset.Type.Prg && assetViewModel.assetOfNextAvailableChannel != null,
                            PlaybackFragmentChangePlayingAssetPinListener(playbackAction, this@PlaybackFragment)
                        )
                    )
                }
            } else {
                playbackAction(false)
            }
        }
    }

    /**
     * Null when the asset has no broadcast channel id or the lookup emits nothing.
     */
    private suspend fun channel(asset: Asset) = asset.broadcastChannelId?.let {
        assetViewModel.asset(it).firstOrNull()
    }

    /**
     * The seek step is set as a fraction of the seekable length. Example: a live programme of 3600
     * s plus a 30 s margin is 3,630,000 ms, and a 10 s interval gives 10,000 / 3,630,000 ≈
     * 0.00275. Live assets without broadcast times, or content whose duration is unset, keep the
     * previous increment.
     */
    private fun setSeekInterval() {
        (progressTransportControlGlue?.playbackRowPresenter as? PlaybackTransportRowPresenterEx)?.also { ex ->
            val seekInterval = configurationViewModel.settings.seekInterval

            if (args.playbackMode == PlaybackMode.WatchLive) {
                if (asset.broadcastStartTime != null && asset.broadcastEndTime != null) {
                    val duration = java.time.Duration.between(
                        asset.broadcastStartTime,
                        asset.broadcastEndTime
                    ).toMillis() + configurationViewModel.settings.livePlaybackStartMargin.inWholeMilliseconds

                    ex.defaultSeekIncrement =
                        seekInterval.inWholeMilliseconds.toFloat() / duration
                }
            } else {
                exoplayer?.contentDuration?.let { duration ->
                    if (duration != C.TIME_UNSET)
                        ex.defaultSeekIncrement =
                            seekInterval.inWholeMilliseconds.toFloat() / duration
                }
            }
        }
    }

    /**
     * Starts only when no countdown exists, content (not an ad) is playing, both binge settings
     * are positive, and the asset is a resumed VOD with a next episode.
     */
    private fun checkBingeWatchingCountdownStarted() {
        if (countdownJobBingeWatching == null) {
            exoplayer?.let { player ->
                if (!player.isPlayingAd && player.playWhenReady && configurationViewModel.settings.bingeWatchingDelay.isPositive() && configurationViewModel.settings.bingeWatchingButtonDuration.isPositive()) {
                    if (asset.type == Asset.Type.Vod && !asset.nextEpisodeId.isNullOrBlank() && isResumed) {
                        var secsToStartNextEpisode =
                            configurationViewModel.settings.bingeWatchingButtonDuration.inWholeSeconds.toInt()
                        // Example: 10,500 ms left is 10 s, and 10 − 1 = 9 is below a 15 s setting,
                        // so the countdown is shortened to 9. The loop then shows 9 down to 0 over
                        // about 10 s.
                        val timeLeft = player.contentDuration - player.contentPosition

                        /**
                         * If one second or less is left, don't show the binge
                         * watching popup at all
                         */
                        if ((timeLeft / 1000).toInt() <= 1)
                            return@let

                        /**
                         * If less time is left than the countdown duration, shorten the
                         * countdown to fit the time left
                         */
                        if ((timeLeft / 1000).toInt() - 1 < secsToStartNextEpisode)
                            secsToStartNextEpisode = (timeLeft / 1000).toInt() - 1

                        Timber.d("Create binge watching countdown timer...")
                        // The next episode is loaded inside the job. A missing episode still runs
                        // the countdown, but the popup stays hidden.
                        countdownJobBingeWatching = lifecycleScope.launch {
                            nextEpisode =
                                assetViewModel.asset(asset.nextEpisodeId!!).firstOrNull()

                            /**
                             * If the next episode cannot be played, don't show the binge watching
                             * button.
                             */
                            nextEpisode?.let {
                                // An episode that cannot be played cancels the job from inside.
                                // Because the job is not cleared, no new countdown starts for this
                                // asset.
                                if (!uiStateViewModel.canPlay(it)) {
                                    countdownJobBingeWatching?.cancel()
                                    return@launch
                                }
                            }

                            /**
                             * The range is inclusive, so the countdown also shows the 0 seconds
                             * value and runs for one more second.
                             */
                            for (i in 0..secsToStartNextEpisode) {
                                val secsLeft = secsToStartNextEpisode - i
                                Timber.d("Seconds left to start the next episode: %d", secsLeft)
                                // Controls are hidden and disabled on every tick, so the popup
                                // stays unobstructed while the countdown runs.
                                hideControlsOverlay(true)
                                setControlsOverlayEnabled(false)
                                updateBingeWatchingPopup(
                                    visible = true,
                                    remainingSeconds = secsLeft
                                )
                                delay(1.seconds)
                            }
                            // Cleared before hiding and before the next episode starts, so a
                            // credits check during the hand-off can run again.
                            countdownJobBingeWatching = null
                            updateBingeWatchingPopup(visible = false, remainingSeconds = 0)
                            setControlsOverlayEnabled(true)
                            Timber.d("Starting the next episode...")
                            lifecycleScope.launch(Dispatchers.Main) {
                                playNextAfterCountdown()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * While a countdown exists, this returns at once. The job shows the popup for the configured
     * duration, then every 500 ms makes the popup follow the controls overlay until
     * onProgressUpdate or onStop cancels it.
     */
    private fun checkSkipIntroCountdownStarted() {

        countdownJobSkipIntro?.let { return }

        if (exoplayer?.isPlayingAd == false && exoplayer?.playWhenReady == true && asset.type == Asset.Type.Vod && isResumed && isTrackSelectionMenuOpened.value != true) {
            countdownJobSkipIntro = lifecycleScope.launch {

                skipButton?.text =
                    ResourceUtils.getString(requireContext(), "atv.skipIntro")

                skipButton?.setOnClickListener {
                    skipIntro()
                }

                updateSkipPopup(true)

                delay(configurationViewModel.settings.skipIntroPopupVisibilityDuration)

                while (true) {
                    updateSkipPopup(isControlsOverlayVisible())
                    delay(500)
                }
            }
        }

    }

    /**
     * Waits up to 300 ms when showing over the controls overlay, so it runs in a coroutine.
     */
    private fun updateSkipPopup(isVisible: Boolean) =
        lifecycleScope.launch {
            // Does nothing when the popup already has the requested visibility. Hiding fades the
            // popup out and removes the key processor. Showing waits 300 ms if the controls
            // overlay is up, fades in, takes focus when the controls are hidden, and installs the
            // key processor.
            if (isVisible == (skipPopup.visibility == View.VISIBLE)) {
                // no changes necessary
                return@launch
            }

            if (!isVisible) {
                var anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
                skipPopup.startAnimation(anim)

                (activity as? MainActivity)?.additionalOnKeyDownProcessor = null
            } else {
                if (isControlsOverlayVisible()) {
                    delay(300L)
                }

                var anim = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
                skipPopup.startAnimation(anim)

                if (isUIControlsVisible.value == false) {
                    // companion control buttons are not visible, make sure focus latches to our button
                    skipPopup.findViewById<Button>(R.id.skip_button).requestFocus()
                }

                (activity as? MainActivity)?.additionalOnKeyDownProcessor = additionalKeyDownProcessor
            }

            UiUtils.setVisible(skipPopup, isVisible)
        }

    /**
     * Seeks to the end of the first Intro marker. An end of 0 or less leaves the position
     * unchanged.
     */
    private fun skipIntro() {

        val endTimeMs = timeMarkers?.first { it.type == TimeMarker.Type.Intro }?.endTimeMs ?: 0L

        if (endTimeMs > 0)
        {
            hideControlsOverlay(true)

            progressTransportControlGlue?.playerAdapter?.seekTo(endTimeMs)
        }

    }

    /**
     * Programmes only, otherwise the same guards as skip-intro. The button is relabelled and its
     * click action switched to skipAd.
     */
    private fun checkSkipAdCountdownStarted() {

        countdownJobSkipAd?.let { return }

        if (exoplayer?.isPlayingAd == false && exoplayer?.playWhenReady == true && asset.type == Asset.Type.Prg && isResumed && isTrackSelectionMenuOpened.value != true) {
            countdownJobSkipAd = lifecycleScope.launch {

                skipButton?.text =
                    ResourceUtils.getString(requireContext(), "atv.playerSkipAd")

                skipButton?.setOnClickListener {
                    skipAd()
                }

                updateSkipPopup(true)

                delay(configurationViewModel.settings.skipAdPopupVisibilityDuration)

                while (true) {
                    updateSkipPopup(isControlsOverlayVisible())
                    delay(500)
                }
            }
        }

    }

    /**
     * Seeks to the end of the advert that contains the position, ends inclusive. Example: at
     * 70,000 inside 60,000 to 90,000, it seeks to 90,000.
     */
    private fun skipAd() {

        val currentTime = exoplayer?.contentPosition ?: return
        val advert = timeMarkers?.firstOrNull {
            it.type == TimeMarker.Type.Advert && it.startTimeMs <= currentTime && currentTime <= it.endTimeMs
        }
        if (advert != null) {
            val time = advert.endTimeMs

            hideControlsOverlay(true)

            progressTransportControlGlue?.playerAdapter?.seekTo(time)
        }
    }

    /**
     * Programmes only. Shows the notice for its visibility duration and hides it, and the job
     * stays set for another 2 s so the same window does not start it again at once.
     */
    private fun checkAdBeginningCountdownStarted() {

        countdownJobAdBeginning?.let { return }

        if (exoplayer?.isPlayingAd == false && exoplayer?.playWhenReady == true && asset.type == Asset.Type.Prg && isResumed && isTrackSelectionMenuOpened.value != true) {
            countdownJobAdBeginning = lifecycleScope.launch {

                adInfoPopup.findViewById<TextView>(R.id.ad_info_text_view).text =
                    ResourceUtils.getString(requireContext(), "atv.adSoonStart")

                updateAdBeginningPopup(true)

                delay(configurationViewModel.settings.adBeginningPopupVisibilityDuration.inWholeMilliseconds)

                updateAdBeginningPopup(false)

                // Wait 2 seconds before the countdown can be started again
                delay(2000)

                countdownJobAdBeginning = null
            }
        }

    }

    /**
     * Renders nothing without a next episode. The fade plays only when the requested visibility
     * differs from the current one. The counter template is split at its braces: the label gets
     * the text before "{", and the counter gets the seconds followed by the text after "}". For
     * example, "A {x} B" and 5 give "A " and "5 B".
     */
    private fun updateBingeWatchingPopup(visible: Boolean, remainingSeconds: Int) {
        val show = visible && nextEpisode != null

        nextEpisode?.let { nextEpisode ->
        if(visible != (bingeWatchingPopup.isVisible)) {
                if(visible) {
                    bingeWatchingPopup.startAnimation(
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.fade_in
                        )
                    )
                }
                else{
                    bingeWatchingPopup.startAnimation(
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.fade_out
                        )
                    )
                }
            }
            setVisible(bingeWatchingPopup, show)
            val bingeWatchingCounterLabel: TextView =
                bingeWatchingPopup.findViewById(R.id.binge_watching_counter_label)
            val bingeWatchingCounter: TextView =
                bingeWatchingPopup.findViewById(R.id.binge_watching_counter)
            val bingeWatchingSeriesDetails: TextView =
                bingeWatchingPopup.findViewById(R.id.binge_watching_series_details)
            val bingeWatchingTitle: TextView = bingeWatchingPopup.findViewById(R.id.binge_watching_title)
            val bingeWatchingCounterLabelText =
                ResourceUtils.getString(requireContext(), "atv.nextEpisodeBingeWatching")
                    .substringBefore("{")
            val bingeWatchingCounterText =
                "${remainingSeconds}${
                    ResourceUtils.getString(requireContext(), "atv.nextEpisodeBingeWatching")
                        .substringAfter("}")
                }"
            val bingeWatchingSeriesDetailsText = nextEpisode.formatSeries(requireContext(), true)
            val bingeWatchingTitleText = nextEpisode.subtitle ?: nextEpisode.title
            bingeWatchingCounterLabel.text = bingeWatchingCounterLabelText
            bingeWatchingCounter.text = bingeWatchingCounterText
            bingeWatchingSeriesDetails.text = bingeWatchingSeriesDetailsText
            bingeWatchingTitle.text = bingeWatchingTitleText
        }
    }

    /**
     * Same guards and 2 s cool-down as the beginning notice, but it uses the ending text and
     * duration.
     */
    private fun checkAdEndingCountdownStarted() {
        if (countdownJobAdEnding == null && exoplayer?.isPlayingAd == false && exoplayer?.playWhenReady == true) {
            if (asset.type == Asset.Type.Prg && isResumed && isTrackSelectionMenuOpened.value != true) {
                countdownJobAdEnding = lifecycleScope.launch {
                    val textView = adInfoPopup.findViewById<TextView>(R.id.ad_info_text_view)
                    textView.text = ResourceUtils.getString(
                        requireContext(),
                        "atv.adSoonEnd"
                    )

                    updateAdEndingPopup(true)

                    delay(configurationViewModel.settings.adEndingPopupVisibilityDuration.inWholeMilliseconds)

                    updateAdEndingPopup(false)

                    // Keep the job set for a while after hiding the popup before a new countdown may start
                    delay(2000)

                    countdownJobAdEnding = null
                }
            }
        }
    }

    /**
     * Programmes use the larger upward offset. Offsets come from integer dp resources.
     */
    private fun animateUpSkipButton() {
        lifecycleScope.launch {
            var translationPx: Float = resources.getInteger(R.integer.playback_skip_button_small_translation_up)
                .toFloat()
            if (asset.type == Asset.Type.Prg) {
                translationPx = resources.getInteger(R.integer.playback_skip_button_big_translation_up).toFloat()
            }

            skipPopup.animate()
                .translationY(UiUtils.convertDpToPixels(requireContext(), translationPx).toFloat())
                .setDuration(250)
                .setInterpolator(LogDecelerateInterpolator(100, 0))
        }
    }

    /**
     * The 300 ms delay matches the wait in updateSkipPopup before a fade-in over the controls.
     */
    private fun animateDownSkipIntroButton() {
        lifecycleScope.launch {
            delay(300)
            skipPopup.animate()
                .translationY(UiUtils.convertDpToPixels(requireContext(), 0.0f).toFloat())
                .setDuration(250)
                .setInterpolator(LogDecelerateInterpolator(100, 0))
        }
    }

    /**
     * Each new player gets a new listener. It turns error, track, cue and play/pause callbacks
     * into state changes and track selections.
     */
    inner class PlayerEventListener : Player.Listener {
        private var lastTrackGroups: TrackGroupArray? = null

        override fun onPlayerError(error: PlaybackException) {
            Timber.w(error, "Playback error")
            // The Error state makes the listener pop the screen and show the error dialog.
            playbackViewModel.onStateChange(VideoPlaybackState.Error(asset, error))
        }

        override fun onTracksChanged(playerTracks: Tracks) {
            val trackGroups = TrackGroupArray(*playerTracks.groups.map { it.mediaTrackGroup }.toTypedArray())
            val lastTrackGroups = lastTrackGroups
            // Counts as unchanged when the group count matches and the first group's hash is
            // equal. Only the first group is compared.
            if (lastTrackGroups != null && lastTrackGroups.length == trackGroups.length &&
                lastTrackGroups.length > 0 && lastTrackGroups[0].hashCode() == trackGroups[0].hashCode()
            ) {
                return
            }
            this.lastTrackGroups = trackGroups

            // The helper groups the selector's mapped tracks by type. The view model merges them
            // with the asset's own track descriptions before the selections are reapplied.
            tracks = trackSelectionHelper?.retrieveTracks(trackSelector?.currentMappedTrackInfo)

            playbackViewModel.onTracksChanged(tracks, asset.mediaTracks)

            selectSubtitles()
            selectAudio()
        }

        // Let the subtitle view receive player events
        override fun onCues(cueGroup: CueGroup) {
            // Cues are pushed to the subtitle view by hand.
            subtitleView?.setCues(cueGroup.cues)
        }

        /**
         * Playing starts the playback-limit counter, and any stop halts it. Trailers never touch
         * the counter. A stop in STATE_ENDED reports End, which leaves the screen, and any other
         * stop reports Pause with the content position.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlayingSeparateAd) {
                return
            }
            if (isPlaying) {
                if (args.playbackMode != PlaybackMode.Trailer) {
                    parentalControlViewModel.startPlaybackLimitCounter()
                }
                playbackViewModel.onStateChange(VideoPlaybackState.Play(asset))
            } else {
                if (exoplayer!!.playbackState == Player.STATE_ENDED) {
                    if (args.playbackMode != PlaybackMode.Trailer) {
                        parentalControlViewModel.stopPlaybackLimitCounter()
                    }
                    playbackViewModel.onStateChange(VideoPlaybackState.End(asset))
                } else {
                    if (args.playbackMode != PlaybackMode.Trailer) {
                        parentalControlViewModel.stopPlaybackLimitCounter()
                    }
                    playbackViewModel.onStateChange(
                        VideoPlaybackState.Pause(
                            asset,
                            exoplayer!!.contentPosition,
                            uiStateViewModel.currentTime
                        )
                    )
                }
            }
        }
    }

    /**
     * Marker in ms of content position (in live mode, relative to the broadcast start). Most
     * checks treat the start as inclusive and the end as exclusive.
     */
    data class StandardizedTimeMarker(
        val startTimeMs: Long,
        val endTimeMs: Long,
        val type: TimeMarker.Type
    )
}

private const val CAP_ENABLED = true

private const val PLAYER_UPDATE_INTERVAL_MILLIS = 50

private const val SKIP_SECONDS = 30

private const val TIME_MARKER_CHECK_INTERVAL_MILLIS = 1_000
