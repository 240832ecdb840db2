/*
 * Binds the banner_view layout, which is inflated directly into a caller-supplied parent rather
 * than built as a standalone tree. For that reason inflate requires a non-null parent, inflates
 * straight into it and binds the parent itself, so the binding's root is that parent view. bind
 * then looks up fourteen children: two Flow helpers, four images, two plain progress views, two
 * ConstraintLayout areas and four text views. It builds the binding only when each of them is
 * found, and otherwise throws naming the first missing id.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class BannerViewBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because the root is whatever view the caller
   * passed to inflate or bind.
   */
  private final View rootView;

  public final Flow assetInfo;

  public final ImageView bgGradientHorizontal;

  public final ImageView bgGradientVertical;

  public final Flow broadcastProgress;

  public final View broadcastProgressBackground;

  public final View broadcastProgressBar;

  public final TextView description;

  public final ImageView image;

  public final ConstraintLayout imageField;

  public final TextView metadata;

  public final TextView now;

  public final ConstraintLayout textArea;

  public final TextView title;

  public final ImageView titleLogo;

  private BannerViewBinding(View rootView, Flow assetInfo,
      ImageView bgGradientHorizontal, ImageView bgGradientVertical,
      Flow broadcastProgress, View broadcastProgressBackground,
      View broadcastProgressBar, TextView description, ImageView image,
      ConstraintLayout imageField, TextView metadata, TextView now,
      ConstraintLayout textArea, TextView title, ImageView titleLogo) {
    this.rootView = rootView;
    this.assetInfo = assetInfo;
    this.bgGradientHorizontal = bgGradientHorizontal;
    this.bgGradientVertical = bgGradientVertical;
    this.broadcastProgress = broadcastProgress;
    this.broadcastProgressBackground = broadcastProgressBackground;
    this.broadcastProgressBar = broadcastProgressBar;
    this.description = description;
    this.image = image;
    this.imageField = imageField;
    this.metadata = metadata;
    this.now = now;
    this.textArea = textArea;
    this.title = title;
    this.titleLogo = titleLogo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation starts, since this
    // layout has no standalone inflate path.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind works on parent itself.
    inflater.inflate(R.layout.banner_view, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry these ids, and the view is kept uncast, so the root
   * type is never checked.
   */
  public static BannerViewBinding bind(View rootView) {
    // Any missing child view breaks out and throws with the resource name of its id.
    int id;
    missingId: {
      // The fourteen lookups run in id order; for example, if only title is missing, the first
      // twelve succeed, id is left as R.id.title, and title_logo is never checked.
      id = R.id.asset_info;
      Flow assetInfo = ViewBindings.findChildViewById(rootView, id);
      if (assetInfo == null) {
        break missingId;
      }

      id = R.id.bg_gradient_horizontal;
      ImageView bgGradientHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (bgGradientHorizontal == null) {
        break missingId;
      }

      id = R.id.bg_gradient_vertical;
      ImageView bgGradientVertical = ViewBindings.findChildViewById(rootView, id);
      if (bgGradientVertical == null) {
        break missingId;
      }

      id = R.id.broadcast_progress;
      // Flow is a ConstraintLayout helper that is itself a View, so it is found by id like any
      // other child.
      Flow broadcastProgress = ViewBindings.findChildViewById(rootView, id);
      if (broadcastProgress == null) {
        break missingId;
      }

      id = R.id.broadcast_progress_background;
      // The two progress parts are declared as plain View, so any view type with these ids is
      // accepted and only their presence is checked.
      View broadcastProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (broadcastProgressBackground == null) {
        break missingId;
      }

      id = R.id.broadcast_progress_bar;
      View broadcastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (broadcastProgressBar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_field;
      // The typed lookups such as this ConstraintLayout fail with ClassCastException, not the
      // missing-view message, if a view with the id exists but has another type.
      ConstraintLayout imageField = ViewBindings.findChildViewById(rootView, id);
      if (imageField == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.text_area;
      ConstraintLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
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

      // rootView goes in uncast, so unlike the typed children any root type is accepted here.
      return new BannerViewBinding(rootView, assetInfo, bgGradientHorizontal, bgGradientVertical,
          broadcastProgress, broadcastProgressBackground, broadcastProgressBar, description, image,
          imageField, metadata, now, textArea, title, titleLogo);
    }
    // Reached only through a break; id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
