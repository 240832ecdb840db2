/*
 * Bridges an ExoPlayer Player to the leanback PlayerAdapter callbacks. A nested listener turns
 * player events and SurfaceHolder events into Callback notifications, while a Handler loop reports
 * position and buffered position every updatePeriodMs. Duration, positions and seeks are delegated
 * to a PlaybackProgressManager instead of being read from the player. Seeks can be clamped near
 * the end of the content and, unless starting over, are followed 700 ms after the last seek by a
 * simulated D-pad center press through a keyed Debouncer. onAttachedToHost must run before
 * seeking, since it creates the debouncer that onDetachedFromHost shuts down.
 */
package com.cyleza.igo.ui.androidtv.playback;

import android.annotation.SuppressLint;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;
import androidx.leanback.R;
import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.media.SurfaceHolderGlueHost;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements {@link PlayerAdapter} using an {@link Player}.
 */
public final class ExtendedLeanbackPlayerAdapter extends PlayerAdapter implements Runnable {
    /**
     * With the end margin enabled, any target at or beyond contentDuration - 6000 ms is pulled
     * back to that point; e.g. duration 60000 and target 58000 give 54000.
     */
    private final long endSeekMarginMs = 6 * 1000; // 6 seconds

    static {
        ExoPlayerLibraryInfo.registerModule("goog.exo.leanback");
    }

    private final Context context;
    private final Handler handler;
    private final int updatePeriodMs;
    private final PlayerListener playerListener;
    private final PlaybackProgressManager playbackProgressManager;
    /**
     * Non-null only between onAttachedToHost and onDetachedFromHost, so any seek that reaches the
     * debounce step must happen while attached.
     */
    private Debouncer debouncer;


    private final Player player;
    private SurfaceHolderGlueHost surfaceHolderGlueHost;
    private @Nullable ErrorMessageProvider<? super PlaybackException> errorMessageProvider;
    private boolean hasSurface;
    private boolean lastNotifiedPreparedState;
    private boolean isEndSeekMarginEnabled;
    /**
     * While false, every seek schedules the delayed key press; it is unboxed in internalSeekTo, so
     * it must not be null when a seek runs.
     */
    Boolean isStartingOver  = false;
    /**
     * Creates a new leanback player adapter to forward changes from the {@code player} to a leanback
     * UI.
     *
     * @param context        The context.
     * @param player         The player to forward changes from.
     * @param updatePeriodMs The delay between player position updates, in milliseconds.
     */
    public ExtendedLeanbackPlayerAdapter(Context context, Player player, int updatePeriodMs,  PlaybackProgressManager playbackProgressManager) {
        this.context = context;
        this.player = player;
        this.updatePeriodMs = updatePeriodMs;
        this.playbackProgressManager = playbackProgressManager;
        // run() is posted to this looper: the constructing thread's if it has one, otherwise the
        // main thread.
        handler = Util.createHandlerForCurrentOrMainLooper();
        playerListener = new PlayerListener();
    }

