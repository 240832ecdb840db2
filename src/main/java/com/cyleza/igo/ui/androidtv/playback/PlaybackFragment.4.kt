package com.cyleza.igo.ui.androidtv.playback

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.clear
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.data.LiveAdvertTimeMarker
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PlaybackFragment : Hilt_PlaybackFragment(), IFragmentWithBackgroundImage {
    @Inject
    lateinit var playbackProgressManager: PlaybackProgressManager

    private val uiPlaybackStateListener = object : PlaybackStateListener {
        override fun on(playWhenReady: Boolean, playbackStatus: PlaybackStatus) {
            this@PlaybackFragment.onPlaybackStateChanged(playWhenReady, playbackStatus)
        }

        override fun onProgress(progress: Long, buffer: Long, duration: Long) {
            this@PlaybackFragment.onPlaybackProgress(progress, buffer, duration)
        }
    }

    private val liveAdvertTimeMarkersObserver = Observer<List<LiveAdvertTimeMarker>> { }

    var exoplayer: ExoPlayer? = null

    lateinit var asset: Asset
    private var channelAsset: Asset? = null

    private var returnFromHomescreen = false

    private var countdownJob: Job? = null
    private var monitorProgramEnd: Job? = null
    private var countdownJobBingeWatching: Job? = null
    private var countdownJobSkipIntro: Job? = null

    private var backgroundImageView: ImageView? = null

    override fun onStart() {
        Timber.d("onStart 0x%08X", hashCode())

        super.onStart()

        lifecycleScope.launch {
            // Trailers skip content acquisition and play without a DRM license request; every
            // other mode needs a successful acquireContent first.
            val drmLicenseRequestInfo = if (args.playbackMode == PlaybackMode.Trailer) {
                null
            } else {
                when (val result = playbackViewModel.acquireContent()) {
                    is Result.Failure -> {
                        // On failure the fragment leaves the back stack before the error is
                        // reported, and setup stops here.
                        findNavController().popBackStack()
                        uiStateViewModel.handleResultError(result)
                        return@launch
                    }
                    is Result.Success -> {
                        // Both cap callbacks react the same way, by jumping back to the live edge.
                        playbackViewModel.setupCap({
                            seekToLive()
                        }, {
                            seekToLive()
                        })

                        result.value
                    }
                    else -> null
                }
            }

            asset = assetViewModel.asset.first()

            // Trailers bypass the canPlay check; other modes close the screen if the asset is not
            // playable.
            if (args.playbackMode != PlaybackMode.Trailer && !uiStateViewModel.canPlay(asset)) {
                findNavController().popBackStack()
                return@launch
            }

            // An asset without a video URI is fetched again by id so the player has something to
            // load.
            if (asset.videoUri == null) {
                asset = assetViewModel.asset(asset.id).first()
            }

            channelAsset = channel(asset)
            // A program asset needs its channel; without one, setup stops and no player is
            // created.
            if (asset.type == Asset.Type.Prg && channelAsset == null)
                return@launch

            logoImageView.visibility = if (asset.type == Asset.Type.Vod)
                View.VISIBLE
            else
                View.GONE

            playbackProgressManager.setAsset(asset)
            youboraViewModel.setMetadata(asset, requireContext())

            createMediaSession()

            initializePlayer(drmLicenseRequestInfo)

            setupAdditionalRows()

            // Posted so the enter transition starts only after the view has been laid out.
            requireView().post {
                startPostponedEnterTransition()
            }

            if (args.playbackMode == PlaybackMode.WatchLive) {
                playbackViewModel.liveAdvertTimeMarkers.observe(
                    viewLifecycleOwner,
                    liveAdvertTimeMarkersObserver
                )
            }

            setBackgroundImage(asset)
        }

        // Only live playback gets the program-end monitor; the setup coroutine above runs either
        // way.
        if (args.playbackMode != PlaybackMode.WatchLive)
            return

        // Jump back to live once the time-shifted position has passed the end of the program.
        monitorProgramEnd = lifecycleScope.launch {
            while (true) {
                exoplayer?.let { player ->
                    if (player.duration == C.TIME_UNSET || !playbackProgressManager.isTimeshifted.value)
                        return@let

                    // E.g. duration 3,600,000 ms and position 3,300,000 ms gives 300 s behind
                    // live, so the watched moment is currentTime minus 300 s.
                    val timeToMovePast = (player.duration - player.currentPosition).milliseconds
                    val timeWatchesMovePast =
                        uiStateViewModel.currentTime.minusSeconds(timeToMovePast.inWholeSeconds)

                    if (timeWatchesMovePast > asset.broadcastEndTime) {
                        Timber.d("Auto seeking player to live program!")
                        seekToLive()
                    }
                }
                // Polled every 10 s, so the jump to live can come up to about 10 s after the
                // program ends.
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

        returnFromHomescreen = true
    }

    override fun onStop() {
        Timber.d("onStop 0x%08X", hashCode())

        super.onStop()

        // All jobs are cancelled here; onStart launches the program-end monitor again.
        countdownJob?.cancel()
        countdownJob = null

        monitorProgramEnd?.cancel()
        monitorProgramEnd = null

        countdownJobBingeWatching?.cancel()
        countdownJobBingeWatching = null

        countdownJobSkipIntro?.cancel()
        countdownJobSkipIntro = null

        if (args.playbackMode == PlaybackMode.WatchLive)
            playbackViewModel.liveAdvertTimeMarkers.removeObserver(liveAdvertTimeMarkersObserver)

        lifecycleScope.launch { destroyPlayer() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState 0x%08X", hashCode())

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView 0x%08X", hashCode())

        // Cancels any pending Coil image request for the background view.
        backgroundImageView?.let {
            it.clear()
        }

        super.onDestroyView()

        playbackViewModel.removePlaybackStateListener(uiPlaybackStateListener)
    }
}
