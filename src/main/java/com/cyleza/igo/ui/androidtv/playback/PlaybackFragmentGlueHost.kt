package com.cyleza.igo.ui.androidtv.playback

/**
 * Keeps the concrete PlaybackFragment type so glue code can reach it through fragment.
 */
class PlaybackFragmentGlueHost(private val playbackFragment: PlaybackFragment) : VideoSubtitlesSupportFragmentGlueHost(playbackFragment) {
    val fragment: PlaybackFragment
        get() = playbackFragment
}
