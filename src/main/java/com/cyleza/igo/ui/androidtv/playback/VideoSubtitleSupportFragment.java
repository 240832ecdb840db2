/*
 * Builds a Leanback playback screen that stacks a video SurfaceView, a logo image, an ExoPlayer
 * SubtitleView and three inflated popups around the standard playback controls, and hands each
 * view out through a getter. Surface events from the SurfaceView's holder are forwarded to one
 * externally supplied callback. mState records whether a surface currently exists, so a callback
 * set after creation still receives surfaceCreated. onVideoSizeChanged resizes the surface so the
 * whole video fits inside the fragment's view. setControlsOverlayEnabled can suppress the controls
 * overlay, and onDestroyView drops the surface reference and resets the state.
 */
package com.cyleza.igo.ui.androidtv.playback;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.app.PlaybackSupportFragment;
import androidx.leanback.app.PlaybackSupportFragmentEx;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import com.cyleza.igo.ui.androidtv.R;

public class VideoSubtitleSupportFragment extends PlaybackSupportFragmentEx {

    /**
     * The two values mState can hold; SURFACE_CREATED is set only between the holder's
     * surfaceCreated and surfaceDestroyed events.
     */
    static final int SURFACE_NOT_CREATED = 0;
    static final int SURFACE_CREATED = 1;

    SurfaceView mVideoSurface;
    ImageView mLogoImageView;
    /**
     * The single receiver of forwarded surface events; it may be null, and every forward checks
     * for that first.
     */
    SurfaceHolder.Callback mMediaPlaybackCallback;
    SubtitleView mSubtitleView;
    LinearLayout mBingeWatchingPopup;
    LinearLayout mSkipPopup;
    LinearLayout mAdInfoPopup;
    /**
     * Read only once, in onCreateView, so it must be assigned before the view is created; a null
     * or empty value skips loading the logo entirely.
     */
    String playerLogoUrl;

    /**
     * When false, showControlsOverlay drops every request to show the overlay.
     */
    boolean mIsControlsOverlayEnabled = true;
    int mState = SURFACE_NOT_CREATED;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass builds the Leanback root whose existing children are the playback
        // controls; every view added below is layered relative to them.
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        // Without a root there is nothing to attach views to, so the fragment shows no view.
        if (root == null) {
            return null;
        }

        root.setBackgroundColor(Color.BLACK);

        // Add Subtitle View above video
        mSubtitleView = new SubtitleView(requireContext());
        mSubtitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // Bottom padding scaled by the user's caption font scale
        int balancedSpace = (int) (getUserCaptionFontScale(mSubtitleView) * 1080.0f * 0.0533f);
        // The padding is in raw pixels, not dp: at font scale 1.0 it is 1080 × 0.0533 = 57.564,
        // truncated to 57 px, and at scale 1.5 it is 86.346, truncated to 86 px.
        mSubtitleView.setPaddingRelative(0,0,0,balancedSpace);
        // Index 0 places the subtitle view beneath the controls the superclass already added, so
        // the controls draw over the subtitles.
        root.addView(mSubtitleView, 0);

