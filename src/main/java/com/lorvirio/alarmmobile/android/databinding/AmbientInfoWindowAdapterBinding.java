/*
 * Binds the ambient_info_window_adapter tree, a ConstraintLayout with a location time text and two
 * tooltip views, to typed fields. inflate builds the tree and delegates to bind. bind checks the
 * three children in order and throws with the name of the first one it cannot find, before any
 * binding is constructed.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class AmbientInfoWindowAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationTime;

  /**
   * Typed as plain View, so any view class under this id binds, and the field exposes only the
   * View API for it.
   */
  @NonNull
  public final View tooltipBorder;

  @NonNull
  public final View tooltipView;

  private AmbientInfoWindowAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationTime, @NonNull View tooltipBorder, @NonNull View tooltipView) {
    this.rootView = rootView;
    this.locationTime = locationTime;
    this.tooltipBorder = tooltipBorder;
    this.tooltipView = tooltipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientInfoWindowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ambient_info_window_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientInfoWindowAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // Lookups go location_time, tooltip_border, tooltip_view. For example, a tree lacking both
    // tooltip views reports tooltip_border.
    missingId: {
      id = R.id.location_time;
      TextView locationTime = ViewBindings.findChildViewById(rootView, id);
      if (locationTime == null) {
        break missingId;
      }

      id = R.id.tooltip_border;
      View tooltipBorder = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBorder == null) {
        break missingId;
      }

      id = R.id.tooltip_view;
      View tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientInfoWindowAdapterBinding((ConstraintLayout) rootView, locationTime,
          tooltipBorder, tooltipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
