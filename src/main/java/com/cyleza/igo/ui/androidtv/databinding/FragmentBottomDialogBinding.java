/*
 * Gives typed access to the fragment_bottom_dialog layout: a FrameLayout root holding a title, a
 * message and two buttons. inflate creates the tree and passes it to bind. bind checks that all
 * four views exist before building the binding, or throws naming the first missing one. Callers
 * read the public final fields to set text and listeners.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class FragmentBottomDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two buttons are plain Button views, with no behaviour attached here. Any click handling
   * must be set by whoever holds the binding.
   */
  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private FragmentBottomDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout_ attributes have no
    // container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached even when parent is given, because attachToRoot is
    // false. addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // The lookups go buttonNegative, buttonPositive, dialogMessage, dialogTitle. If both
    // buttonPositive and dialogTitle are absent, the error names buttonPositive.
    missingId: {
      id = R.id.buttonNegative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after every lookup succeeds. A different root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentBottomDialogBinding((FrameLayout) rootView, buttonNegative, buttonPositive,
          dialogMessage, dialogTitle);
    }
    // The full resource name, such as package:id/dialogTitle, identifies the missing view in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
