package com.cyleza.igo.ui.androidtv.playback

import android.widget.ImageView
import androidx.leanback.app.VideoSupportFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.exoplayer2.C.TIME_UNSET
import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.isCatchup
import com.cyleza.igo.data.model.extensions.isRecorded
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.utils.background
import com.cyleza.igo.ui.androidtv.utils.photo
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Leanback video fragment that drives playback of one asset and handles skip, start-over, live,
 * episode and channel-switch actions.
 */
@AndroidEntryPoint
class PlaybackFragment : VideoSupportFragment(), IFragmentWithBackgroundImage {

    // region Asset

    internal lateinit var asset: Asset

    // endregion

    // region Player

    @Inject
    internal lateinit var playbackProgressManager: PlaybackProgressManager

    internal var exoplayer: ExoPlayer? = null

    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? = null

    private var backgroundImageView: ImageView? = null

    // region Actions
    fun skipBackward() {
        progressTransportControlGlue?.run {
            // Clamped at 0. From a position of 10 s, skipping back seeks to 0 rather than to
            // -20000 ms.
            playerAdapter.seekTo(
                (currentPosition - 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds).coerceAtLeast(0L)
            )
        }
    }

    fun skipForward() {
        progressTransportControlGlue?.run {
            // Clamped at the glue's duration, so a skip near the end stops at the end.
            playerAdapter.seekTo(
                (currentPosition + 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds).coerceAtMost(this.duration)
            )
        }
    }

    fun startOver() {
        // Catch-up and recorded assets both skip the recorded-stream margin at the start, and
        // anything else starts at 0.
        var minStartMargin: Long = if (asset.isCatchup(uiStateViewModel.currentMinute)) {
            configurationViewModel.settings.recordedStreamStartMargin
                .inWholeMilliseconds
        } else if (asset.isRecorded()) {
            configurationViewModel.settings.recordedStreamStartMargin
                .inWholeMilliseconds
        } else {
            0L
        }

        // In case if we are on live stream, customize startMargin
        if (args.playbackMode == PlaybackMode.WatchLive) {
            // Live playback overrides the margin above, whatever the asset type.
            minStartMargin = configurationViewModel.settings.livePlaybackStartMargin
                .inWholeMilliseconds
        }

        // The flag is raised only around this forced seek so the adapter can tell a start-over
        // jump from a normal seek, then lowered straight after.
        progressTransportControlGlue?.playerAdapter?.isStartingOver = true
        progressTransportControlGlue?.playerAdapter?.forceSeekTo(minStartMargin)
        progressTransportControlGlue?.playerAdapter?.isStartingOver = false
    }

    fun handlePausePressed() {
        if (args.playbackMode == PlaybackMode.WatchLive) {
            // Pausing marks the stream as timeshifted only for live playback with a known duration
            // and timeshift enabled for this asset.
            if (exoplayer != null && exoplayer!!.duration != TIME_UNSET) {
                if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    playbackProgressManager.isTimeshifted().value = true
                }
            }
        }
    }

    fun seekToLive() {
        if (args.playbackMode != PlaybackMode.WatchLive) return

        lifecycleScope.launch {
            // An unknown duration (TIME_UNSET) means there is no seekable window yet, so nothing
            // is done.
            exoplayer?.let { player ->
                if (player.duration == TIME_UNSET) return@launch

                // Lands slightly behind the live edge. For example, a duration of 600000 ms with a
                // 30000 ms suggested delay seeks to 570000 ms.
                player.seekTo(
                    player.duration - playbackProgressManager.getSuggestedPresentationDelay(
                        player
                    )
                )
                playbackProgressManager.isTimeshifted().value = false
                // Suspends until the view model has an asset. The UI is rebuilt only when the
                // programme now airing differs from the one shown.
                val closestAsset = assetViewModel.asset.first()
                if (asset.id != closestAsset.id) {
                    updatePlaybackUi(closestAsset)
                }
            }
        }
    }

    fun playPreviousEpisode() {
        asset.previousEpisodeId?.let {
            changePlayingAsset(asset) { fromStart ->
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = it,
                        playbackMode = if (uiStateViewModel.canResume(asset)) PlaybackMode.Resume else PlaybackMode.Watch,
                        playAssetFromBeginning = fromStart
                    )
                )
            }
        }
    }

    fun playNextEpisode() {
        asset.nextEpisodeId?.let {
            changePlayingAsset(asset) { fromStart ->
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = it,
                        playbackMode = if (uiStateViewModel.canResume(asset)) PlaybackMode.Resume else PlaybackMode.Watch,
                        playAssetFromBeginning = fromStart
                    )
                )
            }
        }
    }

    // endregion

    // region Channel Switching

    internal var isSwitchingChannel: Boolean = false

    fun switchToPreviousChannel() {
        assetViewModel.channelSwitchAssets.first?.let { channel ->

            if (isSwitchingChannel) return
            // Set before the asset change starts, so repeated presses are ignored until the flag
            // is cleared.
            isSwitchingChannel = true
            changePlayingAsset(channel) { fromStart ->
                setBackgroundImage(channel)
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = channel.id,
                        playbackMode = PlaybackMode.WatchLive,
                        playAssetFromBeginning = fromStart,
                        channelSwitchDirection = ChannelSwitchDirection.Backward
                    )
                )
            }
        }
    }

    fun switchToNextChannel() {
        assetViewModel.channelSwitchAssets.second?.let { channel ->
            if (isSwitchingChannel) return
            // Same guard as the backward switch.
            isSwitchingChannel = true
            changePlayingAsset(channel) { fromStart ->
                setBackgroundImage(channel)
                findNavController().navigate(
                    NavGraphDirections.actionToPlayback(
                        assetId = channel.id,
                        playbackMode = PlaybackMode.WatchLive,
                        playAssetFromBeginning = fromStart,
                        channelSwitchDirection = ChannelSwitchDirection.Forward
                    )
                )
            }
        }
    }

    private fun setBackgroundImage(asset: Asset) {
        val width = resources.getInteger(R.integer.asset_background_image_width)
        val height = resources.getInteger(R.integer.asset_background_image_height)
        // The background image is preferred and the photo is the fallback. If neither exists, or
        // the view is absent, nothing is loaded.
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

            // Runs after every result branch, including ones that are neither success nor failure.
            progressBarManager.hide()
        }
    }

    // endregion
}
