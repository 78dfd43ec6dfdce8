/*
 * Gives typed access to the location sharing settings screen's views: three Compose hosts for
 * inline alerts and the push notification issue, a switch row, its share switch, and a Compose
 * host for the granularity options. Either inflate overload inflates
 * alarm_mode_device_location_settings_fragment and passes the root to bind. bind looks up the six
 * ids in declaration order and builds the binding only when all of them are present. Unlike the
 * other bindings here, the root is kept as a plain View, so bind accepts any root type without a
 * cast failing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The ComposeView fields are only hosts; the binding sets no content on them, so whoever uses it
 * has to supply that content.
 */
public final class AlarmModeDeviceLocationSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView alarmModeLocationFeatureInlineAlert;

  @NonNull
  public final ComposeView alarmModeFeatureNavInlineAlert;

  @NonNull
  public final ComposeView locationPushNotificationIssue;

  /**
   * Held only as a View, so the binding exposes none of the row's container-specific methods; the
   * switch inside it is reached through locationShareSwitch.
   */
  @NonNull
  public final View switchRow;

  @NonNull
  public final SwitchCompat locationShareSwitch;

  @NonNull
  public final ComposeView locationGranularityOptions;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private AlarmModeDeviceLocationSettingsFragmentBinding(@NonNull View rootView, @NonNull ComposeView alarmModeLocationFeatureInlineAlert, @NonNull ComposeView alarmModeFeatureNavInlineAlert, @NonNull ComposeView locationPushNotificationIssue, @NonNull View switchRow, @NonNull SwitchCompat locationShareSwitch, @NonNull ComposeView locationGranularityOptions) {
    this.rootView = rootView;
    this.alarmModeLocationFeatureInlineAlert = alarmModeLocationFeatureInlineAlert;
    this.alarmModeFeatureNavInlineAlert = alarmModeFeatureNavInlineAlert;
    this.locationPushNotificationIssue = locationPushNotificationIssue;
    this.switchRow = switchRow;
    this.locationShareSwitch = locationShareSwitch;
    this.locationGranularityOptions = locationGranularityOptions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmModeDeviceLocationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not applied until a
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmModeDeviceLocationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is done by hand below, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.alarm_mode_device_location_settings_fragment, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmModeDeviceLocationSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view. For example, if
    // location_share_switch is absent, the first four lookups succeed, the fifth breaks, and
    // location_granularity_options is never checked.
    missingId: {
      id = R.id.alarm_mode_location_feature_inline_alert;
      ComposeView alarmModeLocationFeatureInlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeLocationFeatureInlineAlert == null) {
        break missingId;
      }

      id = R.id.alarm_mode_feature_nav_inline_alert;
      ComposeView alarmModeFeatureNavInlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeFeatureNavInlineAlert == null) {
        break missingId;
      }

      id = R.id.location_push_notification_issue;
      ComposeView locationPushNotificationIssue = ViewBindings.findChildViewById(rootView, id);
      if (locationPushNotificationIssue == null) {
        break missingId;
      }

      id = R.id.switch_row;
      View switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      id = R.id.location_share_switch;
      SwitchCompat locationShareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationShareSwitch == null) {
        break missingId;
      }

      id = R.id.location_granularity_options;
      ComposeView locationGranularityOptions = ViewBindings.findChildViewById(rootView, id);
      if (locationGranularityOptions == null) {
        break missingId;
      }

      // Casting to View cannot fail, so any root whose children all exist is accepted.
      return new AlarmModeDeviceLocationSettingsFragmentBinding((View) rootView, alarmModeLocationFeatureInlineAlert, alarmModeFeatureNavInlineAlert, locationPushNotificationIssue, switchRow, locationShareSwitch, locationGranularityOptions);
    }
    // Reached only by a break; the message carries the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
