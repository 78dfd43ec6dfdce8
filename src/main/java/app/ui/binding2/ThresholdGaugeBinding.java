/*
 * Binds the views of LayoutIds.threshold_gauge_display to final fields: a ThresholdGaugeView, an
 * icon, title and subtitle texts, and a horizontal Guideline. inflate builds the hierarchy,
 * optionally attaches it, and passes the root to bind. bind can also be called directly on a root
 * inflated elsewhere. Either way, the first absent child ends binding with a NullPointerException
 * naming its resource.
 */
package app.ui.binding2;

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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.gauge.ThresholdGaugeView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ThresholdGaugeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThresholdGaugeView gaugeGraph;

  @NonNull
  public final ImageView gaugeIcon;

  @NonNull
  public final AlarmTextView gaugeSubtitle;

  @NonNull
  public final AlarmTextView gaugeTitle;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn. bind treats it like
   * any other required child.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  private ThresholdGaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThresholdGaugeView gaugeGraph, @NonNull ImageView gaugeIcon,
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
  public static ThresholdGaugeBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the failing view. If gauge_graph,
    // gauge_icon and gauge_subtitle are found but gauge_title is not, the message names
    // gauge_title, and horizontal_guideline is never searched.
    missingId: {
      id = ViewIds.gauge_graph;
      // If a view with this id exists but is not a ThresholdGaugeView, the assignment throws
      // ClassCastException rather than reaching the break.
      ThresholdGaugeView gaugeGraph = ViewBindings.findChildViewById(view, id);
      if (gaugeGraph == null) {
        break missingId;
      }

      id = ViewIds.gauge_icon;
      ImageView gaugeIcon = ViewBindings.findChildViewById(view, id);
      if (gaugeIcon == null) {
        break missingId;
      }

      id = ViewIds.gauge_subtitle;
      AlarmTextView gaugeSubtitle = ViewBindings.findChildViewById(view, id);
      if (gaugeSubtitle == null) {
        break missingId;
      }

      id = ViewIds.gauge_title;
      AlarmTextView gaugeTitle = ViewBindings.findChildViewById(view, id);
      if (gaugeTitle == null) {
        break missingId;
      }

      id = ViewIds.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(view, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // The cast requires the gauge layout's root to be a ConstraintLayout.
      return new ThresholdGaugeBinding((ConstraintLayout) view, gaugeGraph, gaugeIcon,
          gaugeSubtitle, gaugeTitle, horizontalGuideline);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThresholdGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView then attaches the root when requested,
    // which needs a non-null parent in that case.
    View root = inflater.inflate(LayoutIds.threshold_gauge_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout without one of the five ids fails here, at
    // creation time.
    return bind(root);
  }
}
