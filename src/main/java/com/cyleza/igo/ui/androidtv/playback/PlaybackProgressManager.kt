package com.cyleza.igo.ui.androidtv.playback

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.TimeMarker
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Settings
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps between the player timeline and a broadcast timeline that starts at broadcastStartTime, for
 * WatchLive while no ad plays. asset must be set before any method is called.
 */
class PlaybackProgressManager(
    private val context: Context,
    private val settings: Settings,
    private val uiStateViewModel: UIStateViewModel,
    private val playbackMode: PlaybackMode,
) {
    lateinit var asset: Asset
    var isTimeshifted = MutableStateFlow(false)
    var timeMarkers: List<PlaybackFragment.StandardizedTimeMarker> = listOf()
    var isSeekForwardEnabled = true

    private val defaultPresentationDelay: Duration = 25.seconds
    private var lastCurrentPosition = 0L


    /**
     * Returns -1 when the length is unknown. With timeshift the start margin is added, e.g. a 60
     * min broadcast with a 5 min margin gives 65 min.
     */
    fun provideDuration(player: Player): Long {
        return if (playbackMode == PlaybackMode.WatchLive && !player.isPlayingAd) {
            if (asset.broadcastStartTime != null && asset.broadcastEndTime != null) {
                val liveDuration =
                    java.time.Duration.between(asset.broadcastStartTime, asset.broadcastEndTime).toMillis()
                if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                    liveDuration + settings.livePlaybackStartMargin.inWholeMilliseconds
                } else {
                    liveDuration
                }
            } else {
                -1L
            }
        } else {
            val actualDuration = player.duration
            if (actualDuration != C.TIME_UNSET) actualDuration else -1L
        }
    }

    fun provideCurrentPosition(player: Player): Long {
        return if (playbackMode == PlaybackMode.WatchLive && !player.isPlayingAd) {
            if (asset.broadcastStartTime != null) {
                if (player.playbackState == Player.STATE_READY && !player.playWhenReady) {
                    // paused while ready: keep returning the last known current position
                    return lastCurrentPosition
                }

                val liveCurrentPosition =
                    java.time.Duration.between(asset.broadcastStartTime, uiStateViewModel.currentTime)
                        .toMillis()
                // This is how far playback sits behind the player's live edge. With timeshift, 40
                // min into the broadcast, 2 min behind the edge and a 5 min margin, the position
                // is 40 - 2 + 5 = 43 min.
                val livePlaybackOffset = player.duration - player.currentPosition
                val currentPosition =
                    if (uiStateViewModel.isTimeshiftEnabled(asset)) liveCurrentPosition - livePlaybackOffset + settings.livePlaybackStartMargin.inWholeMilliseconds else liveCurrentPosition

                lastCurrentPosition = currentPosition
                return currentPosition
            } else {
                0L
            }
        } else {
            // An idle player has no meaningful position, so this returns -1.
            if (player.playbackState == Player.STATE_IDLE) -1L else player.currentPosition
        }
    }

    fun provideBufferedPosition(player: Player): Long {
        // In live mode the buffered position is the live edge: the time elapsed since broadcast
        // start, plus the margin when timeshift is on.
        if (playbackMode == PlaybackMode.WatchLive && asset.broadcastStartTime != null && !player.isPlayingAd) {
            val now = uiStateViewModel.currentTime
            val currentLiveTime = java.time.Duration.between(asset.broadcastStartTime, now).toMillis()
            return if (uiStateViewModel.isTimeshiftEnabled(asset)) {
                currentLiveTime + settings.livePlaybackStartMargin.inWholeMilliseconds
            } else {
                currentLiveTime
            }
        }
        return player.bufferedPosition
    }

    private fun seekPlayer(forceSeek: Boolean, player: Player, seekPositionMs: Long) {
        // When isSeekForwardEnabled is false, seeks ahead of the content position are dropped
        // unless forceSeek is set.
        if (!forceSeek && !isSeekForwardEnabled && seekPositionMs > player.contentPosition)
            return

        player.seekTo(player.currentMediaItemIndex, seekPositionMs)
    }

    fun seekToPosition(player: Player, desiredPositionMs: Long, forceSeek: Boolean = false) {
        var desiredAbsolutePositionMs = desiredPositionMs

        // Only the earliest advert that starts after the current position limits the seek.
        if (asset.adProtectionEnabled == true) {
            // never seek past the next advert
            timeMarkers
                .filter { it.type == TimeMarker.Type.Advert }
                .sortedBy { it.startTimeMs }
                .firstOrNull { it.startTimeMs > provideCurrentPosition(player) }
                ?.let { nextAdvertTimeMarker ->
                    if (desiredPositionMs > nextAdvertTimeMarker.startTimeMs) {
                        desiredAbsolutePositionMs = nextAdvertTimeMarker.startTimeMs
                    }
                }
        }

        if (playbackMode == PlaybackMode.WatchLive) {
            // A live seek does nothing unless timeshift is enabled, the broadcast start is known
            // and the player duration is set.
            if (uiStateViewModel.isTimeshiftEnabled(asset) && asset.broadcastStartTime != null && player.duration != C.TIME_UNSET) {
                isTimeshifted.value = true

                val desiredRelativePositionMs = if (desiredAbsolutePositionMs >= 0) {
                    desiredAbsolutePositionMs
                } else {
                    0L
                }
                val broadcastStartTimeWithMargin =
                    asset.broadcastStartTime!!.minusSeconds(settings.livePlaybackStartMargin.inWholeSeconds)
                // This is the distance back from now. With a 5 min margin, now 40 min after start
                // and a 10 min target, it is 45 - 10 = 35 min, so the player seeks to duration
                // minus 35 min.
                val desiredAbsolutePositionWithMarginMs =
                    java.time.Duration.between(broadcastStartTimeWithMargin, uiStateViewModel.currentTime).toMillis() - desiredRelativePositionMs
                var desiredPlayerPositionMs =
                    player.duration - desiredAbsolutePositionWithMarginMs

                val suggestedPresentationDelayMs = getSuggestedPresentationDelay(player)


                // Rewind is capped at allowedTimeshiftSeconds plus the presentation delay. A null
                // allowance means no cap.
                uiStateViewModel.allowedTimeshiftSeconds(asset)?.seconds?.inWholeMilliseconds?.let { maxRewindEnabledMs ->
                    if (desiredAbsolutePositionWithMarginMs > maxRewindEnabledMs + suggestedPresentationDelayMs) {
                        desiredPlayerPositionMs =
                            player.duration - maxRewindEnabledMs - suggestedPresentationDelayMs

                        tryDisplayStartOverAlert(desiredAbsolutePositionMs)
                    }
                }

                // The target can never be earlier than one presentation delay into the player
                // window.
                if (desiredPlayerPositionMs < suggestedPresentationDelayMs) {
                    desiredPlayerPositionMs = suggestedPresentationDelayMs

                    tryDisplayStartOverAlert(desiredAbsolutePositionMs)
                }

                // we can't go more than PRESENTATION_DELAY on timeline to display "Live" broadcast
                if (desiredPlayerPositionMs > player.duration - suggestedPresentationDelayMs) {
                    desiredPlayerPositionMs =
                        player.duration - suggestedPresentationDelayMs

                    // Clamping to the live limit counts as being back at live, not timeshifted.
                    isTimeshifted.value = false
                }

                seekPlayer(forceSeek, player, desiredPlayerPositionMs)
            }
        } else {
            seekPlayer(forceSeek, player, desiredAbsolutePositionMs)
        }
    }

    /**
     * Uses the DASH manifest's suggestedPresentationDelayMs when it is set, otherwise 25 s.
     */
    fun getSuggestedPresentationDelay(player: Player): Long {
        val defaultSuggestedPresentationDelay = defaultPresentationDelay.inWholeMilliseconds
        return if (player.currentManifest is DashManifest) {
            val dashManifest = player.currentManifest as DashManifest
            if (dashManifest.suggestedPresentationDelayMs != C.TIME_UNSET) {
                dashManifest.suggestedPresentationDelayMs
            } else {
                defaultSuggestedPresentationDelay
            }
        } else {
            defaultSuggestedPresentationDelay
        }
    }

    /**
     * The toast shows only when the requested position lies within the start margin, which is the
     * very beginning of the broadcast.
     */
    private fun tryDisplayStartOverAlert(currentPosition: Long) {
        if (currentPosition <= settings.livePlaybackStartMargin.inWholeMilliseconds) {
            uiStateViewModel.displayToastMessage(ResourceUtils.getString(context, "atv.startOverWarning"))
        }
    }
}
