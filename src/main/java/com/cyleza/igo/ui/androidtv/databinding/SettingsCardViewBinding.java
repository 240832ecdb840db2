/*
 * Binds the settings card layout, a LinearLayout root with three TextView children, to typed
 * fields. The inflate methods create the view and pass it to bind, which checks description, icon
 * and title in that order and throws a NullPointerException naming the first one missing.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class SettingsCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Looked up and stored as a TextView, not an ImageView; a view of another class under this ID
   * fails the generic cast in bind with ClassCastException.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView title;

  private SettingsCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_card_view, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore requires a non-null parent; the
      // root was inflated detached just above so it is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // three children were found.
      return new SettingsCardViewBinding((LinearLayout) rootView, description, icon, title);
    }
    // id still holds the ID of the failed lookup; if title alone is missing, the message ends with
    // the resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
