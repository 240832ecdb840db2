/*
 * Binds the playback_controls_view layout: a LinearLayout root holding twelve required children,
 * among them leanback's PlaybackTransportRowView, SeekBar and ThumbsBar plus several FrameLayout
 * docks. The inflate overloads create the view tree and pass its root to bind, which resolves the
 * twelve ids one after another. bind calls the private constructor only when every lookup
 * succeeds. If any child is absent it throws a NullPointerException carrying that id's resource
 * name, so callers can rely on every public field being non-null.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.PlaybackTransportRowView;
import androidx.leanback.widget.SeekBar;
import androidx.leanback.widget.ThumbsBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class PlaybackControlsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlsCard;

  @NonNull
  public final FrameLayout controlsDock;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final FrameLayout descriptionDock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SeekBar playbackProgress;

  @NonNull
  public final FrameLayout secondaryControlsDock;

  @NonNull
  public final TextView separateTime;

  @NonNull
  public final FrameLayout tertiaryControlsDock;

  @NonNull
  public final ThumbsBar thumbsRow;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final PlaybackTransportRowView transportRow;

  /**
   * Takes the root and the twelve children in the same order bind finds them; only bind calls it.
   */
  private PlaybackControlsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlsCard, @NonNull FrameLayout controlsDock,
      @NonNull TextView currentTime, @NonNull FrameLayout descriptionDock, @NonNull ImageView image,
      @NonNull SeekBar playbackProgress, @NonNull FrameLayout secondaryControlsDock,
      @NonNull TextView separateTime, @NonNull FrameLayout tertiaryControlsDock,
      @NonNull ThumbsBar thumbsRow, @NonNull TextView totalTime,
      @NonNull PlaybackTransportRowView transportRow) {
    this.rootView = rootView;
    this.controlsCard = controlsCard;
    this.controlsDock = controlsDock;
    this.currentTime = currentTime;
    this.descriptionDock = descriptionDock;
    this.image = image;
    this.playbackProgress = playbackProgress;
    this.secondaryControlsDock = secondaryControlsDock;
    this.separateTime = separateTime;
    this.tertiaryControlsDock = tertiaryControlsDock;
    this.thumbsRow = thumbsRow;
    this.totalTime = totalTime;
    this.transportRow = transportRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned binding's root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that container
    // while still returning the root itself. Attaching afterwards through addView needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.playback_controls_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the field order, and the labeled block lets any failed check jump straight
      // to the error path with id still set to the failing lookup.
      id = R.id.controls_card;
      LinearLayout controlsCard = ViewBindings.findChildViewById(rootView, id);
      if (controlsCard == null) {
        break missingId;
      }

      id = R.id.controls_dock;
      FrameLayout controlsDock = ViewBindings.findChildViewById(rootView, id);
      if (controlsDock == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.description_dock;
      FrameLayout descriptionDock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDock == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.playback_progress;
      // This is leanback's SeekBar, not android.widget.SeekBar; the imported type decides which
      // class the found view is cast to.
      SeekBar playbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playbackProgress == null) {
        break missingId;
      }

      id = R.id.secondary_controls_dock;
      FrameLayout secondaryControlsDock = ViewBindings.findChildViewById(rootView, id);
      if (secondaryControlsDock == null) {
        break missingId;
      }

      id = R.id.separate_time;
      TextView separateTime = ViewBindings.findChildViewById(rootView, id);
      if (separateTime == null) {
        break missingId;
      }

      id = R.id.tertiary_controls_dock;
      FrameLayout tertiaryControlsDock = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryControlsDock == null) {
        break missingId;
      }

      id = R.id.thumbs_row;
      ThumbsBar thumbsRow = ViewBindings.findChildViewById(rootView, id);
      if (thumbsRow == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.transport_row;
      // Last check: reaching the constructor call means all twelve lookups returned views.
      PlaybackTransportRowView transportRow = ViewBindings.findChildViewById(rootView, id);
      if (transportRow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException after all lookups have passed.
      return new PlaybackControlsViewBinding((LinearLayout) rootView, controlsCard, controlsDock,
          currentTime, descriptionDock, image, playbackProgress, secondaryControlsDock, separateTime,
          tertiaryControlsDock, thumbsRow, totalTime, transportRow);
    }
    // For example, if tertiary_controls_dock is missing, the first eight lookups succeed and the
    // ninth breaks out. The exception then names tertiary_controls_dock rather than thumbs_row or
    // any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
