/*
 * Maps the fragment_landing_page layout to typed fields: a RelativeLayout root with three images,
 * four text views and a login button. inflate builds the tree from that layout and hands it to
 * bind. bind finds each of the eight views in a fixed order and either constructs the binding or
 * throws with the ID of the first view it cannot find. All fields are final and set only by the
 * private constructor, so a binding always has every view present.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class FragmentLandingPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView invitationToJoin;

  @NonNull
  public final TextView joinUsOn;

  /**
   * The only Button in this layout. Clicks on it do nothing until a listener is set on this field.
   */
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after all eight views are known to be non-null.
   */
  private FragmentLandingPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView description, @NonNull ImageView gradient, @NonNull ImageView image,
      @NonNull TextView invitationToJoin, @NonNull TextView joinUsOn,
      @NonNull Button loginButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.description = description;
    this.gradient = gradient;
    this.image = image;
    this.invitationToJoin = invitationToJoin;
    this.joinUsOn = joinUsOn;
    this.loginButton = loginButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the landing page root itself. Passing parent still
    // lets it supply LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    // parent may be null only while attachToParent is false, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so when a view is absent id already holds the right value for the
    // error. For example, with image and title both missing, image is checked earlier and is the
    // one reported.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invitation_to_join;
      TextView invitationToJoin = ViewBindings.findChildViewById(rootView, id);
      if (invitationToJoin == null) {
        break missingId;
      }

      id = R.id.join_us_on;
      TextView joinUsOn = ViewBindings.findChildViewById(rootView, id);
      if (joinUsOn == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every view is found. If the root is another
      // type, it throws ClassCastException instead of the missing-view exception.
      return new FragmentLandingPageBinding((RelativeLayout) rootView, appLogo, description,
          gradient, image, invitationToJoin, joinUsOn, loginButton, title);
    }
    // Converts the integer ID to its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
