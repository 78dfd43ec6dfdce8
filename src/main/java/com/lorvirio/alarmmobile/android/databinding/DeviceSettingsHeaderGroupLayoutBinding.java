/*
 * Binds a settings group header whose ConstraintLayout root holds a hint text and a title text.
 * bind looks up the two texts by ID and throws with the first missing ID's resource name. It then
 * reuses the root as titleLayout. inflate builds the tree first and delegates to bind.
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

public final class DeviceSettingsHeaderGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView settingGroupHint;

  @NonNull
  public final AlarmTextView settingGroupTitle;

  /**
   * Same instance as the root returned by getRoot; bind fills it with a cast.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private DeviceSettingsHeaderGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView settingGroupHint, @NonNull AlarmTextView settingGroupTitle,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.settingGroupHint = settingGroupHint;
    this.settingGroupTitle = settingGroupTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the returned view is this layout's root, then adds it to parent by hand
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DeviceSettingsHeaderGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_settings_header_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsHeaderGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_group_hint;
      AlarmTextView settingGroupHint = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupHint == null) {
        break missingId;
      }

      id = R.id.setting_group_title;
      AlarmTextView settingGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupTitle == null) {
        break missingId;
      }

      // Assigned after both lookups, so a root that is not a ConstraintLayout passes them and then
      // throws ClassCastException here.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      return new DeviceSettingsHeaderGroupLayoutBinding((ConstraintLayout) rootView,
          settingGroupHint, settingGroupTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
