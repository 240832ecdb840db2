/*
 * Binds the browse screen layout: a logo badge, headers and rows docks, a browse frame, a scale
 * frame and a preview area, plus the root reused as a dummy frame. The inflate overloads produce
 * the root and pass it to bind. bind resolves each child by id in a fixed order and either builds
 * the binding with all seven views or throws naming the first id not found. Callers then read the
 * public final fields directly, and these are never reassigned after construction.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.BrowseRowsFrameLayout;
import androidx.leanback.widget.ScaleFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;
import com.cyleza.igo.ui.androidtv.widget.PreviewLayout;

public final class LbBrowseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeLogo;

  @NonNull
  public final BrowseRowsFrameLayout browseContainerDock;

  @NonNull
  public final FrameLayout browseDummy;

  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final FrameLayout browseHeadersDock;

  @NonNull
  public final PreviewLayout previewLayout;

  @NonNull
  public final ScaleFrameLayout scaleFrame;

  private LbBrowseFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeLogo,
      @NonNull BrowseRowsFrameLayout browseContainerDock, @NonNull FrameLayout browseDummy,
      @NonNull BrowseFrameLayout browseFrame, @NonNull FrameLayout browseHeadersDock,
      @NonNull PreviewLayout previewLayout, @NonNull ScaleFrameLayout scaleFrame) {
    this.rootView = rootView;
    this.badgeLogo = badgeLogo;
    this.browseContainerDock = browseContainerDock;
    this.browseDummy = browseDummy;
    this.browseFrame = browseFrame;
    this.browseHeadersDock = browseHeadersDock;
    this.previewLayout = previewLayout;
    this.scaleFrame = scaleFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbBrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since the root is added to it
   * after inflation.
   */
  @NonNull
  public static LbBrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lb_browse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbBrowseFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id always holds the last id tried, so when a view is missing
    // the break leaves id pointing at it. For example, if badge_logo and browse_container_dock are
    // found but browse_frame is not, the exception names browse_frame and later ids are never
    // checked.
    missingId: {
      id = R.id.badge_logo;
      ImageView badgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (badgeLogo == null) {
        break missingId;
      }

      id = R.id.browse_container_dock;
      BrowseRowsFrameLayout browseContainerDock = ViewBindings.findChildViewById(rootView, id);
      if (browseContainerDock == null) {
        break missingId;
      }

      // No lookup here: the root doubles as browseDummy, and id still holds browse_container_dock,
      // which was found.
      FrameLayout browseDummy = (FrameLayout) rootView;

      id = R.id.browse_frame;
      BrowseFrameLayout browseFrame = ViewBindings.findChildViewById(rootView, id);
      if (browseFrame == null) {
        break missingId;
      }

      id = R.id.browse_headers_dock;
      FrameLayout browseHeadersDock = ViewBindings.findChildViewById(rootView, id);
      if (browseHeadersDock == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      PreviewLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.scale_frame;
      ScaleFrameLayout scaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (scaleFrame == null) {
        break missingId;
      }

      // The root goes in as both rootView and browseDummy, so both fields refer to the same
      // FrameLayout.
      return new LbBrowseFragmentBinding((FrameLayout) rootView, badgeLogo, browseContainerDock,
          browseDummy, browseFrame, browseHeadersDock, previewLayout, scaleFrame);
    }
    // Reached only through a break. The name comes from the id's resource entry, so the failure
    // message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
