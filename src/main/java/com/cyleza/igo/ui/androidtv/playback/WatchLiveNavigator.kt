/*
 * Called with a resume flag, it pauses the fragment's player and navigates to playback of the
 * asset in WatchLive mode, passing the flag along.
 */
package com.cyleza.igo.ui.androidtv.playback

import androidx.navigation.fragment.findNavController

import com.google.android.exoplayer2.ExoPlayer
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.ui.androidtv.NavGraphDirections

class WatchLiveNavigator(
    private val fragment: PlaybackFragment,
    private val asset: Asset
) : (Boolean) -> Unit {
    override fun invoke(shouldResume: Boolean) {
        // Skipped when the fragment has no player; navigation still happens.
        fragment.exoplayer?.playWhenReady = false

        fragment.findNavController()
            .navigate(
                NavGraphDirections.actionToPlayback(
                    asset.id,
                    PlaybackMode.WatchLive,
                    shouldResume
                )
            )
    }
}
