/*
 * Gives typed access to the five required children of the maintenance_guidance layout, whose root
 * must be a FrameLayout. Both inflate overloads end in bind, which looks up each child by id and
 * builds the object only when all are found. Otherwise bind throws a NullPointerException naming
 * the first missing id, so no instance ever holds a null view.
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

public final class MaintenanceGuidanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
   * Private, so bind is the only caller, and bind has already checked every argument for null.
   */
  private MaintenanceGuidanceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView guidanceBreadcrumb, @NonNull RelativeLayout guidanceContainer,
      @NonNull TextView guidanceDescription, @NonNull ImageView guidanceIcon,
      @NonNull TextView guidanceTitle) {
    this.rootView = rootView;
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
  public static MaintenanceGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit that container; attaching is left
    // to addView below, so the inflated root itself reaches bind. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.maintenance_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceGuidanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first absent child ends the search: if guidance_container is missing, id still holds
      // R.id.guidance_container when the break leaves the block, and that name is what gets
      // reported.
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

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new MaintenanceGuidanceBinding((FrameLayout) rootView, guidanceBreadcrumb,
          guidanceContainer, guidanceDescription, guidanceIcon, guidanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
