/*
 * Receives each VideoPlaybackState change, and onDestroy does nothing unless overridden.
 */
package com.cyleza.igo.ui.androidtv.playback

interface PlaybackStateListener {
    fun onChanged(state: VideoPlaybackState)

    fun onDestroy() {}
}
