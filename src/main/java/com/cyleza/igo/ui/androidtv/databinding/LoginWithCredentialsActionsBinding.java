/*
 * Binds the actions panel of the credentials sign-in layout: a container and a vertical grid list
 * for guided actions. bind finds the container, then the list, and builds the binding. If either
 * is absent, it throws with that view's resource name.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class LoginWithCredentialsActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final VerticalGridView guidedactionsList;

  private LoginWithCredentialsActionsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout actionsContainer, @NonNull VerticalGridView guidedactionsList) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.guidedactionsList = guidedactionsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithCredentialsActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithCredentialsActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the inflater the parent's layout params. False leaves attaching to
    // the explicit addView, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.login_with_credentials_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithCredentialsActionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actions_container;
      RelativeLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // Reached only if actions_container was found. If both ids are absent, the exception names
      // actions_container, since it is checked first.
      id = R.id.guidedactions_list;
      VerticalGridView guidedactionsList = ViewBindings.findChildViewById(rootView, id);
      if (guidedactionsList == null) {
        break missingId;
      }

      return new LoginWithCredentialsActionsBinding((FrameLayout) rootView, actionsContainer,
          guidedactionsList);
    }
    // Converts the failing numeric id into its full resource name, with package, type and entry,
    // so the message can be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
