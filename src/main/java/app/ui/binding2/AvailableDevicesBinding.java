/*
 * Holds typed references to the views of a scrolling device-settings layout, so callers can use
 * them without repeated lookups. Callers inflate the layout themselves and pass the root to bind,
 * which is the only way to get an instance. bind resolves ten required children by resource ID and
 * hands them to the private constructor. The resulting object never changes, and getRoot returns
 * the same root it was built from.
 */
package app.ui.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class AvailableDevicesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as NestedScrollView because bind
   * casts the root to that class.
   */
  private final NestedScrollView rootView;

  public final AlarmTextView controlDevicesText;

  public final RecyclerView deviceTypes;

  public final BrandedProgressBar progressBar;

  public final AlarmTextView msaLimitText;

  public final AlarmTextView noSupportedDevices;

  public final AlarmTextView passcodeDisclaimer;

  public final BrandedSwitch rowSwitch;

  public final AlarmTextView settingSubHeader;

  /**
   * Typed as a plain View, so bind does no cast for it and any view class carrying this ID
   * satisfies the lookup.
   */
  public final View switchAccessibilityGroup;

  public final AlarmTextView systemName;

  /**
   * Private so that instances come only from bind, which passes only non-null views.
   */
  private AvailableDevicesBinding(NestedScrollView rootView,
      AlarmTextView controlDevicesText, RecyclerView deviceTypes,
      BrandedProgressBar progressBar, AlarmTextView msaLimitText,
      AlarmTextView noSupportedDevices, AlarmTextView passcodeDisclaimer,
      BrandedSwitch rowSwitch, AlarmTextView settingSubHeader,
      View switchAccessibilityGroup, AlarmTextView systemName) {
    this.rootView = rootView;
    this.controlDevicesText = controlDevicesText;
    this.deviceTypes = deviceTypes;
    this.progressBar = progressBar;
    this.msaLimitText = msaLimitText;
    this.noSupportedDevices = noSupportedDevices;
    this.passcodeDisclaimer = passcodeDisclaimer;
    this.rowSwitch = rowSwitch;
    this.settingSubHeader = settingSubHeader;
    this.switchAccessibilityGroup = switchAccessibilityGroup;
    this.systemName = systemName;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below, not in field order, so when several IDs are absent the
   * reported one is the earliest here. For example, if both row_switch and system_name are
   * missing, the exception names row_switch. A view found with the right ID but a different class
   * makes its cast throw ClassCastException.
   */
  public static AvailableDevicesBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The progress bar is checked first even though its field is declared after the list.
      id = R.id.available_devices_progress_bar;
      BrandedProgressBar progressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.control_devices_text;
      AlarmTextView controlDevicesText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (controlDevicesText == null) {
        break missingId;
      }

      id = R.id.device_types;
      RecyclerView deviceTypes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceTypes == null) {
        break missingId;
      }

      id = R.id.msa_limit_text;
      AlarmTextView msaLimitText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (msaLimitText == null) {
        break missingId;
      }

      id = R.id.no_supported_devices;
      AlarmTextView noSupportedDevices = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (noSupportedDevices == null) {
        break missingId;
      }

      id = R.id.passcode_disclaimer;
      AlarmTextView passcodeDisclaimer = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passcodeDisclaimer == null) {
        break missingId;
      }

      id = R.id.row_switch;
      BrandedSwitch rowSwitch = (BrandedSwitch) ViewBindings.findChildViewById(rootView, id);
      if (rowSwitch == null) {
        break missingId;
      }

      id = R.id.setting_sub_header;
      AlarmTextView settingSubHeader = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingSubHeader == null) {
        break missingId;
      }

      id = R.id.switch_accessibility_group;
      View switchAccessibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchAccessibilityGroup == null) {
        break missingId;
      }

      id = R.id.system_name;
      AlarmTextView systemName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new AvailableDevicesBinding((NestedScrollView) rootView, controlDevicesText,
          deviceTypes, progressBar, msaLimitText, noSupportedDevices, passcodeDisclaimer, rowSwitch,
          settingSubHeader, switchAccessibilityGroup, systemName);
    }
    // Reached only through a break, with id holding the failing ID; getResourceName turns it into
    // a readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
