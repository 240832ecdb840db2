package com.cyleza.igo.ui.androidtv.playback

import android.support.v4.media.session.MediaSessionCompat
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.data.model.extensions.isRecorded
import com.cyleza.igo.data.model.extensions.isWatched
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Part of the playback screen: the teardown of the player and its adapters,
 * the setup of the transport glue with its resume and timeshift start position,
 * and the refresh of the UI when the asset changes.
 *
 * Members used here and declared elsewhere in the class:
 * private val args: PlaybackFragmentArgs
 * val assetViewModel: AssetViewModel
 * private val playbackViewModel: PlaybackViewModel
 * val configurationViewModel: ConfigurationViewModel
 * val uiStateViewModel: UIStateViewModel
 * val youboraViewModel: YouboraViewModel
 * private val parentalControlViewModel: ParentalControlViewModel
 * suspend fun getPlayerProgress(): Int
 * private fun checkIfNextAssetIsRestricted()
 */
@AndroidEntryPoint
class PlaybackFragment : VerticalGridSupportFragment(), IFragmentWithBackgroundImage {
    lateinit var asset: Asset
    lateinit var playbackProgressManager: PlaybackProgressManager

    var exoplayer: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null

    private var trackSelectionHelper: TrackSelectionHelper? = null

    private var adsLoader: AdsLoader? = null

    private var playbackPresenter: PlaybackDescriptionPresenter? = null
    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? =
        null
    /**
     * Reports 0 until the glue has been assigned.
     */
    private val onProgressUpdate: () -> Unit = {
        assetViewModel.assetProgressUpdate(
            asset,
            progressTransportControlGlue?.getCurrentPosition() ?: 0
        )
    }

    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null

    private var returnFromHomescreen = false
    private var pausedState: VideoPlaybackState.Pause? = null

    /**
     * Deactivates the session and detaches the connector before the player is released, so media
     * controls stop reaching it.
     */
    private suspend fun destroyPlayer() {
        mediaSession?.isActive = false
        mediaSessionConnector?.setPlayer(null)
        // Reads the position before release, because the player is nulled further down.
        val position = getPlayerProgress()
        // asset is lateinit, so it is checked first; this runs even if the glue was never
        // prepared.
        if (::asset.isInitialized) playbackViewModel.onStateChange(VideoPlaybackState.Stop(asset, position))
        exoplayer?.apply {
            pause()
            release()
            trackSelectionHelper = null
            trackSelector = null
            exoplayer = null

            // Runs only when a player existed, because it sits inside the apply block.
            adsLoader?.setPlayer(null)
        }
        youboraViewModel.stopPluginAdapter()
    }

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

            // Must be set before the seek check below, which reads it for live playback.
            isSeekEnabled = uiStateViewModel.isPlaybackSeekEnabled(
                asset,
                args.playbackMode
            )

            // Set initial playback position
            var startPosition = 0L
            if (args.playbackMode == PlaybackMode.WatchLive) {
                if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    startPosition = localExoplayer.contentDuration
                }
            }
            // Catchup and recorded assets override the live timeshift position with the start
            // margin.
            if (asset.isCatchup(uiStateViewModel.currentMinute)) {
                startPosition = configurationViewModel.settings.recordedStreamStartMargin.inWholeMilliseconds
            } else if (asset.isRecorded) {
                startPosition = configurationViewModel.settings.recordedStreamStartMargin.inWholeMilliseconds
            }

            // Returning from the home screen takes priority over Resume mode, and only when the
            // paused asset has the same id.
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
                                // For example, paused at 600000 ms and 30 s ago gives a start of
                                // 570000 ms.
                                val timeSincePaused =
                                    Duration.between(pausedState?.eventTime, uiStateViewModel.currentTime)
                                        .toMillis()
                                startPosition = (pausedState?.position ?: 0) - timeSincePaused
                                // Set here so the timeshift observer attached below picks up the
                                // current state.
                                playbackProgressManager.isTimeshifted().value = true
                            }
                        }
                    }
                }
            } else if (args.playbackMode == PlaybackMode.Resume) {
                // When clicking on the recorded playlist start from where you left.
                if(uiStateViewModel.canResume(asset) ) {
                    asset.watchProgress?.let {
                        val duration = asset.duration
                        if(duration != null) {
                            // Durations here are in seconds. For example, duration 3600, absolute
                            // margin 120 s and relative margin 0.05 give max(3480, 3420) = 3480,
                            // so a watched asset at 3480 or later restarts from 0.
                            var newWatchProgress = maxOf(duration - configurationViewModel.settings.assetWatchedEndMarginAbsolute.inWholeSeconds.toInt(),
                                ((1f - configurationViewModel.settings.assetWatchedEndMarginRelative) * duration).toInt())
                            if(asset.isWatched && it >= newWatchProgress) {
                                asset.watchProgress = 0
                                asset.watched = false
                            }
                        }
                    }
                    asset.watchProgress?.let {
                        // Clamps progress to the duration, then converts seconds to milliseconds.
                        // For example, progress 4000 with duration 3600 gives 3600000. Without a
                        // duration the progress is used unclamped.
                        startPosition = asset.duration?.let { watchDuration -> it.coerceAtMost(watchDuration) }
                            ?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds ?: it.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                    }
                }
            }

            // Update UI when timeshift status changes
            playbackProgressManager.isTimeshifted()
                .asLiveData()
                .observe(viewLifecycleOwner) { isTimeshifted -> onTimeshiftChanged(isTimeshifted) }

            // Live playback without seeking skips this, so the computed start position is never
            // applied.
            if (args.playbackMode != PlaybackMode.WatchLive || isSeekEnabled) {
                localExoplayer.seekTo(localExoplayer.currentMediaItemIndex, startPosition)
            }

            host = PlaybackFragmentGlueHost(this@PlaybackFragment)

            // From here on onProgressUpdate and updatePlaybackUi reach this glue.
            progressTransportControlGlue = this

            // Catchup assets do not follow updates from assetViewModel.asset.
            if(!asset.isCatchup(uiStateViewModel.currentMinute)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    assetViewModel.asset.collectLatest { newAsset -> this@PlaybackFragment.updatePlaybackUi(newAsset) }
                }
            }

        }
    }

    fun updatePlaybackUi(asset: Asset) {
        playbackPresenter?.updatePlaybackUi(asset)
        progressTransportControlGlue?.updatePlaybackUi(asset)
        // Replaces the field, so later progress updates and the Stop state use the new asset.
        this.asset = asset

        playbackViewModel.updateAssetId(asset.id)
        playbackProgressManager.setAsset(asset)

        // Fires the callbacks so the glue re-reads duration, position and buffer for the new
        // asset.
        progressTransportControlGlue?.playerAdapter?.let {
            it.callback.onDurationChanged(it)
            it.callback.onCurrentPositionChanged(it)
            it.callback.onBufferedPositionChanged(it)
        }

        youboraViewModel.setMetadata(asset, requireContext())

        checkIfNextAssetIsRestricted()
    }

}
