/*
 * Binds the fragment_price_list layout: a ConstraintLayout root holding a title, a description, a
 * logo, a LinearLayout of products and a FrameLayout called progressBarRoot. inflate creates the
 * view tree and passes it to bind. bind resolves the five views in order and either builds the
 * binding or throws naming the first one absent. The caller then works directly with the public
 * fields, for example adding views to productsList.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class FragmentPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  /**
   * A LinearLayout rather than a list widget, so any entries shown in it are child views added to
   * it by code outside this class.
   */
  @NonNull
  public final LinearLayout productsList;

  /**
   * Typed as a FrameLayout container. Whatever it holds is not bound here, so reaching its
   * contents needs a separate lookup.
   */
  @NonNull
  public final FrameLayout progressBarRoot;

  @NonNull
  public final TextView title;

  private FragmentPriceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView logo,
      @NonNull LinearLayout productsList, @NonNull FrameLayout progressBarRoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.logo = logo;
    this.productsList = productsList;
    this.progressBarRoot = progressBarRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the price list root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_price_list, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceListBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // Checks run description, logo, products_list, progress_bar_root, title. A tree lacking both
    // logo and title reports logo, the earlier of the two.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.products_list;
      LinearLayout productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.progress_bar_root;
      FrameLayout progressBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException rather than the missing-view error.
      return new FragmentPriceListBinding((ConstraintLayout) rootView, description, logo,
          productsList, progressBarRoot, title);
    }
    // The message carries the absent ID's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
