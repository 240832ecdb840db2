/*
 * Connects the PIN dialog's three outcomes to the playback screen. Confirming runs the supplied
 * playback action with true, cancelling clears the fragment's channel-switch flag, and skipping
 * opens live playback of the next available channel.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.navigation.fragment.findNavController
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.fragments.PinFragment

class PlaybackFragmentChangePlayingAssetPinListener(
    private val playbackAction: (Boolean) -> Unit,
    private val fragment: PlaybackFragment,
) : PinFragment.IPinFragmentSelectListener {
    override fun onPinConfirmed() = playbackAction(true)

    override fun onCancel() {
        fragment.isSwitchingChannel = false
    }

    override fun onGoToNextChannel() {
        // When there is no next available channel nothing happens. Otherwise it navigates to that
        // channel in live mode, moving forward.
        fragment.assetViewModel.assetOfNextAvailableChannel?.let { nextChannel ->
            fragment.findNavController().navigate(
                NavGraphDirections.actionToPlayback(
                    nextChannel.id,
                    PlaybackMode.WatchLive,
                    false,
                    ChannelSwitchDirection.Forward,
                )
            )
        }
    }
}
