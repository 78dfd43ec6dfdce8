/*
 * Binds the savings section: a title text and a two-value view inside a LinearLayout root. bind
 * finds both children by id in that order and throws a NullPointerException naming the first one
 * missing. Otherwise it builds the binding with the root cast to LinearLayout.
 * SolarPastDayPageBinding calls it on its included savings view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.TwoValueView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SolarSavingsLayoutBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root type is LinearLayout, so the included view
   * passed to bind must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView savingsTitle;

  @NonNull
  public final TwoValueView savingsTwoValueView;

  private SolarSavingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView savingsTitle, @NonNull TwoValueView savingsTwoValueView) {
    this.rootView = rootView;
    this.savingsTitle = savingsTitle;
    this.savingsTwoValueView = savingsTwoValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout with children carrying savings_title and
   * savings_two_value_view.
   */
  @NonNull
  public static SolarSavingsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.savings_title;
      AlarmTextView savingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitle == null) {
        break missingId;
      }

      id = R.id.savings_two_value_view;
      TwoValueView savingsTwoValueView = ViewBindings.findChildViewById(rootView, id);
      if (savingsTwoValueView == null) {
        break missingId;
      }

      // The cast here is what enforces the LinearLayout root; any other type throws
      // ClassCastException.
      return new SolarSavingsLayoutBinding((LinearLayout) rootView, savingsTitle,
          savingsTwoValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, naming the missing id, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
