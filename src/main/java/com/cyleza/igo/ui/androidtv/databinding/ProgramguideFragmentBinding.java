/*
 * Wraps the program guide screen's layout, whose root is a GridEpgConstraintLayout, and exposes
 * twenty of its views as typed fields. Inflation goes through inflate, which always ends in bind.
 * bind looks up nineteen required children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root appears twice, as the private
 * rootView returned by getRoot and as the public programguideConstraintRoot field, both set from
 * the same object.
 */
package com.cyleza.igo.ui.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratarel.androidtvprogramguide.ProgramGuideGridView;
import com.dratarel.androidtvprogramguide.timeline.ProgramGuideTimelineRow;
import com.cyleza.igo.ui.androidtv.R;
import com.cyleza.igo.ui.androidtv.fragments.GridEpgFragment.GridEpgConstraintLayout;

public final class ProgramguideFragmentBinding implements ViewBinding {
  /**
   * Typed as the concrete layout class, not ViewGroup, so getRoot can hand callers the custom
   * layout without a cast.
   */
  @NonNull
  private final GridEpgConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final View focusCatcher;

  @NonNull
  public final Space leftChannelGuideline;

  /**
   * Not found by ID: bind assigns the root view itself here, because the ID lookup helper searches
   * only the views below the root.
   */
  @NonNull
  public final GridEpgConstraintLayout programguideConstraintRoot;

  @NonNull
  public final ViewAnimator programguideContentAnimator;

  /**
   * Several fields like this one are typed only as View; the binding promises no narrower class,
   * so any widget-specific use needs a cast by the caller.
   */
  @NonNull
  public final View programguideCurrentDate;

  @NonNull
  public final View programguideCurrentDateBg;

  @NonNull
  public final View programguideCurrentTimeIndicator;

  @NonNull
  public final Space programguideCurrentTimeIndicatorTopOffset;

  @NonNull
  public final View programguideDayFilter;

  @NonNull
  public final TextView programguideErrorMessage;

  @NonNull
  public final View programguideFocusCatcher;

  @NonNull
  public final ProgramGuideGridView programguideGrid;

  @NonNull
  public final Button programguideJumpToLive;

  @NonNull
  public final Space programguideMenuVisibleMargin;

  @NonNull
  public final View programguideTimeOfDayFilter;

  @NonNull
  public final ProgramGuideTimelineRow programguideTimeRow;

  @NonNull
  public final Space programguideTimelineRowNegativeMargin;

  @NonNull
  public final View programguideTopMargin;

  /**
   * The argument order must match the call at the end of bind; many adjacent parameters share the
   * type View or Space, so swapping two of them would still compile but bind the wrong views.
   */
  private ProgramguideFragmentBinding(@NonNull GridEpgConstraintLayout rootView,
      @NonNull View background, @NonNull View bgGradient, @NonNull View focusCatcher,
      @NonNull Space leftChannelGuideline,
      @NonNull GridEpgConstraintLayout programguideConstraintRoot,
      @NonNull ViewAnimator programguideContentAnimator, @NonNull View programguideCurrentDate,
      @NonNull View programguideCurrentDateBg, @NonNull View programguideCurrentTimeIndicator,
      @NonNull Space programguideCurrentTimeIndicatorTopOffset, @NonNull View programguideDayFilter,
      @NonNull TextView programguideErrorMessage, @NonNull View programguideFocusCatcher,
      @NonNull ProgramGuideGridView programguideGrid, @NonNull Button programguideJumpToLive,
      @NonNull Space programguideMenuVisibleMargin, @NonNull View programguideTimeOfDayFilter,
      @NonNull ProgramGuideTimelineRow programguideTimeRow,
      @NonNull Space programguideTimelineRowNegativeMargin, @NonNull View programguideTopMargin) {
    this.rootView = rootView;
    this.background = background;
    this.bgGradient = bgGradient;
    this.focusCatcher = focusCatcher;
    this.leftChannelGuideline = leftChannelGuideline;
    this.programguideConstraintRoot = programguideConstraintRoot;
    this.programguideContentAnimator = programguideContentAnimator;
    this.programguideCurrentDate = programguideCurrentDate;
    this.programguideCurrentDateBg = programguideCurrentDateBg;
    this.programguideCurrentTimeIndicator = programguideCurrentTimeIndicator;
    this.programguideCurrentTimeIndicatorTopOffset = programguideCurrentTimeIndicatorTopOffset;
    this.programguideDayFilter = programguideDayFilter;
    this.programguideErrorMessage = programguideErrorMessage;
    this.programguideFocusCatcher = programguideFocusCatcher;
    this.programguideGrid = programguideGrid;
    this.programguideJumpToLive = programguideJumpToLive;
    this.programguideMenuVisibleMargin = programguideMenuVisibleMargin;
    this.programguideTimeOfDayFilter = programguideTimeOfDayFilter;
    this.programguideTimeRow = programguideTimeRow;
    this.programguideTimelineRowNegativeMargin = programguideTimelineRowNegativeMargin;
    this.programguideTopMargin = programguideTopMargin;
  }

