/*
 * Holds typed references to the three views of the tile_view_more layout and builds them either by
 * inflating that layout into a parent or by looking the views up under an existing root. bind is
 * the only place that resolves views; inflate adds the layout first and then delegates to bind
 * with the parent as root.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class TileViewMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView iconMore;

  @NonNull
  public final ConstraintLayout tileView;

  @NonNull
  public final TextView title;

  private TileViewMoreBinding(@NonNull View rootView, @NonNull TextView iconMore,
      @NonNull ConstraintLayout tileView, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconMore = iconMore;
    this.tileView = tileView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TileViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the lookups in bind find its
    // views under parent.
    inflater.inflate(R.layout.tile_view_more, parent);
    return bind(parent);
  }

  @NonNull
  public static TileViewMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on the first null the labeled break leaves id naming
    // the missing view for the error message.
    missingId: {
      id = R.id.iconMore;
      TextView iconMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.tile_view;
      ConstraintLayout tileView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TileViewMoreBinding(rootView, iconMore, tileView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
