/*
 * Adapts the subtitle fragment to Leanback's SurfaceHolderGlueHost so playback glue can attach
 * surface callbacks, while all other host behaviour comes from the superclass.
 */
package com.cyleza.igo.ui.androidtv.playback;

import android.view.SurfaceHolder;

import androidx.leanback.app.PlaybackSupportFragmentGlueHost;
import androidx.leanback.media.SurfaceHolderGlueHost;

public class VideoSubtitlesSupportFragmentGlueHost extends PlaybackSupportFragmentGlueHost
        implements SurfaceHolderGlueHost {
    private final VideoSubtitleSupportFragment mFragment;

    public VideoSubtitlesSupportFragmentGlueHost(VideoSubtitleSupportFragment fragment) {
        super(fragment);
        mFragment = fragment;
    }

    @Override
    public void setSurfaceHolderCallback(SurfaceHolder.Callback callback) {
        // The fragment replays surfaceCreated if its surface already exists, so the glue can
        // attach at any time.
        mFragment.setSurfaceHolderCallback(callback);
    }
}
