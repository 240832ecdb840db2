/*
 * Suspends while the fragment plays its next episode, adding no logic of its own.
 */
package com.cyleza.igo.ui.androidtv.playback

internal suspend fun PlaybackFragment.playNextAfterCountdown() {
    playNextEpisode()
}
