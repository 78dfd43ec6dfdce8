/*
 * Holds typed references to the views of a solar production chart layout: a bar chart, start,
 * middle and end labels with glyphs, two Barriers, a container for x-axis labels, and no-data
 * texts, organised by two constraint Groups. The static bind method looks up each child by
 * resource id under an already inflated root, stops at the first one it cannot find, and throws a
 * NullPointerException naming that id. When every lookup succeeds, it passes the views to the
 * private constructor, and the fields never change after that. Other bindings in this package call
 * bind on an included view to nest this one.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart;

public final class SolarChartLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind, already cast to ConstraintLayout; it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chartGroup and noDataGroup are ConstraintLayout Groups, so setting either one's visibility
   * changes every view it references in the layout XML, not just the Group itself.
   */
  @NonNull
  public final Group chartGroup;

  /**
   * A Barrier places itself at the outermost edge of the views it references; which views those
   * are is set in the layout, not in this class.
   */
  @NonNull
  public final Barrier endGlyphBarrier;

  @NonNull
  public final ImageView endLabelGlyph;

  @NonNull
  public final AlarmTextView endPrimaryLabel;

  @NonNull
  public final AlarmTextView endSecondaryLabel;

  @NonNull
  public final AlarmTextView midPrimaryLabel;

  @NonNull
  public final AlarmTextView midSecondaryLabel;

  @NonNull
  public final AlarmTextView noDataAvailableSubtitle;

  @NonNull
  public final AlarmTextView noDataAvailableTitle;

  @NonNull
  public final Group noDataGroup;

  /**
   * Custom chart view; this class only hands out the reference and configures nothing on it.
   */
  @NonNull
  public final AlarmBarChart productionChart;

  @NonNull
  public final ConstraintLayout productionChartXLabelsContainer;

  @NonNull
  public final Barrier startGlyphBarrier;

  @NonNull
  public final ImageView startLabelGlyph;

  @NonNull
  public final AlarmTextView startPrimaryLabel;

  @NonNull
  public final AlarmTextView startSecondaryLabel;

  private SolarChartLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group chartGroup,
      @NonNull Barrier endGlyphBarrier, @NonNull ImageView endLabelGlyph,
      @NonNull AlarmTextView endPrimaryLabel, @NonNull AlarmTextView endSecondaryLabel,
      @NonNull AlarmTextView midPrimaryLabel, @NonNull AlarmTextView midSecondaryLabel,
      @NonNull AlarmTextView noDataAvailableSubtitle,
      @NonNull AlarmTextView noDataAvailableTitle, @NonNull Group noDataGroup,
      @NonNull AlarmBarChart productionChart,
      @NonNull ConstraintLayout productionChartXLabelsContainer,
      @NonNull Barrier startGlyphBarrier, @NonNull ImageView startLabelGlyph,
      @NonNull AlarmTextView startPrimaryLabel, @NonNull AlarmTextView startSecondaryLabel) {
    this.rootView = rootView;
    this.chartGroup = chartGroup;
    this.endGlyphBarrier = endGlyphBarrier;
    this.endLabelGlyph = endLabelGlyph;
    this.endPrimaryLabel = endPrimaryLabel;
    this.endSecondaryLabel = endSecondaryLabel;
    this.midPrimaryLabel = midPrimaryLabel;
    this.midSecondaryLabel = midSecondaryLabel;
    this.noDataAvailableSubtitle = noDataAvailableSubtitle;
    this.noDataAvailableTitle = noDataAvailableTitle;
    this.noDataGroup = noDataGroup;
    this.productionChart = productionChart;
    this.productionChartXLabelsContainer = productionChartXLabelsContainer;
    this.startGlyphBarrier = startGlyphBarrier;
    this.startLabelGlyph = startLabelGlyph;
    this.startPrimaryLabel = startPrimaryLabel;
    this.startSecondaryLabel = startSecondaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the final step casts it. Lookups go
   * through the root's children, so the root itself is never matched against these ids. The order
   * is fixed, so when several views are absent the exception names the earliest, e.g. chart_group
   * rather than production_chart.
   */
  @NonNull
  public static SolarChartLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break out of the block, id still
      // holds the one that failed.
      id = R.id.chart_group;
      Group chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.end_glyph_barrier;
      Barrier endGlyphBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endGlyphBarrier == null) {
        break missingId;
      }

      id = R.id.end_label_glyph;
      ImageView endLabelGlyph = ViewBindings.findChildViewById(rootView, id);
      if (endLabelGlyph == null) {
        break missingId;
      }

      id = R.id.end_primary_label;
      AlarmTextView endPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (endPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.end_secondary_label;
      AlarmTextView endSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (endSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.mid_primary_label;
      AlarmTextView midPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (midPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.mid_secondary_label;
      AlarmTextView midSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (midSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.no_data_available_subtitle;
      AlarmTextView noDataAvailableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableSubtitle == null) {
        break missingId;
      }

      id = R.id.no_data_available_title;
      AlarmTextView noDataAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableTitle == null) {
        break missingId;
      }

      id = R.id.no_data_group;
      Group noDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.production_chart;
      AlarmBarChart productionChart = ViewBindings.findChildViewById(rootView, id);
      if (productionChart == null) {
        break missingId;
      }

      id = R.id.production_chart_x_labels_container;
      ConstraintLayout productionChartXLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productionChartXLabelsContainer == null) {
        break missingId;
      }

      id = R.id.start_glyph_barrier;
      Barrier startGlyphBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startGlyphBarrier == null) {
        break missingId;
      }

      id = R.id.start_label_glyph;
      ImageView startLabelGlyph = ViewBindings.findChildViewById(rootView, id);
      if (startLabelGlyph == null) {
        break missingId;
      }

      id = R.id.start_primary_label;
      AlarmTextView startPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (startPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.start_secondary_label;
      AlarmTextView startSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (startSecondaryLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; a root of another type fails here with
      // ClassCastException rather than the NullPointerException below.
      return new SolarChartLayoutBinding((ConstraintLayout) rootView, chartGroup, endGlyphBarrier,
          endLabelGlyph, endPrimaryLabel, endSecondaryLabel, midPrimaryLabel, midSecondaryLabel,
          noDataAvailableSubtitle, noDataAvailableTitle, noDataGroup, productionChart,
          productionChartXLabelsContainer, startGlyphBarrier, startLabelGlyph, startPrimaryLabel,
          startSecondaryLabel);
    }
    // Runs only after a break; turns the numeric id into its full resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time rather than later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
