/*
 * Binds the tile view layout, which is inflated straight into a caller's container instead of as a
 * standalone root. The only inflate method requires that parent, lets the inflater add the
 * layout's views to it, and then binds the parent itself, so getRoot returns the container. bind
 * looks up twenty-three required descendants by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. No method inflates without a parent.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class TileViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to inflate or whatever view
   * was given to bind, not a view of a fixed class from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout helper looked up like any other child; it must be present under its ID or
   * bind fails.
   */
  @NonNull
  public final Flow broadcastInfo;

  @NonNull
  public final ConstraintLayout broadcastProgress;

  @NonNull
  public final View broadcastProgressBackground;

  @NonNull
  public final View broadcastProgressBar;

  @NonNull
  public final TextView categories;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout imageField;

  @NonNull
  public final ConstraintLayout infoArea;

  @NonNull
  public final TextView lock;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Flow metadataInfo;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView play;

  @NonNull
  public final ImageView playing;

  @NonNull
  public final ConstraintLayout resumeProgress;

  @NonNull
  public final View resumeProgressBackground;

  @NonNull
  public final View resumeProgressBar;

  @NonNull
  public final TextView series;

  /**
   * Found by ID below the root, so it is a different object from what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tileView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private TileViewBinding(@NonNull View rootView, @NonNull Flow broadcastInfo,
      @NonNull ConstraintLayout broadcastProgress, @NonNull View broadcastProgressBackground,
      @NonNull View broadcastProgressBar, @NonNull TextView categories, @NonNull TextView date,
      @NonNull ImageView image, @NonNull ConstraintLayout imageField,
      @NonNull ConstraintLayout infoArea, @NonNull TextView lock, @NonNull ImageView logo,
      @NonNull Flow metadataInfo, @NonNull TextView next, @NonNull TextView now,
      @NonNull TextView play, @NonNull ImageView playing, @NonNull ConstraintLayout resumeProgress,
      @NonNull View resumeProgressBackground, @NonNull View resumeProgressBar,
      @NonNull TextView series, @NonNull ConstraintLayout tileView, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.broadcastInfo = broadcastInfo;
    this.broadcastProgress = broadcastProgress;
    this.broadcastProgressBackground = broadcastProgressBackground;
    this.broadcastProgressBar = broadcastProgressBar;
    this.categories = categories;
    this.date = date;
    this.image = image;
    this.imageField = imageField;
    this.infoArea = infoArea;
    this.lock = lock;
    this.logo = logo;
    this.metadataInfo = metadataInfo;
    this.next = next;
    this.now = now;
    this.play = play;
    this.playing = playing;
    this.resumeProgress = resumeProgress;
    this.resumeProgressBackground = resumeProgressBackground;
    this.resumeProgressBar = resumeProgressBar;
    this.series = series;
    this.tileView = tileView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view given to bind, not the tile_view child.
    return rootView;
  }

  @NonNull
  public static TileViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // at once with the message parent, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater adds the inflated views to the
    // parent; the returned view is ignored because bind searches the parent.
    inflater.inflate(R.layout.tile_view, parent);
    // Binding the parent means lookups search all of its children, including ones it held before
    // this call; a lookup returns the first match in child order, so an older view with one of
    // these IDs is found before the newly added one.
    return bind(parent);
  }

  @NonNull
  public static TileViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the missing view. Example:
    // with image present but image_field absent, the error names R.id.image_field, and info_area
    // and every later ID go unchecked.
    missingId: {
      id = R.id.broadcast_info;
      // rootView is only a View here; if it is not a ViewGroup the lookup finds no children,
      // returns null, and bind fails on this first ID.
      Flow broadcastInfo = ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfo == null) {
        break missingId;
      }

      id = R.id.broadcast_progress;
      ConstraintLayout broadcastProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.categories;
      TextView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_field;
      ConstraintLayout imageField = ViewBindings.findChildViewById(rootView, id);
      if (imageField == null) {
        break missingId;
      }

      id = R.id.info_area;
      ConstraintLayout infoArea = ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.lock;
      TextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.metadata_info;
      Flow metadataInfo = ViewBindings.findChildViewById(rootView, id);
      if (metadataInfo == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = ViewBindings.findChildViewById(rootView, id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.resume_progress;
      ConstraintLayout resumeProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.series;
      TextView series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      // Must be a descendant carrying the tile_view ID; the root handed to bind is not matched by
      // this lookup.
      id = R.id.tile_view;
      ConstraintLayout tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed on without a cast, so bind accepts any view type as long as all
      // twenty-three children are found.
      return new TileViewBinding(rootView, broadcastInfo, broadcastProgress,
          broadcastProgressBackground, broadcastProgressBar, categories, date, image, imageField,
          infoArea, lock, logo, metadataInfo, next, now, play, playing, resumeProgress,
          resumeProgressBackground, resumeProgressBar, series, tileView, time, title);
    }
    // Reached only after a break; getResourceName turns the int ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
