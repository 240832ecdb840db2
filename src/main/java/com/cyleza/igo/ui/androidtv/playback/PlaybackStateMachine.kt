/*
 * Single-method contract for being handed a new VideoPlaybackState.
 */
package com.cyleza.igo.ui.androidtv.playback

interface PlaybackStateMachine {
    fun onStateChange(state: VideoPlaybackState)
}
