package com.cyleza.igo.ui.androidtv.playback

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.MediaTrack
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.IFragmentWithBackgroundImage
import com.cyleza.igo.ui.androidtv.fragments.PinFragment
import com.cyleza.igo.ui.androidtv.fragments.settings.TrackSettingsFragment
import com.cyleza.igo.ui.androidtv.viewmodels.RestrictionInfo
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@AndroidEntryPoint
class PlaybackFragment : Fragment(), IFragmentWithBackgroundImage {
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null

    private var trackSelectionHelper: TrackSelectionHelper? = null

    private var exoplayer: ExoPlayer? = null
    private lateinit var asset: Asset
    private var channelAsset: Asset? = null
    private lateinit var playbackProgressManager: PlaybackProgressManager

    private fun checkIfNextAssetIsRestricted() {
        // Restrictions apply only to programs with a known channel, and a blackout is checked
        // before parental rules.
        if (asset.type == Asset.Type.Prg && channelAsset != null) {//restriction apply only on program
            if (asset.blackouted == true) {
                showBlackoutInfo()
                return
            }
            val restrictionInfo: RestrictionInfo = parentalControlViewModel.getRestrictionInfo(asset, channelAsset)
            // Non-zero flags mean a restriction applies; once the PIN is confirmed, this fragment
            // instance skips the prompt.
            if (!isPinConfirmed && restrictionInfo.flags != 0) { //lock when pin isn't confirmed
                exoplayer?.pause() // Pause playback until the restriction is resolved
                if(userProfileViewModel.isAuthenticated.value != true){ //if use profile is unauthenticated
                    showLogInRequiredInfo()
                }
                else { //if user profile is authenticated
                    uiStateViewModel.pushState(
                        UIState.Pin(
                            title = ResourceUtils.getString(requireContext(), restrictionInfo.messageKey),
                            canGoToNextChannel = true,
                            listener = object : PinFragment.IPinFragmentSelectListener {
                                override fun onPinConfirmed() {
                                    isPinConfirmed = true
                                }
                                override fun onCancel() {
                                    //navigate to the previous fragment;
                                    findNavController().popBackStack()
                                }

                                override fun onGoToNextChannel() {
                                    val assetOfNextAvailableChannel = assetViewModel.assetOfNextAvailableChannel
                                    if(assetOfNextAvailableChannel != null) {
                                        findNavController().navigate(
                                            NavGraphDirections.actionToPlayback(
                                                assetOfNextAvailableChannel.id,
                                                PlaybackMode.WatchLive,switchChannel = false, switchDirection = ChannelSwitchDirection.Forward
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

    private var isPinConfirmed: Boolean = false

    private fun showLogInRequiredInfo() {
        // Popping removes this fragment, so the dialog is shown from the activity scope, which
        // outlives it.
        findNavController().popBackStack()//navigate back it remove current instance of fragment as well
        uiStateViewModel.runOnActivityScope {
            delay(500)// Wait briefly after popping the back stack before showing the dialog
            uiStateViewModel.pushState(
                UIState.Info(
                    title = ResourceUtils.getString(requireContext(),"atv.loginToPlay"),
                    text = ResourceUtils.getString(requireContext(),"atv.isAdultLoginToPlayInfo"),
                    okButtonText = ResourceUtils.getString(requireContext(),"atv.loginToPlay"),
                    cancelButtonText = ResourceUtils.getString(requireContext(),"atv.cancel"),
                    listener = ShowLogInRequiredInfoListener(this@PlaybackFragment)
                )
            )
        }

    }

    private fun showBlackoutInfo() {
        findNavController().popBackStack() //navigate back it remove current instance of fragment as well
        uiStateViewModel.runOnActivityScope {
            delay(500)
            uiStateViewModel.pushState(
                UIState.Info(
                    title = "",
                    text = ResourceUtils.getString(requireContext(),"atv.channelIsBlackouted"),
                    okButtonText = ResourceUtils.getString(requireContext(),"atv.ok"),
                    cancelButtonText = null,
                    listener = null
                )
            )
        }
    }

    private fun createMediaSession() {
        mediaSession = MediaSessionCompat(requireContext(), getString(R.string.app_name))

        // Create a MediaSessionConnector.
        mediaSessionConnector = MediaSessionConnector(mediaSession!!).also { mediaSessionConnector ->
            mediaSessionConnector.setQueueNavigator(SingleVideoQueueNavigator(requireContext(), asset, mediaSessionConnector.mediaSession))

            mediaSessionConnector.setMediaButtonEventHandler { player, mediaButtonEvent ->
                val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                // STOP is consumed and treated as a pause. Other keys return false so the
                // connector handles them as usual.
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

    private fun startPlaybackFromWatchProgress(startPosition: Long) {
        Timber.v("Starting playback from $startPosition")
        exoplayer?.let {
            // Seek before starting so playback begins at the saved position, not at the start.
            it.seekTo(startPosition)
            it.playWhenReady = true
        }
    }

    private fun selectSubtitles() {
        val currentSelectedSubtitleTrack = playbackViewModel.subtitlesLiveData.value?.find { it.isSelected }
        if (currentSelectedSubtitleTrack != null) {
            // Index 0 is the disabled track
            if (currentSelectedSubtitleTrack.index == 0) {
                trackSelectionHelper?.hideSubtitles()
            } else if (currentSelectedSubtitleTrack.index > 0) {
                // List index 0 is the "disabled" entry, so player subtitle tracks are shifted by
                // one: list index 3 selects track 2.
                trackSelectionHelper?.selectSubtitlesTrack(currentSelectedSubtitleTrack.index - 1)
            }
        } else {
            //If no subtitles selected - select disable track as default
            playbackViewModel.subtitlesLiveData.value?.apply {
                forEach {
                    // This only marks the disabled entry in the list; the helper is not called, so
                    // the player is not changed on this pass.
                    it.isSelected = it.index == 0
                }
            }
        }

        // Let the subtitle view receive player events
        exoplayer?.addListener(subtitleView as Player.Listener)
    }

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
        // This uses the selection captured before the default was applied, so a default chosen
        // above is not sent to the player until the next call.
        if (currentSelectedAudioTrack != null) {
            trackSelectionHelper?.selectAudioTrack(currentSelectedAudioTrack.index)
        }
    }

    private lateinit var isTrackSelectionMenuOpened : MutableLiveData<Boolean>

    fun showTrackSelectionFragment(trackType: MediaTrack.Type) {
        // With no activity the count is 0, so the menu is treated as closed.
        val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount ?: 0
        // Prevents stacking a second track menu; this tag must stay equal to the name passed to
        // addToBackStack below.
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
            // Nothing opens for an empty list or for track types other than Audio and Text.
            if((liveData?.value?.size ?: 0) > 0) {

                var trackSettingsFragment: Fragment = TrackSettingsFragment(liveData = liveData, trackType = trackType, isTrackSelectionMenuOpened = isTrackSelectionMenuOpened)

                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, trackSettingsFragment)
                    .addToBackStack("TrackSettingsFragment")
                    .setReorderingAllowed(true)
                    .commit()
                // isTrackSelectionMenuOpened is lateinit and must be assigned before this runs.
                isTrackSelectionMenuOpened.value = true
            }
        }
    }

    fun handleResumePressed() {
        // Only live playback with a known duration is handled; with C.TIME_UNSET the timeshift
        // arithmetic below would be meaningless.
        if (args.playbackMode == PlaybackMode.WatchLive && exoplayer != null && exoplayer?.duration != C.TIME_UNSET) {
            if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                // Distance behind the live edge, in ms. Example: duration 3,600,000 and position
                // 3,540,000 give 60,000 ms of timeshift.
                val currentTimeshift = exoplayer!!.duration - exoplayer!!.currentPosition
                val allowedTimeshift = uiStateViewModel.allowedTimeshiftSeconds(asset)
                val suggestedPresentationDelay = playbackProgressManager.getSuggestedPresentationDelay(exoplayer!!)

                // The allowed timeshift is in seconds, so it is converted to ms before the
                // suggested delay is added. Example: 30 s allowed and a 10,000 ms delay give a
                // 40,000 ms limit, so 60,000 ms behind triggers a seek to live. With no allowed
                // value this condition never triggers.
                val shouldSeekToSuggestedDelay = if (allowedTimeshift != null) (currentTimeshift > allowedTimeshift.toDuration(DurationUnit.SECONDS).inWholeMilliseconds + suggestedPresentationDelay) else false
                // A position below the suggested delay also sends playback back to live.
                val timeshiftOnTopOfCurrentTime = exoplayer!!.currentPosition < suggestedPresentationDelay

                if (shouldSeekToSuggestedDelay || timeshiftOnTopOfCurrentTime) {
                    seekToLive()
                }
            } else {
                // Without timeshift, resuming always returns to the live edge.
                seekToLive()
            }
        }
    }
}
