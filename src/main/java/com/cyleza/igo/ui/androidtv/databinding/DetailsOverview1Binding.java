/*
 * Binds the details_overview_1 layout, whose FrameLayout root holds a frame, a Leanback
 * HorizontalGridView for actions, a LinearLayout behind it and a description frame. inflate builds
 * the tree and hands it to bind. bind looks up those four children, treats the root itself as
 * detailsRoot, and either builds the binding or throws with the first absent ID.
 * DetailsOverview2Binding matches this class member for member and differs only in the layout
 * resource it inflates.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class DetailsOverview1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailsFrame;

  @NonNull
  public final HorizontalGridView detailsOverviewActions;

  @NonNull
  public final LinearLayout detailsOverviewActionsBackground;

  @NonNull
  public final FrameLayout detailsOverviewDescription;

  /**
   * Refers to the same object as rootView, so it is a second name for the root rather than a
   * separate child view.
   */
  @NonNull
  public final FrameLayout detailsRoot;

  private DetailsOverview1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailsFrame, @NonNull HorizontalGridView detailsOverviewActions,
      @NonNull LinearLayout detailsOverviewActionsBackground,
      @NonNull FrameLayout detailsOverviewDescription, @NonNull FrameLayout detailsRoot) {
    this.rootView = rootView;
    this.detailsFrame = detailsFrame;
    this.detailsOverviewActions = detailsOverviewActions;
    this.detailsOverviewActionsBackground = detailsOverviewActionsBackground;
    this.detailsOverviewDescription = detailsOverviewDescription;
    this.detailsRoot = detailsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsOverview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsOverview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates details_overview_1 without attaching. The parent, if given, only supplies the
    // root's LayoutParams, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.details_overview_1, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsOverview1Binding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // The checks run in this order: details_frame, details_overview_actions,
    // details_overview_actions_background, then details_overview_description. The first one
    // missing ends the block with id set to it.
    missingId: {
      id = R.id.details_frame;
      FrameLayout detailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (detailsFrame == null) {
        break missingId;
      }

      id = R.id.details_overview_actions;
      HorizontalGridView detailsOverviewActions = ViewBindings.findChildViewById(rootView, id);
      if (detailsOverviewActions == null) {
        break missingId;
      }

      id = R.id.details_overview_actions_background;
      LinearLayout detailsOverviewActionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailsOverviewActionsBackground == null) {
        break missingId;
      }

      id = R.id.details_overview_description;
      FrameLayout detailsOverviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsOverviewDescription == null) {
        break missingId;
      }

      // Taken straight from the root, since findChildViewById skips the root view and so could
      // never return it. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout detailsRoot = (FrameLayout) rootView;

      return new DetailsOverview1Binding((FrameLayout) rootView, detailsFrame,
          detailsOverviewActions, detailsOverviewActionsBackground, detailsOverviewDescription,
          detailsRoot);
    }
    // If only the actions grid is absent, id holds details_overview_actions, and the message names
    // that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
