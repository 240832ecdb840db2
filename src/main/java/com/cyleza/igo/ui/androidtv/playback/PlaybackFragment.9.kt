package com.cyleza.igo.ui.androidtv.playback

import androidx.leanback.app.PlaybackSupportFragment
import androidx.leanback.widget.PlaybackTransportRowPresenterEx
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.fragments.PinFragment
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

// This file holds one part of the PlaybackFragment class: the code that switches the
// playing asset after a parental check, resolves the channel for an asset, sizes the seek
// increment, and runs the binge-watching countdown before the next episode.
// Members used here but declared in the other parts of the class:
//   private val args: PlaybackFragmentArgs
//   val assetViewModel: AssetViewModel
//   val configurationViewModel: ConfigurationViewModel
//   val uiStateViewModel: UIStateViewModel
//   private val userProfileViewModel: UserProfileViewModel
//   private val parentalControlViewModel: ParentalControlViewModel
//   private fun showLogInRequiredInfo()
//   private fun updateBingeWatchingPopup(isVisible: Boolean, secondsLeft: Int)
@Suppress("TooManyFunctions")
@AndroidEntryPoint
class PlaybackFragment : IFragmentWithBackgroundImage,
    PlaybackSupportFragment() {

    lateinit var asset: Asset
    private var countdownJobBingeWatching: Job? = null
    var exoplayer: ExoPlayer? = null

    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? =
        null

    private fun changePlayingAsset(
        asset: Asset,
        playbackAction: (grantedByPin: Boolean) -> Unit
    ) {
        lifecycleScope.launch {
            val channel = channel(asset)
            // Only programs need a channel. Other types go on to the parental check with a null
            // channel.
            if (asset.type == Asset.Type.Prg) {
                // It shouldn't be possible to play a program not assigned to any channel
                if (channel == null) {
                    return@launch
                }
            }

            val restrictionInfo = parentalControlViewModel.getRestrictionInfo(asset, channel)
            // Any set flag counts as a restriction.
            if (restrictionInfo.flags != 0) {
                // Paused so content does not keep playing behind the login or PIN prompt.
                exoplayer?.pause()

                if (userProfileViewModel.isAuthenticated().value != true) {
                    showLogInRequiredInfo()
                } else {
                    uiStateViewModel.pushState(
                        UIState.Pin(
                            ResourceUtils.getString(
                                requireContext(),
                                restrictionInfo.messageKey
                            ),
                            closeWindowAfterPinConfirmation = asset.type == Asset.Type.Prg && assetViewModel.getAssetOfNextAvailableChannel() != null,
                            object : PinFragment.IPinFragmentSelectListener {
                                override fun onPinConfirmed() {
                                    // True tells the action that a PIN granted access.
                                    playbackAction(true)
                                }

                                override fun onPinCancelled() {
                                    // Cancelling the PIN leaves playback through the back action.
                                    this@PlaybackFragment.requireActivity().onBackPressed()
                                }
                            }
                        )
                    )
                }
            } else {
                // No restriction, so the action runs without a PIN.
                playbackAction(false)
            }
        }
    }

    private var nextEpisode: Asset? = null

    /**
     * Null when the asset has no broadcast channel id or the flow ends without a value.
     */
    private suspend fun channel(asset: Asset) = asset.broadcastChannelId?.let {
        assetViewModel.asset(it).firstOrNull()
    }

    private fun setSeekInterval() {
        (progressTransportControlGlue?.playbackRowPresenter as? PlaybackTransportRowPresenterEx)?.let { ex ->
            val seekInterval = configurationViewModel.settings.seekInterval

            if (args.playbackMode == PlaybackMode.WatchLive) {
                if (asset.broadcastStartTime != null && asset.broadcastEndTime != null) {
                    // The live length includes the start margin, so one seek step matches the same
                    // real-time interval across the whole seekable range.
                    val duration = java.time.Duration.between(
                        asset.broadcastStartTime,
                        asset.broadcastEndTime
                    ).toMillis() + configurationViewModel.settings.livePlaybackStartMargin.inWholeMilliseconds

                    // The increment is a fraction of the whole length. For example, a 30 s
                    // interval over a 60-minute broadcast plus a 5-minute margin gives 30,000 /
                    // 3,900,000 ≈ 0.0077.
                    ex.defaultSeekIncrement =
                        seekInterval.inWholeMilliseconds.toFloat() / duration
                }
            } else {
                // The duration reads C.TIME_UNSET until the player knows it, so the increment
                // keeps its old value until then.
                exoplayer?.contentDuration?.let { duration ->
                    if (duration != C.TIME_UNSET)
                        ex.defaultSeekIncrement =
                            seekInterval.inWholeMilliseconds.toFloat() / duration
                }
            }
        }
    }

    private fun checkBingeWatchingCountdownStarted() {
        // A non-null job means a countdown is already running, so at most one runs at a time.
        if (countdownJobBingeWatching == null) {
            exoplayer?.let { player ->
                if (!player.isPlayingAd && player.playWhenReady && configurationViewModel.settings.bingeWatchingDelay.isPositive() && configurationViewModel.settings.bingeWatchingButtonDuration.isPositive()) {
                    if (asset.type == Asset.Type.Vod && !asset.nextEpisodeId.isNullOrBlank() && isResumed) {
                        var secsToStartNextEpisode =
                            configurationViewModel.settings.bingeWatchingButtonDuration.inWholeSeconds.toInt()
                        val timeLeft = player.contentDuration - player.contentPosition

                        /**
                         * If one second or less is left, don't show the binge
                         * watching popup at all
                         */
                        if ((timeLeft / 1000).toInt() <= 1)
                            // The division truncates, so anything under 2,000 ms left counts as 1
                            // second or less and shows no popup.
                            return@let

                        /**
                         * If less time is left than the countdown duration, shorten the
                         * countdown to fit the time left
                         */
                        if ((timeLeft / 1000).toInt() - 1 < secsToStartNextEpisode)
                            // Shortens the countdown to one second less than the whole seconds
                            // left. For example, with 5,400 ms left and a 10 s button duration,
                            // the countdown runs from 4.
                            secsToStartNextEpisode = (timeLeft / 1000).toInt() - 1

                        Timber.d("Create binge watching countdown timer...")
                        countdownJobBingeWatching = lifecycleScope.launch {
                            nextEpisode =
                                assetViewModel.asset(asset.nextEpisodeId!!).firstOrNull()

                            /**
                             * If the next episode cannot be played, don't show the binge watching
                             * button.
                             */
                            nextEpisode?.let {
                                if (!uiStateViewModel.canPlay(it)) {
                                    // Cancelling leaves the field set, so the check at the top
                                    // does not start another countdown for this asset.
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
                                // The controls are hidden and disabled on every tick so they
                                // cannot come back during the countdown.
                                hideControlsOverlay(true)
                                setControlsOverlayEnabled(false)
                                updateBingeWatchingPopup(
                                    isVisible = true,
                                    secondsLeft = secsLeft
                                )
                                delay(1.seconds)
                            }
                            // Cleared before the next episode starts so a new countdown can begin
                            // for it.
                            countdownJobBingeWatching = null
                            updateBingeWatchingPopup(isVisible = false, secondsLeft = 0)
                            setControlsOverlayEnabled(true)
                            Timber.d("Starting the next episode...")
                            // The next episode starts in its own coroutine, separate from the
                            // countdown job.
                            lifecycleScope.launch(Dispatchers.Main) {
                                startNextEpisode(this@PlaybackFragment)
                            }
                        }
                    }
                }
            }
        }
    }
}
