/*
 * Binds one radio row of a ConstraintLayout, made of a radio button, its label, a description and
 * a recommended marker. inflate builds the row from app_setting_remove_device_single_radio_item
 * and hands it to bind, and bind can also be called on a view that is already inflated. Both paths
 * end in the same four lookups, so a row missing any of them fails the same way.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class AppSettingRemoveDeviceSingleRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView optionDescription;

  @NonNull
  public final AlarmTextView optionRecommended;

  @NonNull
  public final BrandedRadioButton radioButton;

  @NonNull
  public final AlarmTextView text;

  private AppSettingRemoveDeviceSingleRadioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView optionDescription, @NonNull AlarmTextView optionRecommended,
      @NonNull BrandedRadioButton radioButton, @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.optionDescription = optionDescription;
    this.optionRecommended = optionRecommended;
    this.radioButton = radioButton;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingRemoveDeviceSingleRadioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the returned view is always the
    // row itself rather than the parent. A non-null parent still supplies layout parameters, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.app_setting_remove_device_single_radio_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With a
    // null parent only false can be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingRemoveDeviceSingleRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.option_description;
      AlarmTextView optionDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionDescription == null) {
        break missingId;
      }

      id = R.id.option_recommended;
      AlarmTextView optionRecommended = ViewBindings.findChildViewById(rootView, id);
      if (optionRecommended == null) {
        break missingId;
      }

      id = R.id.radio_button;
      BrandedRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The id text names the row's label. It is looked up last, so it is reported only when the
      // other three views exist.
      id = R.id.text;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AppSettingRemoveDeviceSingleRadioItemBinding((ConstraintLayout) rootView,
          optionDescription, optionRecommended, radioButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
