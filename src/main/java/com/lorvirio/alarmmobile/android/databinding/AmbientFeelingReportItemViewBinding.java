/*
 * Binds a feeling report item tree to typed fields: a ConstraintLayout root with a feeling status
 * icon, a time text and a vertical Guideline. inflate builds the tree and passes its root to bind,
 * which requires all three children. The first missing child stops the lookups and is named in the
 * thrown exception. The guideline is bound like the visible views, so a layout without it fails to
 * bind even though a Guideline draws nothing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.ambient.core.widgets.AmbientFeelingImageView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientFeelingReportItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmbientFeelingImageView feelingStatusIcon;

  @NonNull
  public final AlarmTextView feelingStatusTime;

  /**
   * Typed as Guideline, so the ConstraintLayout guideline methods are available through this field
   * without a cast.
   */
  @NonNull
  public final Guideline verticalGuideLine;

  private AmbientFeelingReportItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmbientFeelingImageView feelingStatusIcon,
      @NonNull AlarmTextView feelingStatusTime, @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.feelingStatusIcon = feelingStatusIcon;
    this.feelingStatusTime = feelingStatusTime;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientFeelingReportItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ambient_feeling_report_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientFeelingReportItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a failure can report which view is missing.
    int id;
    // Lookups go icon, time, guideline. If only vertical_guide_line is missing, the first two
    // succeed and id names the guideline when the block is left.
    missingId: {
      id = R.id.feeling_status_icon;
      AmbientFeelingImageView feelingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (feelingStatusIcon == null) {
        break missingId;
      }

      id = R.id.feeling_status_time;
      AlarmTextView feelingStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (feelingStatusTime == null) {
        break missingId;
      }

      id = R.id.vertical_guide_line;
      Guideline verticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AmbientFeelingReportItemViewBinding((ConstraintLayout) rootView, feelingStatusIcon,
          feelingStatusTime, verticalGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
