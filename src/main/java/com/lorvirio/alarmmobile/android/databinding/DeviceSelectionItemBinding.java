/*
 * Binds the device selection item layout, whose root is a LinearLayout, to typed fields for its
 * inner layout, glyph image and title text. inflate creates the view tree and hands its root to
 * bind. bind resolves the three children by ID and, if any is absent, throws with the missing ID's
 * resource name.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DeviceSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceSettingsLayout;

  @NonNull
  public final ImageView settingsGlyph;

  @NonNull
  public final AlarmTextView settingsTitle;

  private DeviceSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceSettingsLayout, @NonNull ImageView settingsGlyph,
      @NonNull AlarmTextView settingsTitle) {
    this.rootView = rootView;
    this.deviceSettingsLayout = deviceSettingsLayout;
    this.settingsGlyph = settingsGlyph;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so LayoutInflater returns this layout's
   * own root rather than parent, while parent still supplies the root's layout params. Attaching
   * is then done by hand with addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static DeviceSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up device_settings_layout, settings_glyph and settings_title in that order. The root's
   * cast to LinearLayout happens last, only after all three are found, so a wrong root type then
   * fails with ClassCastException.
   */
  @NonNull
  public static DeviceSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_settings_layout;
      LinearLayout deviceSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_glyph;
      ImageView settingsGlyph = ViewBindings.findChildViewById(rootView, id);
      if (settingsGlyph == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      return new DeviceSelectionItemBinding((LinearLayout) rootView, deviceSettingsLayout,
          settingsGlyph, settingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
