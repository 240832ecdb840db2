/*
 * Binds the ad_info_popup layout, whose LinearLayout root is itself the popup container and holds
 * a TextView for the ad text. inflate creates the tree and passes it to bind. bind checks the one
 * required child and returns a binding, or throws with the resource name of the missing id.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class AdInfoPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout adInfoPopup;

  public final TextView adInfoTextView;

  private AdInfoPopupBinding(LinearLayout rootView, LinearLayout adInfoPopup,
      TextView adInfoTextView) {
    this.rootView = rootView;
    this.adInfoPopup = adInfoPopup;
    this.adInfoTextView = adInfoTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdInfoPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdInfoPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the popup root rather than the parent; a null
    // parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.ad_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdInfoPopupBinding bind(View rootView) {
    // Any missing child view breaks out and throws with the resource name of its id.
    int id;
    missingId: {
      // The popup field is the root itself, cast rather than looked up, so it can never be
      // reported missing; only the text view can trigger the throw.
      LinearLayout adInfoPopup = (LinearLayout) rootView;

      id = R.id.ad_info_text_view;
      TextView adInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (adInfoTextView == null) {
        break missingId;
      }

      // rootView and adInfoPopup refer to the same object; a non-LinearLayout root has already
      // failed at the earlier cast.
      return new AdInfoPopupBinding((LinearLayout) rootView, adInfoPopup, adInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
