/*
 * Binds one row of the solar efficiency explainer: a text view and an image view for a
 * contributor. inflate builds the row from solar_efficiency_explainer_item and calls bind. bind
 * finds the text and then the glyph by id, and throws a NullPointerException naming whichever it
 * reaches first that is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SolarEfficiencyExplainerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView solarContributor;

  @NonNull
  public final ImageView solarContributorGlyph;

  private SolarEfficiencyExplainerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView solarContributor, @NonNull ImageView solarContributorGlyph) {
    this.rootView = rootView;
    this.solarContributor = solarContributor;
    this.solarContributorGlyph = solarContributorGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolarEfficiencyExplainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView call below, so
    // bind always receives the row root.
    View root = inflater.inflate(R.layout.solar_efficiency_explainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolarEfficiencyExplainerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    // Two lookups: solar_contributor, then solar_contributor_glyph. If both are missing, only the
    // first is reported.
    missingId: {
      id = R.id.solar_contributor;
      AlarmTextView solarContributor = ViewBindings.findChildViewById(rootView, id);
      if (solarContributor == null) {
        break missingId;
      }

      id = R.id.solar_contributor_glyph;
      ImageView solarContributorGlyph = ViewBindings.findChildViewById(rootView, id);
      if (solarContributorGlyph == null) {
        break missingId;
      }

      // Only reached after both lookups; the root must be a ConstraintLayout for the cast.
      return new SolarEfficiencyExplainerItemBinding((ConstraintLayout) rootView, solarContributor,
          solarContributorGlyph);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
