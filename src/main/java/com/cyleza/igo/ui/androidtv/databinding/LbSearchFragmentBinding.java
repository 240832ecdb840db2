/*
 * Binds the search screen layout: the search bar, the results frame, two message lines and a
 * no-results message container, with the root also serving as the search frame. bind resolves the
 * children by id before constructing the binding, so a binding exists only when every one of them
 * is present. Otherwise it throws naming the first absent id. Both inflate overloads end in bind.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.SearchBarEx;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class LbSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lbResultsFrame;

  /**
   * The lookup result is assigned to SearchBarEx, so if a view with this id has another class,
   * bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final SearchBarEx lbSearchBar;

  @NonNull
  public final FrameLayout lbSearchFrame;

  @NonNull
  public final TextView messageLine1;

  @NonNull
  public final TextView messageLine2;

  @NonNull
  public final ConstraintLayout searchNoResultsMessage;

  private LbSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lbResultsFrame, @NonNull SearchBarEx lbSearchBar,
      @NonNull FrameLayout lbSearchFrame, @NonNull TextView messageLine1,
      @NonNull TextView messageLine2, @NonNull ConstraintLayout searchNoResultsMessage) {
    this.rootView = rootView;
    this.lbResultsFrame = lbResultsFrame;
    this.lbSearchBar = lbSearchBar;
    this.lbSearchFrame = lbSearchFrame;
    this.messageLine1 = messageLine1;
    this.messageLine2 = messageLine2;
    this.searchNoResultsMessage = searchNoResultsMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lb_search_fragment, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps the inflated layout
    // as the view bind receives. Inflating with attach set to true would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbSearchFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lb_results_frame;
      FrameLayout lbResultsFrame = ViewBindings.findChildViewById(rootView, id);
      if (lbResultsFrame == null) {
        break missingId;
      }

      id = R.id.lb_search_bar;
      SearchBarEx lbSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lbSearchBar == null) {
        break missingId;
      }

      // The root is the search frame, so this step neither searches nor changes id.
      FrameLayout lbSearchFrame = (FrameLayout) rootView;

      id = R.id.message_line_1;
      TextView messageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (messageLine1 == null) {
        break missingId;
      }

      id = R.id.message_line_2;
      TextView messageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (messageLine2 == null) {
        break missingId;
      }

      // The message lines were looked up from the root, not from this container, so they are found
      // wherever they sit under the root.
      id = R.id.search_no_results_message;
      ConstraintLayout searchNoResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultsMessage == null) {
        break missingId;
      }

      return new LbSearchFragmentBinding((FrameLayout) rootView, lbResultsFrame, lbSearchBar,
          lbSearchFrame, messageLine1, messageLine2, searchNoResultsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
