/*
 * Refreshes the playback UI for a newly reported asset only when playback is not timeshifted, the
 * player is not paused, and the id differs.
 */
package com.cyleza.igo.ui.androidtv.playback

import com.cyleza.igo.data.model.Asset

internal suspend fun PlaybackFragment.onPlaybackAssetChanged(asset: Asset) {
    if (playbackProgressManager.isTimeshifted.value) return
    // A null player makes this comparison false, so it does not stop the update.
    if (exoplayer?.isPlaying == false) return
    if (this.asset.id != asset.id) {
        updatePlaybackUi(asset)
    }
}
