package com.cyleza.igo.ui.androidtv.playback

import android.widget.Button
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TimeMarker
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.utils.UiUtils.setVisible
import com.cyleza.igo.ui.androidtv.utils.formatSeries
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlaybackFragment : Hilt_PlaybackFragment(), IFragmentWithBackgroundImage {

    lateinit var asset: Asset

    var exoplayer: ExoPlayer? = null

    private var progressTransportControlGlue: ProgressTransportControlGlue<ExtendedLeanbackPlayerAdapter>? = null

    private var skipButton: Button? = null

    private var isTrackSelectionMenuOpened = MutableLiveData<Boolean>()

    private var timeMarkers: List<StandardizedTimeMarker>? = null

    private var countdownJobSkipIntro: Job? = null
    private var countdownJobSkipAd: Job? = null
    private var countdownJobAdBeginning: Job? = null

    private var nextEpisode: Asset? = null

    private fun checkSkipIntroCountdownStarted() {

        // A stored job means this countdown has already started, so later calls return here.
        // Nothing in this class clears this job, unlike the ad-beginning one.
        countdownJobSkipIntro?.let { return }

        // The popup starts only during main content, while playback is requested, for VOD assets,
        // with the fragment resumed and the track selection menu not open.
        if (exoplayer?.isPlayingAd == false && exoplayer?.playWhenReady == true && asset.type == Asset.Type.Vod && isResumed && isTrackSelectionMenuOpened.value != true) {
            countdownJobSkipIntro = lifecycleScope.launch {

                skipButton?.text =
                    ResourceUtils.getString(requireContext(), "atv.skipIntro")

                skipButton?.setOnClickListener {
                    skipIntro()
                }

                updateSkipPopup(true)

                delay(configurationViewModel.settings.skipIntroPopupVisibilityDuration)

                // After the first display period, the button follows the controls overlay, checked
                // every 500 ms, until lifecycleScope cancels the job.
                while (true) {
                    updateSkipPopup(isControlsOverlayVisible())
                    delay(500)
                }
            }
        }

    }

    private fun updateSkipPopup(isVisible: Boolean) =
        lifecycleScope.launch {
            skipButton?.setVisible(isVisible)
        }

    private fun skipIntro() {

        // With no markers the end time is 0, so no seek happens. Only a positive end time triggers
        // a seek.
        val endTimeMs = timeMarkers?.first { it.type == TimeMarker.Type.Intro }?.endTimeMs ?: 0L

        if (endTimeMs > 0)
        {
            hideControlsOverlay(true)

            progressTransportControlGlue?.playerAdapter?.seekTo(endTimeMs)
        }

    }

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

    private fun skipAd() {

        // Returns when there is no player. contentPosition is measured in main content, not
        // inserted ads.
        val currentTime = exoplayer?.contentPosition ?: return
        val advert = timeMarkers?.firstOrNull {
            // Both bounds are inclusive, so a position exactly at an advert's start or end counts
            // as inside it.
            it.type == TimeMarker.Type.Advert && it.startTimeMs <= currentTime && currentTime <= it.endTimeMs
        }
        if (advert != null) {
            val time = advert.endTimeMs

            hideControlsOverlay(true)

            progressTransportControlGlue?.playerAdapter?.seekTo(time)
        }
    }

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

    private fun updateAdBeginningPopup(isVisible: Boolean) =
        lifecycleScope.launch {
            adInfoPopup.setVisible(isVisible)
        }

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
            bingeWatchingPopup.setVisible(show)
            val bingeWatchingCounterLabel: TextView =
                bingeWatchingPopup.findViewById(R.id.binge_watching_counter_label)
            val bingeWatchingCounter: TextView =
                bingeWatchingPopup.findViewById(R.id.binge_watching_counter)
            val bingeWatchingSeriesDetails: TextView =
                bingeWatchingPopup.findViewById(R.id.binge_watching_series_details)
            val bingeWatchingTitle: TextView = bingeWatchingPopup.findViewById(R.id.binge_watching_title)
            // The template is split around its placeholder. For a template "Next in {n} s", the
            // label is "Next in " and the counter reads "5 s" when remainingSeconds is 5.
            val bingeWatchingCounterLabelText =
                ResourceUtils.getString(requireContext(), "atv.nextEpisodeBingeWatching")
                    .substringBefore("{")
            val bingeWatchingCounterText =
                "${remainingSeconds}${
                    ResourceUtils.getString(requireContext(), "atv.nextEpisodeBingeWatching")
                        .substringAfter("}")
                }"
            val bingeWatchingSeriesDetailsText = formatSeries(nextEpisode, requireContext(), true)
            // The episode subtitle is shown when present, otherwise the title.
            val bingeWatchingTitleText = nextEpisode.subtitle ?: nextEpisode.title
            bingeWatchingCounterLabel.text = bingeWatchingCounterLabelText
            bingeWatchingCounter.text = bingeWatchingCounterText
            bingeWatchingSeriesDetails.text = bingeWatchingSeriesDetailsText
            bingeWatchingTitle.text = bingeWatchingTitleText
        }
    }
}
