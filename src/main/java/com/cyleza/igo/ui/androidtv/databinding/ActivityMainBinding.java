/*
 * Binds the activity_main layout, a FrameLayout root holding one FragmentContainerView. inflate
 * builds the view tree and passes it to bind. bind looks up the container by id and either returns
 * a binding that holds the root and the container, or throws.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private ActivityMainBinding(FrameLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with false, so the root is built without layout params derived from any
   * parent.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned view is
    // the inflated root; a null parent with attachToParent true would fail on addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Any missing child view breaks out and throws with the resource name of its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((FrameLayout) rootView, fragmentContainer);
    }
    // Reached only through the break, so id still holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
