/*
 * Binds the binge_watching_popup layout, a LinearLayout root that doubles as the popup field and
 * holds counter, counter label, series details and title text views. inflate builds the tree and
 * passes its root to bind. bind checks the four text views in order and throws for the first one
 * that is not found.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyleza.igo.ui.androidtv.R;

public final class BingeWatchingPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bingeWatchingCounter;

  public final TextView bingeWatchingCounterLabel;

  public final LinearLayout bingeWatchingPopup;

  public final TextView bingeWatchingSeriesDetails;

  public final TextView bingeWatchingTitle;

  private BingeWatchingPopupBinding(LinearLayout rootView,
      TextView bingeWatchingCounter, TextView bingeWatchingCounterLabel,
      LinearLayout bingeWatchingPopup, TextView bingeWatchingSeriesDetails,
      TextView bingeWatchingTitle) {
    this.rootView = rootView;
    this.bingeWatchingCounter = bingeWatchingCounter;
    this.bingeWatchingCounterLabel = bingeWatchingCounterLabel;
    this.bingeWatchingPopup = bingeWatchingPopup;
    this.bingeWatchingSeriesDetails = bingeWatchingSeriesDetails;
    this.bingeWatchingTitle = bingeWatchingTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BingeWatchingPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BingeWatchingPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so bind receives the popup root; passing a null parent
    // with attachToParent true would fail on addView.
    View root = inflater.inflate(R.layout.binge_watching_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BingeWatchingPopupBinding bind(View rootView) {
    // Any missing child view breaks out and throws with the resource name of its id.
    int id;
    missingId: {
      // Example: if the counter label is missing, the counter is found, id becomes
      // R.id.binge_watching_counter_label, and the break skips all later lookups, so the message
      // names the label only.
      id = R.id.binge_watching_counter;
      TextView bingeWatchingCounter = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchingCounter == null) {
        break missingId;
      }

      id = R.id.binge_watching_counter_label;
      TextView bingeWatchingCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchingCounterLabel == null) {
        break missingId;
      }

      // The popup is the root itself, taken between the second and third lookups; it needs no
      // check and can never be the id the error reports.
      LinearLayout bingeWatchingPopup = (LinearLayout) rootView;

      id = R.id.binge_watching_series_details;
      TextView bingeWatchingSeriesDetails = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchingSeriesDetails == null) {
        break missingId;
      }

      id = R.id.binge_watching_title;
      TextView bingeWatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bingeWatchingTitle == null) {
        break missingId;
      }

      // The cast repeats the one above, so rootView and bingeWatchingPopup are one object; a
      // non-LinearLayout root has already failed at that earlier cast.
      return new BingeWatchingPopupBinding((LinearLayout) rootView, bingeWatchingCounter,
          bingeWatchingCounterLabel, bingeWatchingPopup, bingeWatchingSeriesDetails,
          bingeWatchingTitle);
    }
    // Only reachable through a break, so id always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
