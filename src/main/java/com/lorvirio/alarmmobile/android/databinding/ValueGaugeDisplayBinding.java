/*
 * Binds the value_gauge_display layout, rooted at a ConstraintLayout, exposing a GaugeView, an
 * icon, title and subtitle texts, and a horizontal Guideline. inflate builds the tree and passes
 * its root to bind, which resolves all five children by id or throws NullPointerException naming
 * the first absent one.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.gauge.GaugeView;

public final class ValueGaugeDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GaugeView gaugeGraph;

  @NonNull
  public final ImageView gaugeIcon;

  @NonNull
  public final AlarmTextView gaugeSubtitle;

  @NonNull
  public final AlarmTextView gaugeTitle;

  /**
   * A Guideline is an invisible ConstraintLayout helper rather than drawn content; holding it as a
   * field lets code change its position at runtime.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  private ValueGaugeDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull GaugeView gaugeGraph, @NonNull ImageView gaugeIcon,
      @NonNull AlarmTextView gaugeSubtitle, @NonNull AlarmTextView gaugeTitle,
      @NonNull Guideline horizontalGuideline) {
    this.rootView = rootView;
    this.gaugeGraph = gaugeGraph;
    this.gaugeIcon = gaugeIcon;
    this.gaugeSubtitle = gaugeSubtitle;
    this.gaugeTitle = gaugeTitle;
    this.horizontalGuideline = horizontalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValueGaugeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout itself for bind, while parent still
    // supplies layout parameters; addView is done by hand only when asked, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.value_gauge_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValueGaugeDisplayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    // Lookups run graph, icon, subtitle, title, guideline; with the icon and title both absent,
    // the exception names gauge_icon, the second lookup.
    missingId: {
      id = R.id.gauge_graph;
      GaugeView gaugeGraph = ViewBindings.findChildViewById(rootView, id);
      if (gaugeGraph == null) {
        break missingId;
      }

      id = R.id.gauge_icon;
      ImageView gaugeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gaugeIcon == null) {
        break missingId;
      }

      id = R.id.gauge_subtitle;
      AlarmTextView gaugeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gaugeSubtitle == null) {
        break missingId;
      }

      id = R.id.gauge_title;
      AlarmTextView gaugeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gaugeTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      // The Guideline is required like the other views, so a layout without it fails to bind even
      // though nothing is drawn for it.
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ValueGaugeDisplayBinding((ConstraintLayout) rootView, gaugeGraph, gaugeIcon,
          gaugeSubtitle, gaugeTitle, horizontalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
