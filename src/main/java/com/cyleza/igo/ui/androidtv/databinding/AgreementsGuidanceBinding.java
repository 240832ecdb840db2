/*
 * Binds the agreements_guidance layout, a FrameLayout root with breadcrumb, description and title
 * text views, a RelativeLayout container and an icon. inflate produces the view tree and hands it
 * to bind. bind resolves the five children in a fixed order and builds the binding only when every
 * one is found, otherwise it throws naming the first missing id.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class AgreementsGuidanceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView guidanceBreadcrumb;

  public final RelativeLayout guidanceContainer;

  public final TextView guidanceDescription;

  public final ImageView guidanceIcon;

  public final TextView guidanceTitle;

  private AgreementsGuidanceBinding(FrameLayout rootView,
      TextView guidanceBreadcrumb, RelativeLayout guidanceContainer,
      TextView guidanceDescription, ImageView guidanceIcon,
      TextView guidanceTitle) {
    this.rootView = rootView;
    this.guidanceBreadcrumb = guidanceBreadcrumb;
    this.guidanceContainer = guidanceContainer;
    this.guidanceDescription = guidanceDescription;
    this.guidanceIcon = guidanceIcon;
    this.guidanceTitle = guidanceTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AgreementsGuidanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AgreementsGuidanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so bind always sees the inflated root and
    // never the parent, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.agreements_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AgreementsGuidanceBinding bind(View rootView) {
    // Any missing child view breaks out and throws with the resource name of its id.
    int id;
    missingId: {
      // Children are checked in this fixed order; the first absent one stops the search, so the
      // error names only that id even if later ones are missing too.
      id = R.id.guidance_breadcrumb;
      // findChildViewById looks through rootView's children and their descendants, not at rootView
      // itself, so a view nested inside guidanceContainer is still found.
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

      // The root cast is checked only here; a layout with another root type fails with
      // ClassCastException rather than the missing-view message.
      return new AgreementsGuidanceBinding((FrameLayout) rootView, guidanceBreadcrumb,
          guidanceContainer, guidanceDescription, guidanceIcon, guidanceTitle);
    }
    // Example: if guidance_icon is absent, the breadcrumb, container and description are found, id
    // is left as R.id.guidance_icon, the title is never looked up, and the message ends with that
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
