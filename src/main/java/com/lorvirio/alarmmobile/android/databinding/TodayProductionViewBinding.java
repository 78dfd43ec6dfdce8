/*
 * Binds a layout whose root is itself a TwoValueView, with no children to look up. The root and
 * the todayProductionView field therefore refer to the same object.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.solar.ui.views.TwoValueView;

public final class TodayProductionViewBinding implements ViewBinding {
  @NonNull
  private final TwoValueView rootView;

  @NonNull
  public final TwoValueView todayProductionView;

  private TodayProductionViewBinding(@NonNull TwoValueView rootView,
      @NonNull TwoValueView todayProductionView) {
    this.rootView = rootView;
    this.todayProductionView = todayProductionView;
  }

  @Override
  @NonNull
  public TwoValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayProductionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.today_production_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayProductionViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error. This check is what stops a null root from
    // producing a binding whose fields are null. A non-null root of another type fails the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TwoValueView todayProductionView = (TwoValueView) rootView;

    return new TodayProductionViewBinding((TwoValueView) rootView, todayProductionView);
  }
}
