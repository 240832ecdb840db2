/*
 * Holds the five required children of the playback_control_channel_switch layout: three ImageViews
 * and two TextViews under a FrameLayout root. Creation always passes through bind, whether a
 * caller inflates a fresh tree or binds an existing view. bind resolves the ids in the order
 * button, icon_next, icon_previous, label_next, label_previous and throws on the first one it
 * cannot find.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class PlaybackControlChannelSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPrevious;

  @NonNull
  public final TextView labelNext;

  @NonNull
  public final TextView labelPrevious;

  /**
   * Stores the references unchanged; because the fields are final, one binding stays tied to one
   * inflated view tree for its lifetime.
   */
  private PlaybackControlChannelSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView button, @NonNull ImageView iconNext, @NonNull ImageView iconPrevious,
      @NonNull TextView labelNext, @NonNull TextView labelPrevious) {
    this.rootView = rootView;
    this.button = button;
    this.iconNext = iconNext;
    this.iconPrevious = iconPrevious;
    this.labelNext = labelNext;
    this.labelPrevious = labelPrevious;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, typed as its concrete class.
    return rootView;
  }

  @NonNull
  public static PlaybackControlChannelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlChannelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; whether the root is attached depends on
    // attachToParent, handled next.
    View root = inflater.inflate(R.layout.playback_control_channel_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlChannelSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById looks among rootView's children, so the root itself never matches an id
      // here, and a null result means that child is absent.
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.icon_previous;
      ImageView iconPrevious = ViewBindings.findChildViewById(rootView, id);
      if (iconPrevious == null) {
        break missingId;
      }

      id = R.id.label_next;
      TextView labelNext = ViewBindings.findChildViewById(rootView, id);
      if (labelNext == null) {
        break missingId;
      }

      id = R.id.label_previous;
      TextView labelPrevious = ViewBindings.findChildViewById(rootView, id);
      if (labelPrevious == null) {
        break missingId;
      }

      return new PlaybackControlChannelSwitchBinding((FrameLayout) rootView, button, iconNext,
          iconPrevious, labelNext, labelPrevious);
    }
    // Only the break path arrives here, with id naming the last lookup tried. For example, if only
    // label_next is missing, the first three lookups pass and the message names label_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
