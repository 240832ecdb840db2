/*
 * Names the four playback modes a caller passes to actionToPlayback.
 */
package com.cyleza.igo.ui.androidtv.playback

enum class PlaybackMode {
    Watch,
    WatchLive,
    Resume,
    Trailer
}
