/*
 * Binds the basic_settings_layout: three children found by id under a root ConstraintLayout that
 * is also exposed as titleLayout. inflate builds the layout and passes the root to bind. bind
 * checks the ids in order and throws with the first missing resource name, so a returned binding
 * never holds null.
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

public final class BasicSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingGroupWarningIcon;

  @NonNull
  public final AlarmTextView settingsSubtitle;

  @NonNull
  public final AlarmTextView settingsTitle;

  /**
   * Refers to the root itself, not to a child.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private BasicSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingGroupWarningIcon, @NonNull AlarmTextView settingsSubtitle,
      @NonNull AlarmTextView settingsTitle, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.settingGroupWarningIcon = settingGroupWarningIcon;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsTitle = settingsTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null. The root is inflated unattached and then
   * added, so the view bound is this layout's root.
   */
  @NonNull
  public static BasicSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basic_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setting_group_warning_icon;
      ImageView settingGroupWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupWarningIcon == null) {
        break missingId;
      }

      // settings_subtitle and settings_title are also used by
      // BasicRefreshableSettingsLayoutBinding. Each binding searches only under its own root, so
      // the two layouts do not interfere.
      id = R.id.settings_subtitle;
      AlarmTextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      return new BasicSettingsLayoutBinding((ConstraintLayout) rootView, settingGroupWarningIcon,
          settingsSubtitle, settingsTitle, titleLayout);
    }
    // id is whichever of setting_group_warning_icon, settings_subtitle or settings_title was
    // absent first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
