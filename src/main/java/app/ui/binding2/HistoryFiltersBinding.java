/*
 * Collects the thirteen child references of the history filters screen, whose root is a
 * ConstraintLayout, into one holder of final fields. bind searches the root for each id in a fixed
 * order, stops at the first absent one, and throws a NullPointerException with its resource name.
 * The selected date range is not stored as a raw view. The found view is passed to
 * SpecifiedDateRangeBinding.bind and that nested binding is kept, so its own children are reached
 * through selectedDateRange.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;

public final class HistoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton applyButton;

  @NonNull
  public final DefaultButton clearButton;

  @NonNull
  public final AlarmTextView eventsHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandedProgressBar spinner;

  @NonNull
  public final ToolbarTextView toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Nested binding for the date range section, built in bind from the view found under
   * filters_selected_date_range.
   */
  @NonNull
  public final SpecifiedDateRangeBinding selectedDateRange;

  @NonNull
  public final AlarmTextView timeframeHeader;

  /**
   * Looked up directly from the root rather than through radioGroup, so it is found wherever it
   * sits below the root.
   */
  @NonNull
  public final BrandedRadioButton recentActivityButton;

  @NonNull
  public final BrandedRadioButton specifiedDateRangeButton;

  private HistoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton applyButton, @NonNull DefaultButton clearButton,
      @NonNull AlarmTextView eventsHeader, @NonNull RecyclerView recyclerView,
      @NonNull BrandedProgressBar spinner, @NonNull ToolbarTextView toolbar,
      @NonNull View toolbarShadow, @NonNull View viewOverlay, @NonNull RadioGroup radioGroup,
      @NonNull SpecifiedDateRangeBinding selectedDateRange, @NonNull AlarmTextView timeframeHeader,
      @NonNull BrandedRadioButton recentActivityButton,
      @NonNull BrandedRadioButton specifiedDateRangeButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.eventsHeader = eventsHeader;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.viewOverlay = viewOverlay;
    this.radioGroup = radioGroup;
    this.selectedDateRange = selectedDateRange;
    this.timeframeHeader = timeframeHeader;
    this.recentActivityButton = recentActivityButton;
    this.specifiedDateRangeButton = specifiedDateRangeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Label target for every failed lookup: break skips the constructor call and lands on the
    // throw after the block, with id still set to the lookup that failed.
    missingId:
    {
      id = ViewIds.activity_history_filters_apply_button;
      ActionButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_clear_button;
      DefaultButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_events_header;
      AlarmTextView eventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventsHeader == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_spinner;
      BrandedProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The toolbar and its shadow are required like every other id here, so any layout bound with
      // this class must contain both.
      id = ViewIds.activity_history_filters_tablet_toolbar;
      ToolbarTextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_tablet_toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = ViewIds.activity_history_filters_view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = ViewIds.filters_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.filters_selected_date_range;
      // Typed as plain View because it is only handed to the nested binding; the null check comes
      // first so the nested bind is only given a found view.
      View selectedDateRange = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateRange == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested binding is built even if a later id
      // turns out to be missing and bind then throws.
      SpecifiedDateRangeBinding binding_selectedDateRange = SpecifiedDateRangeBinding.bind(selectedDateRange);

      id = ViewIds.filters_timeframe_header;
      AlarmTextView timeframeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeframeHeader == null) {
        break missingId;
      }

      id = ViewIds.recent_activity;
      BrandedRadioButton recentActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (recentActivityButton == null) {
        break missingId;
      }

      id = ViewIds.specified_date_range;
      BrandedRadioButton specifiedDateRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (specifiedDateRangeButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all thirteen lookups succeed; a root
      // of another type throws ClassCastException here.
      return new HistoryFiltersBinding((ConstraintLayout) rootView, applyButton, clearButton,
          eventsHeader, recyclerView, spinner, toolbar, toolbarShadow, viewOverlay, radioGroup,
          binding_selectedDateRange, timeframeHeader, recentActivityButton, specifiedDateRangeButton);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
