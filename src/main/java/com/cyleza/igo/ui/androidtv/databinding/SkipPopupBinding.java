/*
 * Binds the skip popup layout, whose LinearLayout root holds one required button. bind finds the
 * button by ID and throws a NullPointerException naming it when it is absent. It then uses the
 * root itself for both the private root reference and the public skipPopup field, so these are one
 * object.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class SkipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button skipButton;

  /**
   * Same object as the root returned by getRoot, exposed under the layout's own ID name.
   */
  @NonNull
  public final LinearLayout skipPopup;

  private SkipPopupBinding(@NonNull LinearLayout rootView, @NonNull Button skipButton,
      @NonNull LinearLayout skipPopup) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.skipPopup = skipPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkipPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Assigned from the root instead of an ID lookup, because the lookup helper searches only
      // below the root; the cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout skipPopup = (LinearLayout) rootView;

      return new SkipPopupBinding((LinearLayout) rootView, skipButton, skipPopup);
    }
    // Only the skip button lookup can break out of the block, so the message always names
    // R.id.skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
