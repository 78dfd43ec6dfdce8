/*
 * Gives typed access to seven children of an alerts layout rooted in a ConstraintLayout: four
 * AlarmTextViews, an ActionButton, a DefaultButton and a ScrollView. inflate builds
 * R.layout.severe_weather_alerts_layout, adds it to the parent only on request and passes it to
 * bind. bind checks each child by id in a fixed order; the binding is built only when all seven
 * exist, and the first absent one ends the lookups and is named in the thrown exception.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.DefaultButton;

public final class WelleTroAlertsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView alertRangeText;

  @NonNull
  public final AlarmTextView panelStatusText;

  @NonNull
  public final ActionButton primaryAlertButton;

  /**
   * The secondary button is a DefaultButton while the primary is an ActionButton, so the two
   * fields cannot be handled as one type.
   */
  @NonNull
  public final DefaultButton secondaryAlertButton;

  @NonNull
  public final AlarmTextView swaDescription;

  @NonNull
  public final ScrollView swaDescriptionContainer;

  @NonNull
  public final AlarmTextView swaTitle;

  private WelleTroAlertsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView alertRangeText, @NonNull AlarmTextView panelStatusText,
      @NonNull ActionButton primaryAlertButton,
      @NonNull DefaultButton secondaryAlertButton, @NonNull AlarmTextView swaDescription,
      @NonNull ScrollView swaDescriptionContainer, @NonNull AlarmTextView swaTitle) {
    this.rootView = rootView;
    this.alertRangeText = alertRangeText;
    this.panelStatusText = panelStatusText;
    this.primaryAlertButton = primaryAlertButton;
    this.secondaryAlertButton = secondaryAlertButton;
    this.swaDescription = swaDescription;
    this.swaDescriptionContainer = swaDescriptionContainer;
    this.swaTitle = swaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelleTroAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here is severe_weather_alerts_layout, so every id that bind expects
    // must exist in that layout for inflate to return.
    View root = inflater.inflate(R.layout.severe_weather_alerts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelleTroAlertsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With seven lookups, the exception names only the earliest missing one in this order, so
    // adding one missing id can expose the next on the following run.
    missingId: {
      id = R.id.alert_range_text;
      AlarmTextView alertRangeText = ViewBindings.findChildViewById(rootView, id);
      if (alertRangeText == null) {
        break missingId;
      }

      id = R.id.panel_status_text;
      AlarmTextView panelStatusText = ViewBindings.findChildViewById(rootView, id);
      if (panelStatusText == null) {
        break missingId;
      }

      id = R.id.primary_alert_button;
      ActionButton primaryAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryAlertButton == null) {
        break missingId;
      }

      id = R.id.secondary_alert_button;
      DefaultButton secondaryAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAlertButton == null) {
        break missingId;
      }

      id = R.id.swa_description;
      AlarmTextView swaDescription = ViewBindings.findChildViewById(rootView, id);
      if (swaDescription == null) {
        break missingId;
      }

      id = R.id.swa_description_container;
      ScrollView swaDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (swaDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.swa_title;
      AlarmTextView swaTitle = ViewBindings.findChildViewById(rootView, id);
      if (swaTitle == null) {
        break missingId;
      }

      // The views are passed by position and four of them share the AlarmTextView type, so a
      // swapped argument would still compile and bind the wrong view to a field.
      return new WelleTroAlertsLayoutBinding((ConstraintLayout) rootView, alertRangeText,
          panelStatusText, primaryAlertButton, secondaryAlertButton, swaDescription,
          swaDescriptionContainer, swaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
