/*
 * Binds the ppv_purchase_guidance layout: a FrameLayout root with a category image plus guidance
 * breadcrumb, container, description, icon and title views. Its inflate overloads build the view
 * tree and pass the root to bind, which resolves the six ids in order, starting with
 * category_image. bind constructs the object only if all six are present; a missing one ends in a
 * NullPointerException naming that id.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class PpvPurchaseGuidanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView guidanceBreadcrumb;

  @NonNull
  public final RelativeLayout guidanceContainer;

  @NonNull
  public final TextView guidanceDescription;

  @NonNull
  public final ImageView guidanceIcon;

  @NonNull
  public final TextView guidanceTitle;

  /**
   * Private, so callers obtain instances only through bind or inflate, after every child has been
   * found.
   */
  private PpvPurchaseGuidanceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView guidanceBreadcrumb,
      @NonNull RelativeLayout guidanceContainer, @NonNull TextView guidanceDescription,
      @NonNull ImageView guidanceIcon, @NonNull TextView guidanceTitle) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.guidanceBreadcrumb = guidanceBreadcrumb;
    this.guidanceContainer = guidanceContainer;
    this.guidanceDescription = guidanceDescription;
    this.guidanceIcon = guidanceIcon;
    this.guidanceTitle = guidanceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpvPurchaseGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpvPurchaseGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. Attaching by hand keeps the
    // inflated root as what bind sees, and requires a non-null parent.
    View root = inflater.inflate(R.layout.ppv_purchase_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpvPurchaseGuidanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // category_image is checked first, so a layout missing both it and a guidance view reports
      // category_image.
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.guidance_breadcrumb;
      TextView guidanceBreadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBreadcrumb == null) {
        break missingId;
      }

      id = R.id.guidance_container;
      RelativeLayout guidanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidanceContainer == null) {
        break missingId;
      }

      id = R.id.guidance_description;
      TextView guidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (guidanceDescription == null) {
        break missingId;
      }

      id = R.id.guidance_icon;
      ImageView guidanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIcon == null) {
        break missingId;
      }

      id = R.id.guidance_title;
      TextView guidanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidanceTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException when the layout's root has another class,
      // even though every child lookup succeeded.
      return new PpvPurchaseGuidanceBinding((FrameLayout) rootView, categoryImage,
          guidanceBreadcrumb, guidanceContainer, guidanceDescription, guidanceIcon, guidanceTitle);
    }
    // Reached only by break; getResourceName converts the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
