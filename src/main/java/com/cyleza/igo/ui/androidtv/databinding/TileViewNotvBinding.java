/*
 * Holds typed references to the eighteen named views of the tile_view_notv layout, from the Flow
 * helpers and progress views to the text and image fields. It builds them either by inflating that
 * layout into a parent or by binding to a root that already contains it. inflate only adds the
 * layout and hands off to bind, which resolves and checks every view. An instance is built only
 * after every lookup succeeds, so each public field is non-null once it exists.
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

public final class TileViewNotvBinding implements ViewBinding {
  /**
   * The view the lookups ran against and that getRoot returns; after inflate it is the parent
   * itself, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow broadcastInfo;

  @NonNull
  public final ConstraintLayout broadcastProgress;

  /**
   * Kept as a plain View, like broadcastProgressBar below, so bind applies no cast and a view of
   * any type with this id is accepted.
   */
  @NonNull
  public final View broadcastProgressBackground;

  @NonNull
  public final View broadcastProgressBar;

  @NonNull
  public final TextView categories;

  @NonNull
  public final TextView date;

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
  public final TextView series;

  @NonNull
  public final ConstraintLayout tileViewNotv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private TileViewNotvBinding(@NonNull View rootView, @NonNull Flow broadcastInfo,
      @NonNull ConstraintLayout broadcastProgress, @NonNull View broadcastProgressBackground,
      @NonNull View broadcastProgressBar, @NonNull TextView categories, @NonNull TextView date,
      @NonNull ConstraintLayout infoArea, @NonNull TextView lock, @NonNull ImageView logo,
      @NonNull Flow metadataInfo, @NonNull TextView next, @NonNull TextView now,
      @NonNull TextView play, @NonNull ImageView playing, @NonNull TextView series,
      @NonNull ConstraintLayout tileViewNotv, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.broadcastInfo = broadcastInfo;
    this.broadcastProgress = broadcastProgress;
    this.broadcastProgressBackground = broadcastProgressBackground;
    this.broadcastProgressBar = broadcastProgressBar;
    this.categories = categories;
    this.date = date;
    this.infoArea = infoArea;
    this.lock = lock;
    this.logo = logo;
    this.metadataInfo = metadataInfo;
    this.next = next;
    this.now = now;
    this.play = play;
    this.playing = playing;
    this.series = series;
    this.tileViewNotv = tileViewNotv;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileViewNotvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception named after the parameter, since without a
    // root the inflated views would not be attached anywhere bind could search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root makes inflate attach the layout's views to it, which is what lets
    // bind(parent) find them.
    inflater.inflate(R.layout.tile_view_notv, parent);
    return bind(parent);
  }

  @NonNull
  public static TileViewNotvBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; each step sets it before its lookup, so it still names the
    // failed view when control breaks out.
    int id;
    // The lookups run in a fixed order and stop at the first null, so only the earliest missing
    // view is reported; for example, if lock and time were both absent, the break after the lock
    // lookup leaves id equal to R.id.lock and the message names only lock.
    missingId: {
      id = R.id.broadcast_info;
      // The cast assumes the view with this id is a Flow; a view of another type fails with a
      // ClassCastException rather than the missing-view error.
      Flow broadcastInfo = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (broadcastInfo == null) {
        break missingId;
      }

      id = R.id.broadcast_progress;
      ConstraintLayout broadcastProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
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
      TextView categories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info_area;
      ConstraintLayout infoArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoArea == null) {
        break missingId;
      }

      id = R.id.lock;
      TextView lock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.metadata_info;
      Flow metadataInfo = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (metadataInfo == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playing;
      ImageView playing = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playing == null) {
        break missingId;
      }

      id = R.id.series;
      TextView series = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      // Even the container named after the layout is required, so a root without it fails here
      // like any other missing view.
      id = R.id.tile_view_notv;
      ConstraintLayout tileViewNotv = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tileViewNotv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new TileViewNotvBinding(rootView, broadcastInfo, broadcastProgress,
          broadcastProgressBackground, broadcastProgressBar, categories, date, infoArea, lock, logo,
          metadataInfo, next, now, play, playing, series, tileViewNotv, time, title);
    }
    // Turns the remembered id into its full resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
