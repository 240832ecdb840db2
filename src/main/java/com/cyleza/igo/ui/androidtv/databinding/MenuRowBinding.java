/*
 * Binds the menu_row layout, a ConstraintLayout root with two TextView children and a leanback
 * RowHeaderView. inflate hands the new root to bind, which checks the three ids in order. It
 * either returns the filled object or throws a NullPointerException that names the missing id.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.RowHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class MenuRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView iconWhenMenuHidden;

  @NonNull
  public final RowHeaderView label;

  private MenuRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull TextView iconWhenMenuHidden, @NonNull RowHeaderView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconWhenMenuHidden = iconWhenMenuHidden;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes get no container layout params
    // and the view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_row, parent, false);
    // Attaching here rather than through the inflater keeps the inflated root as the value bind
    // receives; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_when_menu_hidden;
      TextView iconWhenMenuHidden = ViewBindings.findChildViewById(rootView, id);
      if (iconWhenMenuHidden == null) {
        break missingId;
      }

      // label must be a RowHeaderView. findChildViewById returns a generic type, so a view of
      // another class under this id fails with ClassCastException on this assignment rather than
      // reaching the missing-view path.
      id = R.id.label;
      RowHeaderView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new MenuRowBinding((ConstraintLayout) rootView, icon, iconWhenMenuHidden, label
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
