/*
 * Suspends and returns the player progress from getPlayerProgress, adding nothing else.
 */
package com.cyleza.igo.ui.androidtv.playback

internal suspend fun PlaybackFragment.playerProgressOnStart(): Int {
    return getPlayerProgress()
}
