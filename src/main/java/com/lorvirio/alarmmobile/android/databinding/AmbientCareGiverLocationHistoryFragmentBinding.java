/*
 * Holds typed references to the views of the ambient_care_giver_location_history_fragment layout,
 * so callers can reach them without repeated lookups. inflate builds the layout from the resource
 * and passes the new root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind looks up thirty children by id in a fixed order and builds the object only when
 * every one is found; otherwise it throws an exception naming the first missing id. An instance
 * keeps no state beyond these final references, all pointing into the one view tree under the
 * root.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.MapView;

/**
 * Instances come only from bind, because the constructor is private. Once construction succeeds,
 * every public field is final and non-null, so callers need no null checks on them.
 */
public final class AmbientCareGiverLocationHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested container inside the root. Its own children are looked up from the root too, since
   * findChildViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout approximateLocationLayout;

  @NonNull
  public final AlarmTextView approximateLocationMessage;

  @NonNull
  public final AlarmTextView approximateLocationTitle;

  /**
   * Held as a plain View, so only View methods are available on it here.
   */
  @NonNull
  public final View chartBackground;

  @NonNull
  public final SwitchCompat daysSwitch;

  /**
   * A Guideline draws nothing, yet it is looked up like the drawn views, so a layout without it
   * fails bind just the same.
   */
  @NonNull
  public final Guideline daysSwitcherGuideline;

  @NonNull
  public final AlarmTextView endTime;

  @NonNull
  public final RtlImageView infoIcon;

  /**
   * Charting widget from the com.github.mikephil.charting library. Nothing in this class
   * configures it or feeds it data.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RtlImageView locationTipsIcon;

  @NonNull
  public final View mapOverlay;

  /**
   * Found like any other child. This class makes no lifecycle calls on the MapView, so whatever
   * owns the binding has to forward them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AlarmTextView middleTime;

  @NonNull
  public final RtlImageView noLocationInfoIcon;

  @NonNull
  public final AlarmTextView noLocationInfoMessage;

  @NonNull
  public final AlarmTextView noLocationInfoTitle;

  @NonNull
  public final RtlImageView privacyModeDropdownArrow;

  @NonNull
  public final RtlImageView privacyModeInfoIcon;

  /**
   * Second nested container; privacyModeDropdownArrow, privacyModeInfoIcon and the privacy
   * messages are found from the root, not from this view.
   */
  @NonNull
  public final ConstraintLayout privacyModeLayout;

  @NonNull
  public final AlarmTextView privacyModeMessage1;

  @NonNull
  public final AlarmTextView privacyModeMessage2;

  @NonNull
  public final AlarmTextView privacyModeTitle;

  @NonNull
  public final View screenOverlay;

  @NonNull
  public final AlarmTextView startTime;

  @NonNull
  public final View switchOverlay;

  @NonNull
  public final AlarmTextView timelineDescription;

  @NonNull
  public final RtlImageView timelineLeftArrow;

  @NonNull
  public final RtlImageView timelineRightArrow;

  @NonNull
  public final AlarmTextView todayText;

  @NonNull
  public final AlarmTextView yesterdayText;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The arguments are stored as
   * given, in the same order as the fields.
   */
  private AmbientCareGiverLocationHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout approximateLocationLayout,
      @NonNull AlarmTextView approximateLocationMessage,
      @NonNull AlarmTextView approximateLocationTitle, @NonNull View chartBackground,
      @NonNull SwitchCompat daysSwitch, @NonNull Guideline daysSwitcherGuideline,
      @NonNull AlarmTextView endTime, @NonNull RtlImageView infoIcon, @NonNull LineChart lineChart,
      @NonNull RtlImageView locationTipsIcon, @NonNull View mapOverlay,
      @NonNull MapView mapView, @NonNull AlarmTextView middleTime,
      @NonNull RtlImageView noLocationInfoIcon, @NonNull AlarmTextView noLocationInfoMessage,
      @NonNull AlarmTextView noLocationInfoTitle, @NonNull RtlImageView privacyModeDropdownArrow,
      @NonNull RtlImageView privacyModeInfoIcon, @NonNull ConstraintLayout privacyModeLayout,
      @NonNull AlarmTextView privacyModeMessage1, @NonNull AlarmTextView privacyModeMessage2,
      @NonNull AlarmTextView privacyModeTitle, @NonNull View screenOverlay,
      @NonNull AlarmTextView startTime, @NonNull View switchOverlay,
      @NonNull AlarmTextView timelineDescription, @NonNull RtlImageView timelineLeftArrow,
      @NonNull RtlImageView timelineRightArrow, @NonNull AlarmTextView todayText,
      @NonNull AlarmTextView yesterdayText) {
    this.rootView = rootView;
    this.approximateLocationLayout = approximateLocationLayout;
    this.approximateLocationMessage = approximateLocationMessage;
    this.approximateLocationTitle = approximateLocationTitle;
    this.chartBackground = chartBackground;
    this.daysSwitch = daysSwitch;
    this.daysSwitcherGuideline = daysSwitcherGuideline;
    this.endTime = endTime;
    this.infoIcon = infoIcon;
    this.lineChart = lineChart;
    this.locationTipsIcon = locationTipsIcon;
    this.mapOverlay = mapOverlay;
    this.mapView = mapView;
    this.middleTime = middleTime;
    this.noLocationInfoIcon = noLocationInfoIcon;
    this.noLocationInfoMessage = noLocationInfoMessage;
    this.noLocationInfoTitle = noLocationInfoTitle;
    this.privacyModeDropdownArrow = privacyModeDropdownArrow;
    this.privacyModeInfoIcon = privacyModeInfoIcon;
    this.privacyModeLayout = privacyModeLayout;
    this.privacyModeMessage1 = privacyModeMessage1;
    this.privacyModeMessage2 = privacyModeMessage2;
    this.privacyModeTitle = privacyModeTitle;
    this.screenOverlay = screenOverlay;
    this.startTime = startTime;
    this.switchOverlay = switchOverlay;
    this.timelineDescription = timelineDescription;
    this.timelineLeftArrow = timelineLeftArrow;
    this.timelineRightArrow = timelineRightArrow;
    this.todayText = todayText;
    this.yesterdayText = yesterdayText;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of View. The ViewBinding interface allows
   * this through a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new view tree on every call, so two calls give two independent bindings over
   * separate views.
   */
  @NonNull
  public static AmbientCareGiverLocationHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the return value. Passing true would return
    // parent instead. When parent is non-null, it still supplies the layout params for the new
    // root.
    View root = inflater.inflate(R.layout.ambient_care_giver_location_history_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, whether or not inflate built it. The root must be
   * a ConstraintLayout for the final cast to pass.
   */
  @NonNull
  public static AmbientCareGiverLocationHistoryFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order. If several views are absent, only the first in this
      // order is reported; for example, with both end_time and map_view missing, the message names
      // end_time.
      id = R.id.approximate_location_layout;
      ConstraintLayout approximateLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (approximateLocationLayout == null) {
        break missingId;
      }

      id = R.id.approximate_location_message;
      AlarmTextView approximateLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (approximateLocationMessage == null) {
        break missingId;
      }

      id = R.id.approximate_location_title;
      AlarmTextView approximateLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (approximateLocationTitle == null) {
        break missingId;
      }

      id = R.id.chart_background;
      View chartBackground = ViewBindings.findChildViewById(rootView, id);
      if (chartBackground == null) {
        break missingId;
      }

      id = R.id.days_switch;
      SwitchCompat daysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (daysSwitch == null) {
        break missingId;
      }

      id = R.id.days_switcher_guideline;
      Guideline daysSwitcherGuideline = ViewBindings.findChildViewById(rootView, id);
      if (daysSwitcherGuideline == null) {
        break missingId;
      }

      id = R.id.end_time;
      AlarmTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.info_icon;
      RtlImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.location_tips_icon;
      RtlImageView locationTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationTipsIcon == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Found without being checked further; its type comes only from the declared variable, so a
      // view of another class under this id fails the implicit cast with ClassCastException.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.middle_time;
      AlarmTextView middleTime = ViewBindings.findChildViewById(rootView, id);
      if (middleTime == null) {
        break missingId;
      }

      id = R.id.no_location_info_icon;
      RtlImageView noLocationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (noLocationInfoIcon == null) {
        break missingId;
      }

      id = R.id.no_location_info_message;
      AlarmTextView noLocationInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (noLocationInfoMessage == null) {
        break missingId;
      }

      id = R.id.no_location_info_title;
      AlarmTextView noLocationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (noLocationInfoTitle == null) {
        break missingId;
      }

      id = R.id.privacy_mode_dropdown_arrow;
      RtlImageView privacyModeDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeDropdownArrow == null) {
        break missingId;
      }

      id = R.id.privacy_mode_info_icon;
      RtlImageView privacyModeInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeInfoIcon == null) {
        break missingId;
      }

      id = R.id.privacy_mode_layout;
      ConstraintLayout privacyModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeLayout == null) {
        break missingId;
      }

      id = R.id.privacy_mode_message_1;
      AlarmTextView privacyModeMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeMessage1 == null) {
        break missingId;
      }

      id = R.id.privacy_mode_message_2;
      AlarmTextView privacyModeMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeMessage2 == null) {
        break missingId;
      }

      id = R.id.privacy_mode_title;
      AlarmTextView privacyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeTitle == null) {
        break missingId;
      }

      id = R.id.screen_overlay;
      View screenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (screenOverlay == null) {
        break missingId;
      }

      id = R.id.start_time;
      AlarmTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.switch_overlay;
      View switchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchOverlay == null) {
        break missingId;
      }

      id = R.id.timeline_description;
      AlarmTextView timelineDescription = ViewBindings.findChildViewById(rootView, id);
      if (timelineDescription == null) {
        break missingId;
      }

      id = R.id.timeline_left_arrow;
      RtlImageView timelineLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (timelineLeftArrow == null) {
        break missingId;
      }

      id = R.id.timeline_right_arrow;
      RtlImageView timelineRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (timelineRightArrow == null) {
        break missingId;
      }

      id = R.id.today_text;
      AlarmTextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.yesterday_text;
      AlarmTextView yesterdayText = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayText == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups pass. A wrong root type therefore surfaces
      // as a ClassCastException rather than a missing-id message.
      return new AmbientCareGiverLocationHistoryFragmentBinding((ConstraintLayout) rootView,
          approximateLocationLayout, approximateLocationMessage, approximateLocationTitle,
          chartBackground, daysSwitch, daysSwitcherGuideline, endTime, infoIcon, lineChart,
          locationTipsIcon, mapOverlay, mapView, middleTime, noLocationInfoIcon,
          noLocationInfoMessage, noLocationInfoTitle, privacyModeDropdownArrow, privacyModeInfoIcon,
          privacyModeLayout, privacyModeMessage1, privacyModeMessage2, privacyModeTitle,
          screenOverlay, startTime, switchOverlay, timelineDescription, timelineLeftArrow,
          timelineRightArrow, todayText, yesterdayText);
    }
    // getResourceName returns the package:type/entry form. For a missing yesterday_text, the
    // message ends with ":id/yesterday_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also escapes from inflate with no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
