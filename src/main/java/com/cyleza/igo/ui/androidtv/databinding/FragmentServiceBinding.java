/*
 * Binds the fragment_service layout, whose root is a FrameLayoutWithCopperBars holding a Leanback
 * VerticalGridView and a title TextView. inflate builds the tree and passes it to bind. bind
 * checks both children, in that order, and either constructs the binding or throws naming the
 * first missing one.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;
import com.cyleza.igo.ui.androidtv.widget.FrameLayoutWithCopperBars;

public final class FragmentServiceBinding implements ViewBinding {
  /**
   * Typed as FrameLayoutWithCopperBars, so getRoot returns it without the caller needing a cast.
   */
  @NonNull
  private final FrameLayoutWithCopperBars rootView;

  @NonNull
  public final VerticalGridView containerList;

  @NonNull
  public final TextView titleText;

  private FragmentServiceBinding(@NonNull FrameLayoutWithCopperBars rootView,
      @NonNull VerticalGridView containerList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayoutWithCopperBars getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root; addView below attaches it only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Looks up each required direct child; the first missing one is reported by its ID.
    int id;
    // If container_list is missing, title_text is never checked, and the error names
    // container_list.
    missingId: {
      id = R.id.container_list;
      VerticalGridView containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to the custom root type runs last and throws ClassCastException if the layout
      // root is any other class.
      return new FragmentServiceBinding((FrameLayoutWithCopperBars) rootView, containerList,
          titleText);
    }
    // Resolves the absent ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
