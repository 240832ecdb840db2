/*
 * Holds typed references to the views of the details_description layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the view tree
 * from R.layout.details_description and passes it to bind, or calls bind directly on a tree it
 * already has. bind resolves all twenty views in a fixed order and either builds the binding or
 * throws naming the first absent ID. Every field is final and set once in the private constructor,
 * so no reference can be reassigned after creation.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class DetailsDescriptionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageRating;

  /**
   * Flow is a ConstraintLayout helper that positions other views it references. availability,
   * broadcastProgress, info and resumeProgress are therefore layout helpers, not content views.
   */
  @NonNull
  public final Flow availability;

  @NonNull
  public final TextView availabilityLabel;

  @NonNull
  public final TextView availabilityValue;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView broadcastChannel;

  @NonNull
  public final TextView broadcastDate;

  @NonNull
  public final TextView broadcastEndTime;

  @NonNull
  public final TextView broadcastNow;

  @NonNull
  public final Flow broadcastProgress;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * broadcastProgressBar and both resume progress views.
   */
  @NonNull
  public final View broadcastProgressBackground;

  @NonNull
  public final View broadcastProgressBar;

  @NonNull
  public final TextView broadcastStartTime;

  @NonNull
  public final Flow info;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final Flow resumeProgress;

  @NonNull
  public final View resumeProgressBackground;

  @NonNull
  public final View resumeProgressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLogo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private DetailsDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageRating, @NonNull Flow availability, @NonNull TextView availabilityLabel,
      @NonNull TextView availabilityValue, @NonNull TextView body,
      @NonNull TextView broadcastChannel, @NonNull TextView broadcastDate,
      @NonNull TextView broadcastEndTime, @NonNull TextView broadcastNow,
      @NonNull Flow broadcastProgress, @NonNull View broadcastProgressBackground,
      @NonNull View broadcastProgressBar, @NonNull TextView broadcastStartTime, @NonNull Flow info,
      @NonNull TextView metadata, @NonNull Flow resumeProgress,
      @NonNull View resumeProgressBackground, @NonNull View resumeProgressBar,
      @NonNull TextView title, @NonNull ImageView titleLogo) {
    this.rootView = rootView;
    this.ageRating = ageRating;
    this.availability = availability;
    this.availabilityLabel = availabilityLabel;
    this.availabilityValue = availabilityValue;
    this.body = body;
    this.broadcastChannel = broadcastChannel;
    this.broadcastDate = broadcastDate;
    this.broadcastEndTime = broadcastEndTime;
    this.broadcastNow = broadcastNow;
    this.broadcastProgress = broadcastProgress;
    this.broadcastProgressBackground = broadcastProgressBackground;
    this.broadcastProgressBar = broadcastProgressBar;
    this.broadcastStartTime = broadcastStartTime;
    this.info = info;
    this.metadata = metadata;
    this.resumeProgress = resumeProgress;
    this.resumeProgressBackground = resumeProgressBackground;
    this.resumeProgressBar = resumeProgressBar;
    this.title = title;
    this.titleLogo = titleLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind or produced by inflate, not a copy.
    return rootView;
  }

  @NonNull
  public static DetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no container to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and bind needs that root. parent is still passed so it can supply the LayoutParams type for
    // the root.
    View root = inflater.inflate(R.layout.details_description, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView but never matches rootView itself, and returns null
   * when rootView is not a ViewGroup. In that case bind fails at the first check and reports
   * age_rating.
   */
  @NonNull
  public static DetailsDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of the labeled block to the shared error path, and id still
    // holds the ID that failed. For example, if both body and title are absent, body is checked
    // first, so the message names body.
    missingId: {
      id = R.id.age_rating;
      TextView ageRating = ViewBindings.findChildViewById(rootView, id);
      if (ageRating == null) {
        break missingId;
      }

      id = R.id.availability;
      Flow availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.availability_label;
      TextView availabilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLabel == null) {
        break missingId;
      }

      id = R.id.availability_value;
      TextView availabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (availabilityValue == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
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

      id = R.id.broadcast_progress;
      Flow broadcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (broadcastProgress == null) {
        break missingId;
      }

      id = R.id.broadcast_progress_background;
      View broadcastProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (broadcastProgressBackground == null) {
        break missingId;
      }

      id = R.id.broadcast_progress_bar;
      View broadcastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (broadcastProgressBar == null) {
        break missingId;
      }

      id = R.id.broadcast_start_time;
      TextView broadcastStartTime = ViewBindings.findChildViewById(rootView, id);
      if (broadcastStartTime == null) {
        break missingId;
      }

      id = R.id.info;
      Flow info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.resume_progress;
      Flow resumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (resumeProgress == null) {
        break missingId;
      }

      id = R.id.resume_progress_background;
      View resumeProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (resumeProgressBackground == null) {
        break missingId;
      }

      id = R.id.resume_progress_bar;
      View resumeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeProgressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed. A tree with every ID present but a
      // root that is not a ConstraintLayout therefore fails with ClassCastException, not with the
      // missing-view message.
      return new DetailsDescriptionBinding((ConstraintLayout) rootView, ageRating, availability,
          availabilityLabel, availabilityValue, body, broadcastChannel, broadcastDate,
          broadcastEndTime, broadcastNow, broadcastProgress, broadcastProgressBackground,
          broadcastProgressBar, broadcastStartTime, info, metadata, resumeProgress,
          resumeProgressBackground, resumeProgressBar, title, titleLogo);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact ID that was absent rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding ever exists with a null field, which keeps the @NonNull
    // promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
