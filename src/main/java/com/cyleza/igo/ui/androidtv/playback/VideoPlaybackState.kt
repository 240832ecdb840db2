/*
 * Models each stage of playing a video as a closed set of variants; every variant carries the
 * Asset involved, plus any start or pause position, pause time, exception or progress value that
 * stage needs.
 */
package com.cyleza.igo.ui.androidtv.playback

import com.cyleza.igo.data.model.Asset
import java.time.LocalDateTime

sealed class VideoPlaybackState {
    data class Load(val asset: Asset) : VideoPlaybackState()
    data class Prepare(val asset: Asset, val startPosition: Long) : VideoPlaybackState()
    data class Play(val asset: Asset) : VideoPlaybackState()
    data class Pause(val asset: Asset, val position: Long, val eventTime: LocalDateTime) : VideoPlaybackState()
    data class End(val asset: Asset) : VideoPlaybackState()
    data class Error(val asset: Asset, val exception: Exception) : VideoPlaybackState()
    data class Stop(val asset: Asset, val playbackProgress: Int) : VideoPlaybackState()
}
