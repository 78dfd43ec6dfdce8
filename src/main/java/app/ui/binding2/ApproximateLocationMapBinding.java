/*
 * Wraps one inflated screen layout that holds a map, a line chart with start, middle and end time
 * labels, timeline arrows, privacy-mode and no-location panels, and several overlay views, and
 * exposes each as a public final field. The static bind method is the only way to get an instance:
 * it looks up thirty-four views under the given root, one id at a time, and hands them with the
 * root to the private constructor. The constructor runs only after every lookup returned a
 * non-null view, so every field of a returned object is non-null. getRoot hands back the root view
 * that was given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientSwitchCompat;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.MapView;

import app.resources2.R2;

/**
 * Holds references to the views of a layout, looked up by id.
 */
public final class ApproximateLocationMapBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is reachable from outside only through
   * getRoot, and it is the parent under which every other field was found.
   */
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView; the lookups search the
   * root's children and their descendants, never the root itself.
   */
  public final ConstraintLayout approximateLocationLayout;

  public final AlarmTextView approximateLocationMessage;

  public final AlarmTextView approximateLocationTitle;

  /**
   * Typed as plain View, so bind does not cast it and only checks that a view with this id exists;
   * the overlay fields below are handled the same way.
   */
  public final View chartBackground;

  public final AmbientSwitchCompat daysSwitch;

  /**
   * A ConstraintLayout helper that positions other views; bind requires it to exist and casts it
   * like any other view.
   */
  public final Guideline daysSwitcherGuideline;

  public final AlarmTextView endTime;

  public final RtlImageView infoIcon;

  /**
   * The chart view found under line_chart; bind only locates it, and no data or styling is set
   * here.
   */
  public final LineChart lineChart;

  public final RtlImageView locationRefreshIcon;

  public final RtlImageView locationTipsIcon;

  public final BrandedProgressBar locationUpdateProgressBar;

  public final BrandedProgressBar mapLoadingBar;

  public final View mapLoadingOverlay;

  public final View mapOverlay;

  public final FrameLayout mapTypeSwitchIcon;

  /**
   * The map view found under map_view; this class only stores the reference and calls none of its
   * methods.
   */
  public final MapView mapView;

  public final AlarmTextView middleTime;

  public final RtlImageView noLocationInfoIcon;

  public final AlarmTextView noLocationInfoMessage;

  public final AlarmTextView noLocationInfoTitle;

  public final RtlImageView privacyModeDropdownArrow;

  public final RtlImageView privacyModeInfoIcon;

  public final ConstraintLayout privacyModeLayout;

  public final View privacyModeLayoutOverlay;

  /**
   * privacyModeMessage1 and privacyModeMessage2 come from the ids privacy_mode_message_1 and
   * privacy_mode_message_2, whose names differ only in the underscore before the digit.
   */
  public final AlarmTextView privacyModeMessage1;

  public final AlarmTextView privacyModeMessage2;

  public final AlarmTextView privacyModeTitle;

  public final View screenOverlay;

  public final AlarmTextView startTime;

  public final View switchOverlay;

  public final AlarmTextView timelineDescription;

  public final RtlImageView timelineLeftArrow;

  public final RtlImageView timelineRightArrow;

  /**
   * Private and called only from bind, after all thirty-four lookups succeeded, so it stores each
   * reference as given without checks; the parameter order must match the argument order in bind
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ApproximateLocationMapBinding(ConstraintLayout rootView,
      ConstraintLayout approximateLocationLayout,
      AlarmTextView approximateLocationMessage,
      AlarmTextView approximateLocationTitle, View chartBackground,
      AmbientSwitchCompat daysSwitch, Guideline daysSwitcherGuideline,
      AlarmTextView endTime, RtlImageView infoIcon, LineChart lineChart,
      RtlImageView locationRefreshIcon, RtlImageView locationTipsIcon,
      BrandedProgressBar locationUpdateProgressBar,
      BrandedProgressBar mapLoadingBar, View mapLoadingOverlay,
      View mapOverlay, FrameLayout mapTypeSwitchIcon, MapView mapView,
      AlarmTextView middleTime, RtlImageView noLocationInfoIcon,
      AlarmTextView noLocationInfoMessage, AlarmTextView noLocationInfoTitle,
      RtlImageView privacyModeDropdownArrow, RtlImageView privacyModeInfoIcon,
      ConstraintLayout privacyModeLayout, View privacyModeLayoutOverlay,
      AlarmTextView privacyModeMessage1, AlarmTextView privacyModeMessage2,
      AlarmTextView privacyModeTitle, View screenOverlay,
      AlarmTextView startTime, View switchOverlay,
      AlarmTextView timelineDescription, RtlImageView timelineLeftArrow,
      RtlImageView timelineRightArrow) {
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
    this.locationRefreshIcon = locationRefreshIcon;
    this.locationTipsIcon = locationTipsIcon;
    this.locationUpdateProgressBar = locationUpdateProgressBar;
    this.mapLoadingBar = mapLoadingBar;
    this.mapLoadingOverlay = mapLoadingOverlay;
    this.mapOverlay = mapOverlay;
    this.mapTypeSwitchIcon = mapTypeSwitchIcon;
    this.mapView = mapView;
    this.middleTime = middleTime;
    this.noLocationInfoIcon = noLocationInfoIcon;
    this.noLocationInfoMessage = noLocationInfoMessage;
    this.noLocationInfoTitle = noLocationInfoTitle;
    this.privacyModeDropdownArrow = privacyModeDropdownArrow;
    this.privacyModeInfoIcon = privacyModeInfoIcon;
    this.privacyModeLayout = privacyModeLayout;
    this.privacyModeLayoutOverlay = privacyModeLayoutOverlay;
    this.privacyModeMessage1 = privacyModeMessage1;
    this.privacyModeMessage2 = privacyModeMessage2;
    this.privacyModeTitle = privacyModeTitle;
    this.screenOverlay = screenOverlay;
    this.startTime = startTime;
    this.switchOverlay = switchOverlay;
    this.timelineDescription = timelineDescription;
    this.timelineLeftArrow = timelineLeftArrow;
    this.timelineRightArrow = timelineRightArrow;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a root whose children include a view for each of the thirty-four ids, each of the
   * field's type or a subtype. A view of another type under one of these ids throws
   * ClassCastException at its cast. If a root has several views with the same id,
   * ViewBindings.findChildViewById takes the first one it meets while walking the children in
   * order.
   */
  public static ApproximateLocationMapBinding bind(View rootView) {
    // Always holds the id of the lookup in progress; after the labeled block it is read only when
    // a break left the block, and then it names the view that was not found.
    int id;
    // Leaving this block by break means a lookup failed; the only other way out is the return at
    // its end, so the code after the block runs only on failure.
    missingId: {
      // The id is assigned before each lookup so a break leaves it naming the missing view. For
      // example, if the first sixteen lookups succeed and map_view is absent, id holds
      // R2.ViewIds.map_view at the break, the remaining seventeen lookups are skipped, and the
      // exception names map_view.
      id = R2.ViewIds.approximate_location_layout;
      ConstraintLayout approximateLocationLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (approximateLocationLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.approximate_location_message;
      AlarmTextView approximateLocationMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (approximateLocationMessage == null) {
        break missingId;
      }

      id = R2.ViewIds.approximate_location_title;
      AlarmTextView approximateLocationTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (approximateLocationTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.chart_background;
      // No cast is needed for a View field, so for this id only absence can make bind fail.
      View chartBackground = ViewBindings.findChildViewById(rootView, id);
      if (chartBackground == null) {
        break missingId;
      }

      id = R2.ViewIds.days_switch;
      AmbientSwitchCompat daysSwitch = (AmbientSwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (daysSwitch == null) {
        break missingId;
      }

      id = R2.ViewIds.days_switcher_guideline;
      Guideline daysSwitcherGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (daysSwitcherGuideline == null) {
        break missingId;
      }

      id = R2.ViewIds.end_time;
      AlarmTextView endTime = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R2.ViewIds.info_icon;
      RtlImageView infoIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.line_chart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R2.ViewIds.location_refresh_icon;
      RtlImageView locationRefreshIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.location_tips_icon;
      RtlImageView locationTipsIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationTipsIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.location_update_progress_bar;
      BrandedProgressBar locationUpdateProgressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.map_loading_bar;
      BrandedProgressBar mapLoadingBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingBar == null) {
        break missingId;
      }

      id = R2.ViewIds.map_loading_overlay;
      View mapLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingOverlay == null) {
        break missingId;
      }

      id = R2.ViewIds.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R2.ViewIds.map_type_switch_icon;
      FrameLayout mapTypeSwitchIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSwitchIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.map_view;
      // A view under map_view that is not a MapView fails here with ClassCastException rather than
      // through the missing-id path.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R2.ViewIds.middle_time;
      AlarmTextView middleTime = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (middleTime == null) {
        break missingId;
      }

      id = R2.ViewIds.no_location_info_icon;
      RtlImageView noLocationInfoIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (noLocationInfoIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.no_location_info_message;
      AlarmTextView noLocationInfoMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (noLocationInfoMessage == null) {
        break missingId;
      }

      id = R2.ViewIds.no_location_info_title;
      AlarmTextView noLocationInfoTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (noLocationInfoTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_dropdown_arrow;
      RtlImageView privacyModeDropdownArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacyModeDropdownArrow == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_info_icon;
      RtlImageView privacyModeInfoIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (privacyModeInfoIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_layout;
      ConstraintLayout privacyModeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyModeLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_layout_overlay;
      View privacyModeLayoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (privacyModeLayoutOverlay == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_message_1;
      AlarmTextView privacyModeMessage1 = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyModeMessage1 == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_message_2;
      AlarmTextView privacyModeMessage2 = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyModeMessage2 == null) {
        break missingId;
      }

      id = R2.ViewIds.privacy_mode_title;
      AlarmTextView privacyModeTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyModeTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.screen_overlay;
      View screenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (screenOverlay == null) {
        break missingId;
      }

      id = R2.ViewIds.start_time;
      AlarmTextView startTime = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R2.ViewIds.switch_overlay;
      View switchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (switchOverlay == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_description;
      AlarmTextView timelineDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (timelineDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_left_arrow;
      RtlImageView timelineLeftArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (timelineLeftArrow == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_right_arrow;
      RtlImageView timelineRightArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (timelineRightArrow == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout still goes through all thirty-four lookups before failing with
      // ClassCastException.
      return new ApproximateLocationMapBinding((ConstraintLayout) rootView, approximateLocationLayout,
          approximateLocationMessage, approximateLocationTitle, chartBackground, daysSwitch,
          daysSwitcherGuideline, endTime, infoIcon, lineChart, locationRefreshIcon, locationTipsIcon,
          locationUpdateProgressBar, mapLoadingBar, mapLoadingOverlay, mapOverlay, mapTypeSwitchIcon,
          mapView, middleTime, noLocationInfoIcon, noLocationInfoMessage, noLocationInfoTitle,
          privacyModeDropdownArrow, privacyModeInfoIcon, privacyModeLayout, privacyModeLayoutOverlay,
          privacyModeMessage1, privacyModeMessage2, privacyModeTitle, screenOverlay, startTime,
          switchOverlay, timelineDescription, timelineLeftArrow, timelineRightArrow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