        mLogoImageView = new ImageView(requireContext());
        // Sizes are given in dp and converted per device; at density 2.0 the 160 × 35 dp box
        // becomes 320 × 70 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            convertDpToPixels(requireContext(),160f),
            convertDpToPixels(requireContext(),35f)
        );
        // The 51 dp top margin and 41 dp right margin, combined with TOP | END gravity, pin the
        // logo near the upper end corner.
        layoutParams.setMargins(0, convertDpToPixels(requireContext(), 51f), convertDpToPixels(requireContext(),41f), 0);
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        mLogoImageView.setLayoutParams(layoutParams);
        // FIT_END keeps the image's aspect ratio and aligns it to the end of the box, matching the
        // END gravity.
        mLogoImageView.setScaleType(ImageView.ScaleType.FIT_END);
        // Coil loads the image asynchronously into the view with a crossfade; the view exists
        // either way, so callers can use it even when no URL was set.
        if(!TextUtils.isEmpty(playerLogoUrl)) {
            ImageLoader imageLoader = Coil.imageLoader(requireContext());
            ImageRequest request = new ImageRequest.Builder(requireContext())
                    .data(playerLogoUrl)
                    .crossfade(true)
                    .target(mLogoImageView)
                    .build();
            imageLoader.enqueue(request);
        }
        // The logo starts hidden whether or not a URL was loaded; callers reveal it through
        // getLogoImageView.
        mLogoImageView.setVisibility(View.GONE);
        // Inserted at index 0 after the subtitle view, so the logo sits beneath the subtitles.
        root.addView(mLogoImageView,0);

        // With attachToRoot true each popup is appended after all existing children, so the popups
        // draw above the controls; the lookup by id then fetches the attached layout.
        inflater.inflate(R.layout.binge_watching_popup, root, true);
        mBingeWatchingPopup = root.findViewById(R.id.binge_watching_popup);

        inflater.inflate(R.layout.skip_popup, root, true);
        mSkipPopup = root.findViewById(R.id.skip_popup);

        inflater.inflate(R.layout.ad_info_popup, root, true);
        mAdInfoPopup = root.findViewById(R.id.ad_info_popup);

        // Add surface view at the beginning
        mVideoSurface = (SurfaceView) LayoutInflater.from(getContext())
                .inflate(R.layout.lb_video_surface, root, false);
        // Added at index 0 last of all, so the final order from the bottom is surface, logo,
        // subtitles, the superclass's controls, then the three popups. It was inflated without
        // attaching so that it gets the root's layout params.
        root.addView(mVideoSurface, 0);

        // The listener stays registered for the holder's life and relays each event to whatever
        // callback is current at that moment.
        mVideoSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // A callback set later misses this event here; setSurfaceHolderCallback replays it
                // from mState instead.
                if (mMediaPlaybackCallback != null) {
                    mMediaPlaybackCallback.surfaceCreated(surfaceHolder);
                }
                // Recorded after forwarding so setSurfaceHolderCallback can tell whether a surface
                // is ready to hand over.
                mState = SURFACE_CREATED;
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                if (mMediaPlaybackCallback != null) {
                    mMediaPlaybackCallback.surfaceChanged(surfaceHolder, i, i1, i2);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (mMediaPlaybackCallback != null) {
                    mMediaPlaybackCallback.surfaceDestroyed(surfaceHolder);
                }
                // Cleared so that a callback set after the surface is gone is not sent a stale
                // surfaceCreated.
                mState = SURFACE_NOT_CREATED;
            }
        });

        // BG_LIGHT selects Leanback's lighter dimming behind the controls overlay.
        setBackgroundType(PlaybackSupportFragment.BG_LIGHT);

        return root;
    }

    /**
     * Sets the {@link android.view.SurfaceHolder.Callback}.
     */
    public void setSurfaceHolderCallback(SurfaceHolder.Callback callback) {
        // Replacing the callback does not tell the old one anything; from here on only the new one
        // receives events.
        mMediaPlaybackCallback = callback;
        // Only surfaceCreated is replayed, not surfaceChanged. Because onDestroyView resets mState
        // when it nulls the surface, this replay is skipped once the view is gone.
        if (mMediaPlaybackCallback != null && mState == SURFACE_CREATED) {
            mMediaPlaybackCallback.surfaceCreated(mVideoSurface.getHolder());
        }
    }

    @Override
    protected void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // Requires the fragment's view to exist; the fit is computed against the view's current
        // pixel size.
        int screenWidth = getView().getWidth();
        int screenHeight = getView().getHeight();
        ViewGroup.LayoutParams lp = mVideoSurface.getLayoutParams();
        // Only do letterbox
        if (screenWidth * videoHeight > screenHeight * videoWidth) {
            // screen ratio is bigger than video
            lp.height = screenHeight;
            // Comparing cross products avoids floating-point division. For a 1920 × 1080 view and
            // a 1440 × 1080 video, 2073600 > 1555200, so height is 1080 and width is 1080 × 1440 /
            // 1080 = 1440, leaving bars at the sides.
            lp.width = screenHeight * videoWidth / videoHeight;
        } else {
            // screen ratio is smaller than video
            lp.width = screenWidth;
            // For a 1920 × 1080 view and a 1920 × 800 video, 1536000 is not greater than 2073600,
            // so width is 1920 and height is 1920 × 800 / 1920 = 800; integer division truncates
            // any remainder.
            lp.height = screenWidth * videoHeight / videoWidth;
        }
        // Setting the params again triggers a relayout with the new size.
        mVideoSurface.setLayoutParams(lp);
    }

    @Override
    public void showControlsOverlay(boolean runAnimation) {
        // When disabled, the request is silently ignored rather than queued for later.
        if (mIsControlsOverlayEnabled) {
            super.showControlsOverlay(runAnimation);
        }
    }

    /**
     * Affects only later showControlsOverlay calls; an overlay already showing is left as it is.
     */
    public void setControlsOverlayEnabled(boolean enabled) {
        mIsControlsOverlayEnabled = enabled;
    }

    /** Gets SubtitleView. */
    public SubtitleView getSubtitleView() {
        return mSubtitleView;
    }

    /** Gets SurfaceView */
    public SurfaceView getSurfaceView(){
        return mVideoSurface;
    }

    /**
     * These getters return null until onCreateView has run.
     */
    public ImageView getLogoImageView() { return mLogoImageView; }

    public LinearLayout getBingeWatchingPopup() { return mBingeWatchingPopup; }

    public LinearLayout getSkipPopup() { return mSkipPopup; }

    public LinearLayout getAdInfoPopup() { return mAdInfoPopup; }

    @Override
    public void onDestroyView() {
        // Afterwards getSurfaceView returns null; resetting mState keeps setSurfaceHolderCallback
        // from using the nulled surface.
        mVideoSurface = null;
        mState = SURFACE_NOT_CREATED;
        super.onDestroyView();
    }

    /**
     * The boxed Float is unboxed for applyDimension, and the result is truncated to an int.
     */
    private int convertDpToPixels(Context context, Float value ){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns 1.0 unless the API level is 19 or higher, the view is not in edit mode and the user
     * has enabled captions; only then does it use the system caption font scale.
     */
    private float getUserCaptionFontScale(View view) {
        float fontScale = 1.0f;
        if (Util.SDK_INT >= 19) {
            if (!view.isInEditMode()) {
                CaptioningManager captioningManager =
                        (CaptioningManager) getContext().getSystemService(Context.CAPTIONING_SERVICE);
                if (captioningManager != null && captioningManager.isEnabled()) {
                    fontScale = captioningManager.getFontScale();
                }
            }
        }
        return fontScale;
    }
}
