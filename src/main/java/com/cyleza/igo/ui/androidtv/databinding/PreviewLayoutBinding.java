/*
 * Binds the preview_layout layout, a ConstraintLayout root with three TextViews and a title logo
 * ImageView. inflate creates the tree and hands its root to bind, which looks up body, metadata,
 * title and title_logo in that order. bind either returns a binding with all four set or throws a
 * NullPointerException naming the first id not found.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class PreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView metadata;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleLogo;

  private PreviewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView metadata, @NonNull TextView title, @NonNull ImageView titleLogo) {
    this.rootView = rootView;
    this.body = body;
    this.metadata = metadata;
    this.title = title;
    this.titleLogo = titleLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached afterwards, if at all, so bind
    // always gets the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.metadata;
      TextView metadata = ViewBindings.findChildViewById(rootView, id);
      if (metadata == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If title_logo alone is missing, the three TextView lookups pass and id is R.id.title_logo
      // when the break fires.
      id = R.id.title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, else it throws ClassCastException.
      return new PreviewLayoutBinding((ConstraintLayout) rootView, body, metadata, title,
          titleLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
