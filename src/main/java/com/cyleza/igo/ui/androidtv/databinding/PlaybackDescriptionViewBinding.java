/*
 * Binds the playback_description_view layout, whose ConstraintLayout root holds nine TextViews and
 * a Flow helper. Fresh inflation and binding an existing tree both end in bind, which resolves ten
 * ids in a fixed order. It returns a populated instance only when all are found. The first missing
 * id aborts binding with a NullPointerException naming it, so the public fields are never null.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class PlaybackDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsInfo;

  @NonNull
  public final TextView broadcastChannel;

  @NonNull
  public final TextView broadcastDate;

  @NonNull
  public final TextView broadcastEndTime;

  @NonNull
  public final TextView broadcastNow;

  @NonNull
  public final TextView broadcastStartTime;

  @NonNull
  public final TextView counter;

  @NonNull
  public final Flow info;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView title;

  /**
   * Assigned once from bind; being final, the references cannot be repointed, so another view tree
   * needs a new binding.
   */
  private PlaybackDescriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsInfo, @NonNull TextView broadcastChannel,
      @NonNull TextView broadcastDate, @NonNull TextView broadcastEndTime,
      @NonNull TextView broadcastNow, @NonNull TextView broadcastStartTime,
      @NonNull TextView counter, @NonNull Flow info, @NonNull TextView metadata,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adsInfo = adsInfo;
    this.broadcastChannel = broadcastChannel;
    this.broadcastDate = broadcastDate;
    this.broadcastEndTime = broadcastEndTime;
    this.broadcastNow = broadcastNow;
    this.broadcastStartTime = broadcastStartTime;
    this.counter = counter;
    this.info = info;
    this.metadata = metadata;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, so no container layout params and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root for that container yet returns the root
    // itself, which bind requires. attachToParent true then needs parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.playback_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackDescriptionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ads_info;
      TextView adsInfo = ViewBindings.findChildViewById(rootView, id);
      if (adsInfo == null) {
        break missingId;
      }

      id = R.id.broadcast_channel;
      TextView broadcastChannel = ViewBindings.findChildViewById(rootView, id);
      if (broadcastChannel == null) {
        break missingId;
      }

      id = R.id.broadcast_date;
      TextView broadcastDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastDate == null) {
        break missingId;
      }

      id = R.id.broadcast_end_time;
      TextView broadcastEndTime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastEndTime == null) {
        break missingId;
      }

      id = R.id.broadcast_now;
      TextView broadcastNow = ViewBindings.findChildViewById(rootView, id);
      if (broadcastNow == null) {
        break missingId;
      }

      id = R.id.broadcast_start_time;
      TextView broadcastStartTime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastStartTime == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.info;
      // info is a Flow, a ConstraintLayout helper; findChildViewById finds it like any other child
      // because it is a View with its own id.
      Flow info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      // After this last check every local is non-null, so the constructor call below cannot
      // receive a null view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; if the layout's root had another class, this cast
      // throws ClassCastException, not the missing-view exception.
      return new PlaybackDescriptionViewBinding((ConstraintLayout) rootView, adsInfo,
          broadcastChannel, broadcastDate, broadcastEndTime, broadcastNow, broadcastStartTime,
          counter, info, metadata, title);
    }
    // id is the lookup that failed: if only broadcast_now is missing, ads_info through
    // broadcast_end_time succeed and the message names broadcast_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
