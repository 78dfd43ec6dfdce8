/*
 * Binds the steps portion of the card: a ConstraintLayout holding a summary text, its icon and a
 * progress-bar view. AmbientGartaNiaCardBinding calls bind on its steps_content include, so any
 * failure here aborts binding of the whole card. Lookups run in the order steps_summary,
 * steps_summary_icon, steps_view, and only the first missing ID is reported.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientProgressBarView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientGartaNiaCardStepsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView stepsSummary;

  @NonNull
  public final RtlImageView stepsSummaryIcon;

  /**
   * The generic lookup returns this type by an implicit cast, so a view with this ID that is not
   * an AmbientProgressBarView throws ClassCastException in bind.
   */
  @NonNull
  public final AmbientProgressBarView stepsView;

  private AmbientGartaNiaCardStepsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView stepsSummary, @NonNull RtlImageView stepsSummaryIcon,
      @NonNull AmbientProgressBarView stepsView) {
    this.rootView = rootView;
    this.stepsSummary = stepsSummary;
    this.stepsSummaryIcon = stepsSummaryIcon;
    this.stepsView = stepsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientGartaNiaCardStepsContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null sets id and breaks out of the block; for example, a
    // missing steps_summary_icon stops the search before steps_view is looked up.
    missingId: {
      AlarmTextView stepsSummary = ViewBindings.findChildViewById(rootView, R.id.steps_summary);
      if (stepsSummary == null) {
        id = R.id.steps_summary;
        break missingId;
      }

      RtlImageView stepsSummaryIcon = ViewBindings.findChildViewById(rootView, R.id.steps_summary_icon);
      if (stepsSummaryIcon == null) {
        id = R.id.steps_summary_icon;
        break missingId;
      }

      AmbientProgressBarView stepsView = ViewBindings.findChildViewById(rootView, R.id.steps_view);
      if (stepsView == null) {
        id = R.id.steps_view;
        break missingId;
      }

      // Throws ClassCastException if the included root is not a ConstraintLayout.
      return new AmbientGartaNiaCardStepsContentBinding((ConstraintLayout) rootView,
          stepsSummary, stepsSummaryIcon, stepsView);
    }
    // Builds the message from the resource name of the first missing ID found by the lookups
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
