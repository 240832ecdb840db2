/*
 * Binds the guidance panel of the credentials sign-in layout: breadcrumb, container, description,
 * icon and title views under a FrameLayout root. Both inflate overloads return bind(root). bind
 * looks up the five children by id in order, returning a binding only when each is found and
 * throwing otherwise, so a caller never holds a binding with a null field. It uses the same ids as
 * the code guidance binding, minus its two login code views.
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

public final class LoginWithCredentialsGuidanceBinding implements ViewBinding {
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

  private LoginWithCredentialsGuidanceBinding(@NonNull FrameLayout rootView,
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
  public static LoginWithCredentialsGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithCredentialsGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_with_credentials_guidance, parent, false);
    if (attachToParent) {
      // Runs after inflation, so the attached view is the layout root; with attachToParent true, a
      // null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithCredentialsGuidanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is rewritten before each lookup and read only after a break. For example, a layout
    // lacking both guidance_description and guidance_title reports guidance_description, the
    // earlier of the two.
    missingId: {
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

      // The root is cast here at construction, so a root that is not a FrameLayout fails with
      // ClassCastException only after all five children were found.
      return new LoginWithCredentialsGuidanceBinding((FrameLayout) rootView, guidanceBreadcrumb,
          guidanceContainer, guidanceDescription, guidanceIcon, guidanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
