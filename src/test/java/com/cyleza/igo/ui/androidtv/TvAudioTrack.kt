package com.cyleza.igo.ui.androidtv

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The TV's audio output (robolectric.properties names it for every test): it plays what it is given
 * in time, on the app's clock. Robolectric's AudioTrack counts every frame written as played at once,
 * so a player timed by its audio would run through a content as fast as it loads.
 */
@Implements(AudioTrack::class)
class TvAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var lastCheck = 0L

    /** The frames played while playing since the last look, no more than were written. */
    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedFrames += (now - lastCheck) * track.sampleRate / 1000
        lastCheck = now
        playedFrames = minOf(playedFrames, super.getPlaybackHeadPosition().toLong())
        return playedFrames.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        lastCheck = SystemClock.uptimeMillis()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0
    }
}
