/*
 * Binds the vertical grid layout: a grid dock, a grid frame and a preview area, with the root also
 * used as a dummy frame. bind checks the three children in order and builds the binding only when
 * all are found; otherwise it throws naming the missing id. Both inflate overloads route through
 * it.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;
import com.cyleza.igo.ui.androidtv.widget.PreviewLayout;

public final class LbVerticalGridFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout browseDummy;

  @NonNull
  public final FrameLayout browseGridDock;

  @NonNull
  public final BrowseFrameLayout gridFrame;

  @NonNull
  public final PreviewLayout previewLayout;

  private LbVerticalGridFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout browseDummy, @NonNull FrameLayout browseGridDock,
      @NonNull BrowseFrameLayout gridFrame, @NonNull PreviewLayout previewLayout) {
    this.rootView = rootView;
    this.browseDummy = browseDummy;
    this.browseGridDock = browseGridDock;
    this.gridFrame = gridFrame;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbVerticalGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbVerticalGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but left detached. The branch
    // below attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lb_vertical_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbVerticalGridFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken first, before any id is set, because the root needs no lookup; the cast requires a
      // FrameLayout root.
      FrameLayout browseDummy = (FrameLayout) rootView;

      // From here on, id tracks the current lookup. For example, if browse_grid_dock and
      // grid_frame exist but preview_layout does not, the break leaves id at preview_layout and
      // the message names it.
      id = R.id.browse_grid_dock;
      FrameLayout browseGridDock = ViewBindings.findChildViewById(rootView, id);
      if (browseGridDock == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      BrowseFrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridFrame == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      PreviewLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new LbVerticalGridFragmentBinding((FrameLayout) rootView, browseDummy, browseGridDock,
          gridFrame, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
