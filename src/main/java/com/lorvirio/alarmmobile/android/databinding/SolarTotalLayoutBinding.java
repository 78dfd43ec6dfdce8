/*
 * Wraps the included total section: a LinearLayout root holding a title text and a TwoValueView.
 * It has no inflate method, so it is only built by bind over a view that already exists, as
 * SolarTodayPageBinding.bind does with its solar_total_layout child.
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

public final class SolarTotalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView totalTitle;

  @NonNull
  public final TwoValueView totalTwoValueView;

  private SolarTotalLayoutBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView totalTitle,
      @NonNull TwoValueView totalTwoValueView) {
    this.rootView = rootView;
    this.totalTitle = totalTitle;
    this.totalTwoValueView = totalTwoValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks total_title before total_two_value_view; id keeps the last id tried, so the exception
   * names the first one absent.
   */
  @NonNull
  public static SolarTotalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.total_title;
      AlarmTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.total_two_value_view;
      TwoValueView totalTwoValueView = ViewBindings.findChildViewById(rootView, id);
      if (totalTwoValueView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the included root is not a LinearLayout.
      return new SolarTotalLayoutBinding((LinearLayout) rootView, totalTitle, totalTwoValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
