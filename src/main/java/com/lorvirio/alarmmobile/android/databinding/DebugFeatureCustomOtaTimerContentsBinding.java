/*
 * Loads the debug OTA-timer layout and binds five of its views to typed public fields. inflate
 * creates the layout and passes its root to bind. bind looks up the views by id: the toggle
 * switch, the time entry field, and the day and minute radio buttons with their radio group. It
 * then builds the holder, or throws an exception naming the first id it could not find. getRoot
 * returns the top-level ConstraintLayout so the caller can attach it or set it as content.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class DebugFeatureCustomOtaTimerContentsBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be that
   * type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedRadioButton otaTimerDayButton;

  @NonNull
  public final BrandedRadioButton otaTimerMinuteButton;

  @NonNull
  public final BrandedEditText otaTimerTime;

  @NonNull
  public final BrandedSwitch otaTimerToggle;

  @NonNull
  public final RadioGroup otaTimerUnit;

  private DebugFeatureCustomOtaTimerContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedRadioButton otaTimerDayButton,
      @NonNull BrandedRadioButton otaTimerMinuteButton, @NonNull BrandedEditText otaTimerTime,
      @NonNull BrandedSwitch otaTimerToggle, @NonNull RadioGroup otaTimerUnit) {
    this.rootView = rootView;
    this.otaTimerDayButton = otaTimerDayButton;
    this.otaTimerMinuteButton = otaTimerMinuteButton;
    this.otaTimerTime = otaTimerTime;
    this.otaTimerToggle = otaTimerToggle;
    this.otaTimerUnit = otaTimerUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static DebugFeatureCustomOtaTimerContentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugFeatureCustomOtaTimerContentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, so bind always gets the
    // layout's own root; parent, if given, is still used to build its layout params.
    View root = inflater.inflate(R.layout.debug_feature_custom_ota_timer_contents, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureCustomOtaTimerContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Views are checked in this order and the first missing one ends the search; e.g. if the day
    // button is found but the minute button is not, id holds R.id.ota_timer_minute_button when the
    // block is left.
    missingId: {
      id = R.id.ota_timer_day_button;
      BrandedRadioButton otaTimerDayButton = ViewBindings.findChildViewById(rootView, id);
      if (otaTimerDayButton == null) {
        break missingId;
      }

      id = R.id.ota_timer_minute_button;
      BrandedRadioButton otaTimerMinuteButton = ViewBindings.findChildViewById(rootView, id);
      if (otaTimerMinuteButton == null) {
        break missingId;
      }

      id = R.id.ota_timer_time;
      BrandedEditText otaTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (otaTimerTime == null) {
        break missingId;
      }

      id = R.id.ota_timer_toggle;
      BrandedSwitch otaTimerToggle = ViewBindings.findChildViewById(rootView, id);
      if (otaTimerToggle == null) {
        break missingId;
      }

      id = R.id.ota_timer_unit;
      RadioGroup otaTimerUnit = ViewBindings.findChildViewById(rootView, id);
      if (otaTimerUnit == null) {
        break missingId;
      }

      return new DebugFeatureCustomOtaTimerContentsBinding((ConstraintLayout) rootView,
          otaTimerDayButton, otaTimerMinuteButton, otaTimerTime, otaTimerToggle, otaTimerUnit);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error shows the
    // view's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
