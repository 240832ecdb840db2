package com.cyleza.igo.ui.androidtv.playback

/**
 * Keeps the concrete PlaybackFragment type so glue code can reach it through getFragment().
 */
class PlaybackFragmentGlueHost(private val playbackFragment: PlaybackFragment) : VideoSubtitlesSupportFragmentGlueHost(playbackFragment) {
    fun getFragment(): PlaybackFragment {
        return playbackFragment
    }
}
