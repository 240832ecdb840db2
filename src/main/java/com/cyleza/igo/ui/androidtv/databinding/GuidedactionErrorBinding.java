/*
 * Wraps the error layout used for a guided action, exposing its edit-text title and its content
 * frame. The inflate overloads feed the root to bind, which checks for the title and throws a
 * NullPointerException naming the id if the layout lacks it.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.GuidedActionEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class GuidedactionErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout guidedactionsItemContent;

  @NonNull
  public final GuidedActionEditText guidedactionsItemTitle;

  private GuidedactionErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guidedactionsItemContent,
      @NonNull GuidedActionEditText guidedactionsItemTitle) {
    this.rootView = rootView;
    this.guidedactionsItemContent = guidedactionsItemContent;
    this.guidedactionsItemTitle = guidedactionsItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedactionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidedactionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root unattached while still using parent for layout params. If the inflater
    // attached it, the later addView would try to add a view that already has a parent, which
    // throws.
    View root = inflater.inflate(R.layout.guidedaction_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedactionErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guidedactions_item_title;
      GuidedActionEditText guidedactionsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidedactionsItemTitle == null) {
        break missingId;
      }

      // The content frame is the root view itself, so it needs no lookup and can never be reported
      // missing. Both fields end up referencing the same object.
      FrameLayout guidedactionsItemContent = (FrameLayout) rootView;

      return new GuidedactionErrorBinding((FrameLayout) rootView, guidedactionsItemContent,
          guidedactionsItemTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // says which view the layout lacks instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
