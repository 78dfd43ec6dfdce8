/*
 * Gives typed access to the nine views of the device_controls_settings_details_fragment layout,
 * including a RecyclerView, a SwitchCompat and a TextView, next to its root. inflate produces the
 * tree and delegates to bind, which looks up each view in a fixed order and builds the instance
 * only after all nine are found. The first id that is not found stops the lookups, and its
 * resource name is reported in a NullPointerException, so no instance with a missing view can
 * exist.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Instances are made only by bind, since the constructor is private; the fields are final, so the
 * views stay fixed after that.
 */
public final class DeviceControlsSettingsDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View settingSubHeader;

  @NonNull
  public final RecyclerView deviceTypes;

  @NonNull
  public final View noSupportedDevices;

  @NonNull
  public final View availableDevicesProgressBar;

  @NonNull
  public final View msaLimitText;

  @NonNull
  public final View passcodeDisclaimer;

  @NonNull
  public final SwitchCompat rowSwitch;

  @NonNull
  public final View switchAccessibilityGroup;

  @NonNull
  public final TextView systemName;

  private DeviceControlsSettingsDetailsFragmentBinding(@NonNull View rootView, @NonNull View settingSubHeader, @NonNull RecyclerView deviceTypes, @NonNull View noSupportedDevices, @NonNull View availableDevicesProgressBar, @NonNull View msaLimitText, @NonNull View passcodeDisclaimer, @NonNull SwitchCompat rowSwitch, @NonNull View switchAccessibilityGroup, @NonNull TextView systemName) {
    this.rootView = rootView;
    this.settingSubHeader = settingSubHeader;
    this.deviceTypes = deviceTypes;
    this.noSupportedDevices = noSupportedDevices;
    this.availableDevicesProgressBar = availableDevicesProgressBar;
    this.msaLimitText = msaLimitText;
    this.passcodeDisclaimer = passcodeDisclaimer;
    this.rowSwitch = rowSwitch;
    this.switchAccessibilityGroup = switchAccessibilityGroup;
    this.systemName = systemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlsSettingsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControlsSettingsDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_controls_settings_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceControlsSettingsDetailsFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a break leaves the block, it still names the
    // view that was not found; for example, if setting_sub_header and device_types exist but
    // no_supported_devices does not, the message names no_supported_devices and the six later
    // lookups never run.
    int id;
    missingId: {
      id = R.id.setting_sub_header;
      View settingSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingSubHeader == null) {
        break missingId;
      }

      id = R.id.device_types;
      // The generic lookup result is cast to RecyclerView on assignment, so a view with this id
      // but another class raises ClassCastException instead of breaking out.
      RecyclerView deviceTypes = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypes == null) {
        break missingId;
      }

      id = R.id.no_supported_devices;
      View noSupportedDevices = ViewBindings.findChildViewById(rootView, id);
      if (noSupportedDevices == null) {
        break missingId;
      }

      id = R.id.available_devices_progress_bar;
      View availableDevicesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (availableDevicesProgressBar == null) {
        break missingId;
      }

      id = R.id.msa_limit_text;
      View msaLimitText = ViewBindings.findChildViewById(rootView, id);
      if (msaLimitText == null) {
        break missingId;
      }

      id = R.id.passcode_disclaimer;
      View passcodeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (passcodeDisclaimer == null) {
        break missingId;
      }

      id = R.id.row_switch;
      // Same typed assignment: the row_switch view must be a SwitchCompat or a subclass of it.
      SwitchCompat rowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rowSwitch == null) {
        break missingId;
      }

      id = R.id.switch_accessibility_group;
      View switchAccessibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchAccessibilityGroup == null) {
        break missingId;
      }

      id = R.id.system_name;
      TextView systemName = ViewBindings.findChildViewById(rootView, id);
      if (systemName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new DeviceControlsSettingsDetailsFragmentBinding((View) rootView, settingSubHeader, deviceTypes, noSupportedDevices, availableDevicesProgressBar, msaLimitText, passcodeDisclaimer, rowSwitch, switchAccessibilityGroup, systemName);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it is
    // called only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
