/*
 * Binds a guidance panel layout of seven views: breadcrumb, title, description, icon, a container,
 * and two text views whose fields name a login code and its expired notice. The inflate overloads
 * pass the root to bind. bind resolves all seven children by id in field order and either
 * constructs the binding or throws a NullPointerException naming the first one absent. The fields
 * are final, so a binding keeps the same views for its whole lifetime.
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

public final class LogInWithCodeGuidanceBinding implements ViewBinding {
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

  /**
   * bind requires both this view and guidanceLoginCodeExpired, so the layout must contain both
   * ids.
   */
  @NonNull
  public final TextView guidanceLoginCode;

  @NonNull
  public final TextView guidanceLoginCodeExpired;

  @NonNull
  public final TextView guidanceTitle;

  private LogInWithCodeGuidanceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView guidanceBreadcrumb, @NonNull RelativeLayout guidanceContainer,
      @NonNull TextView guidanceDescription, @NonNull ImageView guidanceIcon,
      @NonNull TextView guidanceLoginCode, @NonNull TextView guidanceLoginCodeExpired,
      @NonNull TextView guidanceTitle) {
    this.rootView = rootView;
    this.guidanceBreadcrumb = guidanceBreadcrumb;
    this.guidanceContainer = guidanceContainer;
    this.guidanceDescription = guidanceDescription;
    this.guidanceIcon = guidanceIcon;
    this.guidanceLoginCode = guidanceLoginCode;
    this.guidanceLoginCodeExpired = guidanceLoginCodeExpired;
    this.guidanceTitle = guidanceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogInWithCodeGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogInWithCodeGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which is the view bind needs to
    // search and cast.
    View root = inflater.inflate(R.layout.log_in_with_code_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogInWithCodeGuidanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the seven lookups sets id before searching, so after a break id names the view that
    // failed. With a layout lacking only guidance_icon, the first three lookups succeed and the
    // message names guidance_icon.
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

      // The two login code views are checked code first, then expired, so if both are absent only
      // guidance_login_code is reported.
      id = R.id.guidance_login_code;
      TextView guidanceLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLoginCode == null) {
        break missingId;
      }

      id = R.id.guidance_login_code_expired;
      TextView guidanceLoginCodeExpired = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLoginCodeExpired == null) {
        break missingId;
      }

      id = R.id.guidance_title;
      TextView guidanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidanceTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new LogInWithCodeGuidanceBinding((FrameLayout) rootView, guidanceBreadcrumb,
          guidanceContainer, guidanceDescription, guidanceIcon, guidanceLoginCode,
          guidanceLoginCodeExpired, guidanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
