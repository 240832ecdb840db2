package com.cyleza.igo.ui.androidtv.playback

import android.widget.TextView
import androidx.leanback.animation.LogDecelerateInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.data.model.TimeMarker
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlaybackFragment :
    BaseVideoPlayerFragment(),
    IFragmentWithBackgroundImage {

    private var countdownJobAdEnding: Job? = null

    lateinit var asset: Asset

    private lateinit var isTrackSelectionMenuOpened: MutableLiveData<Boolean>

    private var tracks: Map<MediaTrack.Type, List<TrackSelectionHelper.TrackData>>? = null
    private var trackSelector: DefaultTrackSelector? = null

    private var trackSelectionHelper: TrackSelectionHelper? = null
    var exoplayer: ExoPlayer? = null

    private var isPlayingSeparateAd = false

    private fun checkAdEndingCountdownStarted() {
        // Only one countdown runs at a time: while the job is set (popup shown plus the 2 s after
        // it), further calls do nothing. It starts only for main content the user wants playing.
        if (countdownJobAdEnding == null && exoplayer?.isPlayingAd == false && exoplayer?.playWhenReady == true) {
            // The popup is only shown for Prg assets, while the fragment is resumed and the track
            // selection menu is not open.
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

                    // Clearing the job is what allows the next call to start a new countdown.
                    countdownJobAdEnding = null
                }
            }
        }
    }

    private fun updateAdEndingPopup(isVisible: Boolean) = lifecycleScope.launch {
        updateAdEndingPopupState(isVisible)
    }

    private fun animateUpSkipButton() {
        lifecycleScope.launch {
            var translationPx: Float = resources.getInteger(R.integer.playback_skip_button_small_translation_up)
                .toFloat()
            // Prg assets lift the skip button by the big offset, all others by the small one. Both
            // resource values are in dp.
            if (asset.type == Asset.Type.Prg) {
                translationPx = resources.getInteger(R.integer.playback_skip_button_big_translation_up).toFloat()
            }

            skipPopup.animate()
                .translationY(UiUtils.convertDpToPixels(requireContext(), translationPx))
                .setDuration(250)
                .setInterpolator(LogDecelerateInterpolator(100, 0))
        }
    }

    private fun animateDownSkipIntroButton() {
        lifecycleScope.launch {
            // Waits 300 ms before moving the button back down to its resting position.
            delay(300)
            skipPopup.animate()
                .translationY(UiUtils.convertDpToPixels(requireContext(), 0.0f))
                .setDuration(250)
                .setInterpolator(LogDecelerateInterpolator(100, 0))
        }
    }

    inner class PlayerEventListener : Player.Listener {
        private var lastTrackGroups: TrackGroupArray? = null

        override fun onPlayerError(error: PlaybackException) {
            Timber.w(error, "Playback error")
            playbackViewModel.onStateChange(VideoPlaybackState.Error(asset, error))
        }

        @Deprecated("TODO: Resolve deprecation")
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            val lastTrackGroups = lastTrackGroups
            // Repeated callbacks with the same group count and the same hash for the first group
            // are ignored. This keeps tracks from being fetched again and the subtitle and audio
            // choices from being reapplied.
            if (lastTrackGroups != null && lastTrackGroups.length == trackGroups.length &&
                lastTrackGroups.length > 0 && lastTrackGroups[0].hashCode() == trackGroups[0].hashCode()
            ) {
                return
            }
            this.lastTrackGroups = trackGroups

            tracks = trackSelectionHelper?.retrieveTracks(trackSelector?.currentMappedTrackInfo)

            playbackViewModel.onTracksChanged(tracks, asset.mediaTracks)

            // Runs after the view model has received the new track list.
            selectSubtitles()
            selectAudio()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Playback of a separate ad reports no state changes and leaves the parental limit
            // counter alone.
            if (isPlayingSeparateAd) {
                return
            }
            if (isPlaying) {
                // Trailers never count toward the parental playback limit.
                if (args.playbackMode != PlaybackMode.Trailer) {
                    parentalControlViewModel.startPlaybackLimitCounter()
                }
                playbackViewModel.onStateChange(VideoPlaybackState.Play(asset))
            } else {
                // Not playing because the stream finished reports End. Any other stop reports
                // Pause.
                if (exoplayer!!.playbackState == Player.STATE_ENDED) {
                    if (args.playbackMode != PlaybackMode.Trailer) {
                        parentalControlViewModel.stopPlaybackLimitCounter()
                    }
                    playbackViewModel.onStateChange(VideoPlaybackState.End(asset))
                } else {
                    if (args.playbackMode != PlaybackMode.Trailer) {
                        parentalControlViewModel.stopPlaybackLimitCounter()
                    }
                    // contentPosition leaves out ad time, so resuming lands at the right point in
                    // the content.
                    playbackViewModel.onStateChange(
                        VideoPlaybackState.Pause(
                            asset,
                            exoplayer!!.contentPosition,
                            uiStateViewModel.getCurrentTime()
                        )
                    )
                }
            }
        }
    }

    data class StandardizedTimeMarker(
        val startTimeMs: Long,
        val endTimeMs: Long,
        val type: TimeMarker.Type
    )
}
