/*
 * Binds a ConstraintLayout holding a bar chart, a container for x labels, start, mid and end
 * labels and a no-data title and subtitle to sixteen typed fields. Callers pass an already
 * inflated root to bind, which resolves the ids in alphabetical order and throws
 * NullPointerException naming the first one missing. Two ConstraintLayout Groups and two Barriers
 * are bound as well, so callers can act on the views they reference as a set. An instance exists
 * only when all sixteen lookups succeed and the root cast holds.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import resources.R;

import com.lorvirio.alarmmobile.android.view.chart.AlarmBarChart;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ProductionChartBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so a
   * caller can show or hide them all with one call.
   */
  @NonNull
  public final Group chartGroup;

  /**
   * A Barrier is not drawn; its position follows the edge of the views it references, and views
   * constrained to it move with them.
   */
  @NonNull
  public final Barrier endGlyphBarrier;

  /**
   * Start, mid and end each have a primary and a secondary label; only start and end also have a
   * glyph and a barrier.
   */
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

  /**
   * A second Group; the layout decides which views it references.
   */
  @NonNull
  public final Group noDataGroup;

  @NonNull
  public final AlarmBarChart productionChart;

  /**
   * The x-label container is a ConstraintLayout separate from the root; lookups still go through
   * the root, so views with these ids are found anywhere below it.
   */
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

  /**
   * Sixteen parameters follow root, in the same order as bind's lookups. Many share the
   * AlarmTextView type, so a swapped argument compiles and silently binds the wrong label.
   */
  private ProductionChartBinding(@NonNull ConstraintLayout root, @NonNull Group chartGroup,
      @NonNull Barrier endGlyphBarrier, @NonNull ImageView endLabelGlyph,
      @NonNull AlarmTextView endPrimaryLabel, @NonNull AlarmTextView endSecondaryLabel,
      @NonNull AlarmTextView midPrimaryLabel, @NonNull AlarmTextView midSecondaryLabel,
      @NonNull AlarmTextView noDataAvailableSubtitle, @NonNull AlarmTextView noDataAvailableTitle,
      @NonNull Group noDataGroup, @NonNull AlarmBarChart productionChart,
      @NonNull ConstraintLayout productionChartXLabelsContainer, @NonNull Barrier startGlyphBarrier,
      @NonNull ImageView startLabelGlyph, @NonNull AlarmTextView startPrimaryLabel,
      @NonNull AlarmTextView startSecondaryLabel) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ProductionChartBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id, looks it up and breaks on null, leaving id at the failed
    // one. For example, a layout that lacks only mid_secondary_label passes the first six lookups
    // and breaks at the seventh, so the message names mid_secondary_label and none of the later
    // ids is checked.
    missingId: {
      id = R.id.chart_group;
      Group chartGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.end_glyph_barrier;
      Barrier endGlyphBarrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endGlyphBarrier == null) {
        break missingId;
      }

      id = R.id.end_label_glyph;
      ImageView endLabelGlyph = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endLabelGlyph == null) {
        break missingId;
      }

      id = R.id.end_primary_label;
      AlarmTextView endPrimaryLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.end_secondary_label;
      AlarmTextView endSecondaryLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.mid_primary_label;
      AlarmTextView midPrimaryLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (midPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.mid_secondary_label;
      AlarmTextView midSecondaryLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (midSecondaryLabel == null) {
        break missingId;
      }

      id = R.id.no_data_available_subtitle;
      AlarmTextView noDataAvailableSubtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableSubtitle == null) {
        break missingId;
      }

      id = R.id.no_data_available_title;
      AlarmTextView noDataAvailableTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableTitle == null) {
        break missingId;
      }

      id = R.id.no_data_group;
      Group noDataGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noDataGroup == null) {
        break missingId;
      }

      id = R.id.production_chart;
      // The chart is only looked up and held; no data or configuration is applied here.
      AlarmBarChart productionChart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productionChart == null) {
        break missingId;
      }

      id = R.id.production_chart_x_labels_container;
      ConstraintLayout productionChartXLabelsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productionChartXLabelsContainer == null) {
        break missingId;
      }

      id = R.id.start_glyph_barrier;
      Barrier startGlyphBarrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startGlyphBarrier == null) {
        break missingId;
      }

      id = R.id.start_label_glyph;
      ImageView startLabelGlyph = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startLabelGlyph == null) {
        break missingId;
      }

      id = R.id.start_primary_label;
      AlarmTextView startPrimaryLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.start_secondary_label;
      AlarmTextView startSecondaryLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startSecondaryLabel == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all sixteen children have been found.
      return new ProductionChartBinding((ConstraintLayout) rootView, chartGroup, endGlyphBarrier,
          endLabelGlyph, endPrimaryLabel, endSecondaryLabel, midPrimaryLabel, midSecondaryLabel,
          noDataAvailableSubtitle, noDataAvailableTitle, noDataGroup, productionChart,
          productionChartXLabelsContainer, startGlyphBarrier, startLabelGlyph, startPrimaryLabel,
          startSecondaryLabel);
    }
    // getResourceName expands the failed id to its full resource name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
