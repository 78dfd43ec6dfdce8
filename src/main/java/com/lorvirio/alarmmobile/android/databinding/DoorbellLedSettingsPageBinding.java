/*
 * Wraps R.layout.doorbell_led_settings_page, rooted at a LinearLayout, and exposes a color picker,
 * three toggle layouts, an options container and an included seekbar layout as non-null fields.
 * inflate inflates without attaching, optionally adds the root to the parent, and passes it to
 * bind. bind looks up the six children in order, wraps the included one in its own binding, and
 * throws for the first id it cannot find.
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
import com.lorvirio.alarmmobile.android.view.BasicSettingToggleLayout;
import com.lorvirio.alarmmobile.android.view.GradientView;

public final class DoorbellLedSettingsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientView colorPicker;

  @NonNull
  public final BasicSettingToggleLayout deviceLedToggle;

  @NonNull
  public final BasicSettingToggleLayout irLedToggle;

  /**
   * Binding of the included intensity layout, not the view with id led_intensity_layout itself.
   * Its controls are reached through this object.
   */
  @NonNull
  public final SeekbarSettingsLayoutBinding ledIntensityLayout;

  @NonNull
  public final LinearLayout ledOptionsLayout;

  @NonNull
  public final BasicSettingToggleLayout pirLedToggle;

  private DoorbellLedSettingsPageBinding(@NonNull LinearLayout rootView,
      @NonNull GradientView colorPicker, @NonNull BasicSettingToggleLayout deviceLedToggle,
      @NonNull BasicSettingToggleLayout irLedToggle,
      @NonNull SeekbarSettingsLayoutBinding ledIntensityLayout,
      @NonNull LinearLayout ledOptionsLayout, @NonNull BasicSettingToggleLayout pirLedToggle) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.deviceLedToggle = deviceLedToggle;
    this.irLedToggle = irLedToggle;
    this.ledIntensityLayout = ledIntensityLayout;
    this.ledOptionsLayout = ledOptionsLayout;
    this.pirLedToggle = pirLedToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellLedSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the return value as the page root instead of the parent. Attaching, when
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.doorbell_led_settings_page, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellLedSettingsPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order fixes which id an error names when several are missing.
    missingId: {
      id = R.id.color_picker;
      GradientView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.device_led_toggle;
      BasicSettingToggleLayout deviceLedToggle = ViewBindings.findChildViewById(rootView, id);
      if (deviceLedToggle == null) {
        break missingId;
      }

      id = R.id.ir_led_toggle;
      BasicSettingToggleLayout irLedToggle = ViewBindings.findChildViewById(rootView, id);
      if (irLedToggle == null) {
        break missingId;
      }

      id = R.id.led_intensity_layout;
      View ledIntensityLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledIntensityLayout == null) {
        break missingId;
      }
      // The included view is converted to its binding before led_options_layout is checked, so
      // that binding's bind runs even when a later id turns out to be missing.
      SeekbarSettingsLayoutBinding binding_ledIntensityLayout = SeekbarSettingsLayoutBinding.bind(ledIntensityLayout);

      id = R.id.led_options_layout;
      LinearLayout ledOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledOptionsLayout == null) {
        break missingId;
      }

      id = R.id.pir_led_toggle;
      BasicSettingToggleLayout pirLedToggle = ViewBindings.findChildViewById(rootView, id);
      if (pirLedToggle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DoorbellLedSettingsPageBinding((LinearLayout) rootView, colorPicker, deviceLedToggle,
          irLedToggle, binding_ledIntensityLayout, ledOptionsLayout, pirLedToggle);
    }
    // Reports the full resource name of the id held when the block was left, such as one ending in
    // ":id/pir_led_toggle" if only that toggle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
