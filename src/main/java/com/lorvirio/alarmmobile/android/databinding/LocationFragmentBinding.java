/*
 * Inflates or wraps the location screen layout and exposes eight of its children as typed fields:
 * the stop-tracking button, three subtitle rows plus rowNordeVio, two location-service texts, a
 * progress bar and a divider. inflate creates the tree unattached, adds it to the parent if asked,
 * then calls bind. bind looks up each child in a fixed order and returns the binding only when all
 * are found. Otherwise it throws naming the first missing id. The root must be a FrameLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.AlarmSubtitleRowView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class LocationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLocationStopTrackingPhone;

  @NonNull
  public final AlarmSubtitleRowView locationIssuesRow;

  @NonNull
  public final AlarmTextView locationServiceDisableText;

  @NonNull
  public final AlarmTextView locationServiceOptimizationText;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AlarmSubtitleRowView rowDeviceName;

  @NonNull
  public final View rowDividerLocationStopTracking;

  /**
   * Filled from the row_geo_services id rather than from an id matching the field name.
   */
  @NonNull
  public final AlarmSubtitleRowView rowNordeVio;

  private LocationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonLocationStopTrackingPhone,
      @NonNull AlarmSubtitleRowView locationIssuesRow,
      @NonNull AlarmTextView locationServiceDisableText,
      @NonNull AlarmTextView locationServiceOptimizationText,
      @NonNull BrandedProgressBar progressBar, @NonNull AlarmSubtitleRowView rowDeviceName,
      @NonNull View rowDividerLocationStopTracking,
      @NonNull AlarmSubtitleRowView rowNordeVio) {
    this.rootView = rootView;
    this.buttonLocationStopTrackingPhone = buttonLocationStopTrackingPhone;
    this.locationIssuesRow = locationIssuesRow;
    this.locationServiceDisableText = locationServiceDisableText;
    this.locationServiceOptimizationText = locationServiceOptimizationText;
    this.progressBar = progressBar;
    this.rowDeviceName = rowDeviceName;
    this.rowDividerLocationStopTracking = rowDividerLocationStopTracking;
    this.rowNordeVio = rowNordeVio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only on request,
    // and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.button_location_stop_tracking_phone;
      Button buttonLocationStopTrackingPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationStopTrackingPhone == null) {
        break missingId;
      }

      id = R.id.location_issues_row;
      AlarmSubtitleRowView locationIssuesRow = ViewBindings.findChildViewById(rootView, id);
      if (locationIssuesRow == null) {
        break missingId;
      }

      id = R.id.location_service_disable_text;
      AlarmTextView locationServiceDisableText = ViewBindings.findChildViewById(rootView, id);
      if (locationServiceDisableText == null) {
        break missingId;
      }

      id = R.id.location_service_optimization_text;
      AlarmTextView locationServiceOptimizationText = ViewBindings.findChildViewById(rootView, id);
      if (locationServiceOptimizationText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_device_name;
      AlarmSubtitleRowView rowDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rowDeviceName == null) {
        break missingId;
      }

      // The divider is required like the rows, so a layout without it fails binding even though
      // the field is only a plain View.
      id = R.id.row_divider_location_stop_tracking;
      View rowDividerLocationStopTracking = ViewBindings.findChildViewById(rootView, id);
      if (rowDividerLocationStopTracking == null) {
        break missingId;
      }

      // Because the id differs from the field name, a missing view here is reported as
      // row_geo_services.
      id = R.id.row_geo_services;
      AlarmSubtitleRowView rowNordeVio = ViewBindings.findChildViewById(rootView, id);
      if (rowNordeVio == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the FrameLayout cast runs last, so a root of
      // the wrong type is caught only after every child was found.
      return new LocationFragmentBinding((FrameLayout) rootView, buttonLocationStopTrackingPhone,
          locationIssuesRow, locationServiceDisableText, locationServiceOptimizationText,
          progressBar, rowDeviceName, rowDividerLocationStopTracking, rowNordeVio);
    }
    // If several views are missing, only the earliest in lookup order is named; for example, with
    // both the progress bar and the divider absent, the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
