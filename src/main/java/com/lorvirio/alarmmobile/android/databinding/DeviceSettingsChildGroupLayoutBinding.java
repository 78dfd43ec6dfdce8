/*
 * Binds a settings group row whose root is a ConstraintLayout, exposing a category value text, a
 * title text and a warning icon. The root itself is exposed twice, through getRoot and as
 * titleLayout. inflate builds the tree and passes its root to bind. bind resolves the children by
 * ID in order and throws with the name of the first missing one.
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

public final class DeviceSettingsChildGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView settingGroupCategoryValue;

  @NonNull
  public final AlarmTextView settingGroupTitle;

  @NonNull
  public final ImageView settingGroupWarningIcon;

  /**
   * Not a separate child: bind assigns the root view here, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private DeviceSettingsChildGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView settingGroupCategoryValue, @NonNull AlarmTextView settingGroupTitle,
      @NonNull ImageView settingGroupWarningIcon, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.settingGroupCategoryValue = settingGroupCategoryValue;
    this.settingGroupTitle = settingGroupTitle;
    this.settingGroupWarningIcon = settingGroupWarningIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as this layout's root for bind,
   * while parent still supplies its layout params. When attachToParent is true, parent must be
   * non-null for the manual addView.
   */
  @NonNull
  public static DeviceSettingsChildGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_settings_child_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsChildGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_group_category_value;
      AlarmTextView settingGroupCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupCategoryValue == null) {
        break missingId;
      }

      id = R.id.setting_group_title;
      AlarmTextView settingGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupTitle == null) {
        break missingId;
      }

      id = R.id.setting_group_warning_icon;
      ImageView settingGroupWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupWarningIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only beneath
      // rootView. This cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      return new DeviceSettingsChildGroupLayoutBinding((ConstraintLayout) rootView,
          settingGroupCategoryValue, settingGroupTitle, settingGroupWarningIcon, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
