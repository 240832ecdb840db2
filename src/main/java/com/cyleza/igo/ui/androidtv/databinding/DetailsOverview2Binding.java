/*
 * Binds the details_overview_2 layout to typed fields: a FrameLayout root, a frame, a Leanback
 * action grid with its LinearLayout background, and a description frame. inflate creates the tree
 * and passes it to bind. bind resolves the four children, reuses the root as detailsRoot, and
 * either constructs the binding or throws with the first absent ID. Apart from the layout it
 * inflates, it has the same members and behaviour as DetailsOverview1Binding.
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

public final class DetailsOverview2Binding implements ViewBinding {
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
   * Holds the same object as rootView, assigned from the root cast in bind rather than found by
   * lookup.
   */
  @NonNull
  public final FrameLayout detailsRoot;

  private DetailsOverview2Binding(@NonNull FrameLayout rootView,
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
  public static DetailsOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is details_overview_2. attachToRoot stays false so the returned
    // view is this layout's root even when a parent is supplied.
    View root = inflater.inflate(R.layout.details_overview_2, parent, false);
    // Attaching needs a non-null parent; passing true with null makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsOverview2Binding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // A lookup that returns null leaves the block early with id naming the view that was not
    // found. Later checks are skipped, so only the first gap is ever reported.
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

      // The root cannot be found through findChildViewById, which never matches the view it starts
      // from, so it is cast directly. A root of another type throws ClassCastException here.
      FrameLayout detailsRoot = (FrameLayout) rootView;

      return new DetailsOverview2Binding((FrameLayout) rootView, detailsFrame,
          detailsOverviewActions, detailsOverviewActionsBackground, detailsOverviewDescription,
          detailsRoot);
    }
    // For example, a tree missing only details_overview_description produces a message with that
    // ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