    /**
     * Sets a {@link ErrorMessageProvider error message provider} for extracting a user visible error
     * message from an {@link PlaybackException unexpected exception} if playback fails.
     *
     * @param errorMessageProvider The error message provider.
     */
    public void setErrorMessageProvider(
            @Nullable
            ErrorMessageProvider<? super PlaybackException> errorMessageProvider) {
        this.errorMessageProvider = errorMessageProvider;
    }


    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        // Only surface hosts get surface callbacks; for any other host surfaceHolderGlueHost stays
        // null and isPrepared ignores the surface.
        if (host instanceof SurfaceHolderGlueHost) {
            surfaceHolderGlueHost = ((SurfaceHolderGlueHost) host);
            surfaceHolderGlueHost.setSurfaceHolderCallback(playerListener);
        }
        notifyStateChanged();
        player.addListener(playerListener);
        // A fresh debouncer is needed on each attach because detaching shuts the previous
        // scheduler down for good, and a shut-down executor rejects new tasks.
        debouncer = new Debouncer();
    }

    @Override
    public void onDetachedFromHost() {
        player.removeListener(playerListener);
        if (surfaceHolderGlueHost != null)
        {
            removeSurfaceHolderCallback(surfaceHolderGlueHost);
            surfaceHolderGlueHost = null;
        }
        hasSurface = false;
        Callback callback = getCallback();
        callback.onBufferingStateChanged(this, /* buffering= */ false);
        callback.onPlayStateChanged(this);
        maybeNotifyPreparedStateChanged(callback);
        // Cancels any pending key press and stops the scheduler thread; nulling it forces the next
        // attach to create a new one.
        debouncer.shutdown();
        debouncer = null;
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        // Removing first keeps at most one update loop queued, so enabling twice does not double
        // the update rate; disabling just stops the loop.
        handler.removeCallbacks(this); // Removes any existing callbacks.
        if (enabled) {
            handler.post(this);
        }
    }

    @Override
    public boolean isPlaying() {
        int playerState = player.getPlaybackState();
        return playerState != Player.STATE_ENDED
                && playerState != Player.STATE_IDLE
                && player.getPlayWhenReady();
    }

    @SuppressLint("WrongConstant")
    @Override
    public long getDuration() {
        return playbackProgressManager.provideDuration(player);
    }

    @Override
    public long getCurrentPosition() {
        return playbackProgressManager.provideCurrentPosition(player);
    }

    @Override
    public void play() {
        // From idle the player is prepared first; from ended it is sent back to the default
        // position of the current item, so play restarts it.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekToDefaultPosition(player.getCurrentMediaItemIndex());
        }
        // Only start playback if the play/pause command is available.
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.play();
            getCallback().onPlayStateChanged(this);
        }
    }

    @Override
    public void pause() {
        if (player.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)) {
            player.pause();
            getCallback().onPlayStateChanged(this);
        }
    }

    @Override
    public void seekTo(long newPositionMs) {
        internalSeekTo(newPositionMs, false);
    }

    public void forceSeekTo(long newPositionMs) {
        // Same path as seekTo but with the force flag set; the progress manager decides what the
        // flag changes.
        internalSeekTo(newPositionMs, true);
    }

    private void internalSeekTo(long newPositionMs, boolean forceSeek) {
        // The clamp applies only when the margin is enabled: with contentDuration 3600000, a
        // target of 3597000 becomes 3594000, while 3500000 passes through unchanged.
        long markTime = isEndSeekMarginEnabled && newPositionMs >= (player.getContentDuration() - endSeekMarginMs)
                ? player.getContentDuration() - endSeekMarginMs
                : newPositionMs;

        playbackProgressManager.seekToPosition(player, markTime, forceSeek);

        if (isStartingOver == false) {
            // Each seek replaces the pending task under the same key, so seeks at 0, 300 and 500
            // ms yield a single key press at about 1200 ms.
            debouncer.debounce("unpauseOnSeek", () -> {
                ExtendedLeanbackPlayerAdapter.this.simulateKeyPress();
            }, 700, TimeUnit.MILLISECONDS);
        }

    }

    private void simulateKeyPress() {
        // Runs on the debouncer's scheduler thread, which matters because Instrumentation's
        // synchronous key sending refuses to run on the main application thread; it sends a D-pad
        // center down and up.
        new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_CENTER);
    }

    public void setIsEndSeekMarginEnabled(boolean isEnabled) {
        this.isEndSeekMarginEnabled = isEnabled;
    }

    @Override
    public long getBufferedPosition() {
        return playbackProgressManager.provideBufferedPosition(player);
    }

    @Override
    public boolean isPrepared() {
        // Prepared means the player has left idle and, for a surface host, a surface is present;
        // without a surface host the surface is not checked.
        return player.getPlaybackState() != Player.STATE_IDLE
                && (surfaceHolderGlueHost == null || hasSurface);
    }

    @Override
    public void run() {
        Callback callback = getCallback();
        // Reports both positions, then reposts itself, repeating every updatePeriodMs until
        // setProgressUpdatingEnabled(false) removes it.
        callback.onCurrentPositionChanged(this);
        callback.onBufferedPositionChanged(this);
        handler.postDelayed(this, updatePeriodMs);
    }

    /* package */ void setVideoSurface(Surface surface) {
        hasSurface = surface != null;
        player.setVideoSurface(surface);
        maybeNotifyPreparedStateChanged(getCallback());
    }

    /* package */ void notifyStateChanged() {
        int state = player.getPlaybackState();
        Callback callback = getCallback();
        maybeNotifyPreparedStateChanged(callback);
        callback.onPlayStateChanged(this);
        callback.onBufferingStateChanged(this, state == Player.STATE_BUFFERING);
        if (state == Player.STATE_ENDED) {
            callback.onPlayCompleted(this);
        }
    }

    private void maybeNotifyPreparedStateChanged(Callback callback) {
        boolean isPrepared = isPrepared();
        if (lastNotifiedPreparedState != isPrepared) {
            lastNotifiedPreparedState = isPrepared;
            callback.onPreparedStateChanged(this);
        }
    }

    private static void removeSurfaceHolderCallback(SurfaceHolderGlueHost surfaceHolderGlueHost) {
        surfaceHolderGlueHost.setSurfaceHolderCallback(null);
    }

    /**
     * One object serves as both the player listener and the surface-holder callback, so a single
     * reference is added and removed.
     */
    private final class PlayerListener
            implements Player.Listener,  SurfaceHolder.Callback {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            setVideoSurface(holder.getSurface());
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            setVideoSurface(null);
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            notifyStateChanged();
        }

        @Override
        public void onPlayerError(PlaybackException exception) {
            Callback callback = getCallback();
            // A provider's pair supplies both code and message; without a provider, leanback's
            // lb_media_player_error string is formatted with the exception's error code and 0.
            if (errorMessageProvider != null) {
                Pair<Integer, String> errorMessage = errorMessageProvider.getErrorMessage(exception);
                callback.onError(ExtendedLeanbackPlayerAdapter.this, errorMessage.first, errorMessage.second);
            } else {
                @SuppressLint("WrongConstant") int errorMessageCode = exception.errorCode;

                callback.onError(
                        ExtendedLeanbackPlayerAdapter.this,
                        exception.errorCode,
                        context.getString(
                                R.string.lb_media_player_error, errorMessageCode, 0));
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Callback callback = getCallback();
            callback.onDurationChanged(ExtendedLeanbackPlayerAdapter.this);
            callback.onCurrentPositionChanged(ExtendedLeanbackPlayerAdapter.this);
            callback.onBufferedPositionChanged(ExtendedLeanbackPlayerAdapter.this);
        }

        @Override
        public void onPositionDiscontinuity(
                Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            Callback callback = getCallback();
            callback.onCurrentPositionChanged(ExtendedLeanbackPlayerAdapter.this);
            callback.onBufferedPositionChanged(ExtendedLeanbackPlayerAdapter.this);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Width is scaled by the pixel aspect ratio and rounded: width 720 with ratio 1.3333
            // reports 960, while the height is passed unchanged.
            int scaledWidth = Math.round(videoSize.width * videoSize.pixelWidthHeightRatio);
            getCallback()
                    .onVideoSizeChanged(
                            ExtendedLeanbackPlayerAdapter.this, scaledWidth, videoSize.height);
        }
    }

    /**
     * Keeps at most one pending task per key on a single scheduler thread; a new debounce for a
     * key cancels the previous task for that key.
     */
    public static class Debouncer {
        private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        private final ConcurrentMap<Object, Future<?>> delayedMap = new ConcurrentHashMap<>();

        public void debounce(Object key, Runnable runnable, long delay, TimeUnit unit) {
            // The task needs its own Future in order to remove itself, but that Future exists only
            // after schedule returns, so it is stored in this holder afterwards.
            final AtomicReference<Future<?>> self = new AtomicReference<>();
            // remove(key, self.get()) deletes the entry only while it still maps to this task, so
            // a newer task stored under the same key keeps its entry.
            self.set(scheduler.schedule(() -> {
                try {
                    runnable.run();
                } finally {
                    // This task's own entry is dropped after the task runs, whether the task
                    // returned or threw.
                    delayedMap.remove(key, self.get());
                }
            }, delay, unit));
            // put returns the task previously stored under the key; cancelling it with
            // interruption means an older task that has not started never runs.
            final Future<?> prev = delayedMap.put(key, self.get());
            if (prev != null) {
                prev.cancel(true);
            }
        }

        public void shutdown() {
            // shutdownNow discards waiting tasks and interrupts a running one; any later debounce
            // call is rejected.
            scheduler.shutdownNow();
        }
    }
}
