/*
 * Binds a settings row with a title, a subtitle and a switch inside a LinearLayout root. inflate
 * creates the row without attaching it through the inflater, optionally adds it to the parent, and
 * then calls bind. bind looks up the subtitle, the switch and the title in that order. It throws a
 * NullPointerException naming the first one missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class ToggleSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView settingsSubtitle;

  @NonNull
  public final BrandedSwitch settingsSwitch;

  @NonNull
  public final AlarmTextView settingsTitle;

  private ToggleSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView settingsSubtitle, @NonNull BrandedSwitch settingsSwitch,
      @NonNull AlarmTextView settingsTitle) {
    this.rootView = rootView;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsSwitch = settingsSwitch;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_settings_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The subtitle is checked first, so a row missing both its subtitle and its title reports
      // settings_subtitle.
      id = R.id.settings_subtitle;
      AlarmTextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_switch;
      BrandedSwitch settingsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another type fails this cast only after all three
      // children were found.
      return new ToggleSettingsLayoutBinding((LinearLayout) rootView, settingsSubtitle,
          settingsSwitch, settingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