  @Override
  @NonNull
  public GridEpgConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to the custom layout, so callers get its methods
    // directly.
    return rootView;
  }

  @NonNull
  public static ProgramguideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root gets no layout params until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand; a non-null
    // parent still lets the inflater build layout params of the parent's type from the root's XML
    // attributes.
    View root = inflater.inflate(R.layout.programguide_fragment, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first missing ID, and id is set before each one.
    // Example: if both programguide_grid and programguide_top_margin are absent, the loop breaks
    // at the grid, so only the grid's resource name appears in the message.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bg_gradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.focus_catcher;
      View focusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (focusCatcher == null) {
        break missingId;
      }

      id = R.id.left_channel_guideline;
      Space leftChannelGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftChannelGuideline == null) {
        break missingId;
      }

      // The root cast sits between the fourth and fifth lookups, so a root of the wrong class
      // raises ClassCastException only after the first four children were found; a missing one of
      // those four is reported first, as a NullPointerException.
      GridEpgConstraintLayout programguideConstraintRoot = (GridEpgConstraintLayout) rootView;

      id = R.id.programguide_content_animator;
      ViewAnimator programguideContentAnimator = ViewBindings.findChildViewById(rootView, id);
      if (programguideContentAnimator == null) {
        break missingId;
      }

      id = R.id.programguide_current_date;
      View programguideCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentDate == null) {
        break missingId;
      }

      id = R.id.programguide_current_date_bg;
      View programguideCurrentDateBg = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentDateBg == null) {
        break missingId;
      }

      id = R.id.programguide_current_time_indicator;
      View programguideCurrentTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentTimeIndicator == null) {
        break missingId;
      }

      id = R.id.programguide_current_time_indicator_top_offset;
      Space programguideCurrentTimeIndicatorTopOffset = ViewBindings.findChildViewById(rootView, id);
      if (programguideCurrentTimeIndicatorTopOffset == null) {
        break missingId;
      }

      id = R.id.programguide_day_filter;
      View programguideDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideDayFilter == null) {
        break missingId;
      }

      id = R.id.programguide_error_message;
      TextView programguideErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (programguideErrorMessage == null) {
        break missingId;
      }

      id = R.id.programguide_focus_catcher;
      View programguideFocusCatcher = ViewBindings.findChildViewById(rootView, id);
      if (programguideFocusCatcher == null) {
        break missingId;
      }

      id = R.id.programguide_grid;
      // The lookup is generic, so the found view is cast on assignment here; a view of another
      // class under this ID fails with ClassCastException, not with the missing-view message.
      ProgramGuideGridView programguideGrid = ViewBindings.findChildViewById(rootView, id);
      if (programguideGrid == null) {
        break missingId;
      }

      id = R.id.programguide_jump_to_live;
      Button programguideJumpToLive = ViewBindings.findChildViewById(rootView, id);
      if (programguideJumpToLive == null) {
        break missingId;
      }

      id = R.id.programguide_menu_visible_margin;
      Space programguideMenuVisibleMargin = ViewBindings.findChildViewById(rootView, id);
      if (programguideMenuVisibleMargin == null) {
        break missingId;
      }

      id = R.id.programguide_time_of_day_filter;
      View programguideTimeOfDayFilter = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimeOfDayFilter == null) {
        break missingId;
      }

      id = R.id.programguide_time_row;
      ProgramGuideTimelineRow programguideTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimeRow == null) {
        break missingId;
      }

      id = R.id.programguide_timeline_row_negative_margin;
      Space programguideTimelineRowNegativeMargin = ViewBindings.findChildViewById(rootView, id);
      if (programguideTimelineRowNegativeMargin == null) {
        break missingId;
      }

      id = R.id.programguide_top_margin;
      View programguideTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (programguideTopMargin == null) {
        break missingId;
      }

      // Casts the root again; it already passed the same cast when programguideConstraintRoot was
      // set, so this cannot fail here.
      return new ProgramguideFragmentBinding((GridEpgConstraintLayout) rootView, background, bgGradient,
          focusCatcher, leftChannelGuideline, programguideConstraintRoot,
          programguideContentAnimator, programguideCurrentDate, programguideCurrentDateBg,
          programguideCurrentTimeIndicator, programguideCurrentTimeIndicatorTopOffset,
          programguideDayFilter, programguideErrorMessage, programguideFocusCatcher,
          programguideGrid, programguideJumpToLive, programguideMenuVisibleMargin,
          programguideTimeOfDayFilter, programguideTimeRow, programguideTimelineRowNegativeMargin,
          programguideTopMargin);
    }
    // If the stored ID is not known to these resources, getResourceName throws
    // Resources.NotFoundException instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
