/*
 * Binds a date-picker setting row, a ConstraintLayout root holding an expiry icon, the selected
 * date text, the setting name text and a nested warning layout. inflate optionally attaches the
 * new row to a parent and then delegates to bind. bind looks up the three plain children, takes
 * the root as itemLayout, and then hands the warning view to LinearBinding.bind. The first absent
 * id among the four checked raises a NullPointerException that names it.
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
import app.ui.binding2.LinearBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * Date picker layout.
 */
public final class DatePickerSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView datePickerExpiredItemIcon;

  @NonNull
  public final AlarmTextView datePickerSelectedDate;

  @NonNull
  public final AlarmTextView datePickerSettingName;

  /**
   * The root view itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * A nested holder produced by LinearBinding.bind from the view with id
   * setting_required_warning_layout.
   */
  @NonNull
  public final LinearBinding settingRequiredWarningLayout;

  private DatePickerSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView datePickerExpiredItemIcon,
      @NonNull AlarmTextView datePickerSelectedDate, @NonNull AlarmTextView datePickerSettingName,
      @NonNull ConstraintLayout itemLayout,
      @NonNull LinearBinding settingRequiredWarningLayout) {
    this.rootView = rootView;
    this.datePickerExpiredItemIcon = datePickerExpiredItemIcon;
    this.datePickerSelectedDate = datePickerSelectedDate;
    this.datePickerSettingName = datePickerSettingName;
    this.itemLayout = itemLayout;
    this.settingRequiredWarningLayout = settingRequiredWarningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerSettingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date_picker_expired_item_icon;
      ImageView datePickerExpiredItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (datePickerExpiredItemIcon == null) {
        break missingId;
      }

      id = R.id.date_picker_selected_date;
      AlarmTextView datePickerSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSelectedDate == null) {
        break missingId;
      }

      id = R.id.date_picker_setting_name;
      AlarmTextView datePickerSettingName = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSettingName == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search looks only beneath rootView. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.setting_required_warning_layout;
      // Fetched as a plain View, because its typing is left to the nested bind below.
      View settingRequiredWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingRequiredWarningLayout == null) {
        break missingId;
      }
      // Only the presence of the warning view is checked here. Whatever LinearBinding.bind does
      // with its contents happens inside that call.
      LinearBinding binding_settingRequiredWarningLayout = LinearBinding.bind(settingRequiredWarningLayout);

      return new DatePickerSettingLayoutBinding((ConstraintLayout) rootView,
          datePickerExpiredItemIcon, datePickerSelectedDate, datePickerSettingName, itemLayout,
          binding_settingRequiredWarningLayout);
    }
    // Names whichever of the four checked ids was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
