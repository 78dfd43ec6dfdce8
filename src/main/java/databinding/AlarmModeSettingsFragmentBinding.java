/*
 * Inflates or wraps the alarm-mode settings layout and exposes nine required views: a device list,
 * the device location card, two Compose hosts, the location share switch and its row, the system
 * address and name texts, and an info icon. Either inflate overload ends in bind, which looks the
 * ids up in a fixed order and stops at the first one that is absent. A layout missing several
 * views therefore reports only the earliest in that order. Only a fully populated binding is ever
 * constructed, and the root must be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of alarm_mode_settings_fragment: the views its screen reads, looked up by id.
 */
public final class AlarmModeSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final View deviceLocationCard;

  /**
   * These are hosts for Compose content inside this view layout. The binding finds them but sets
   * no content on them.
   */
  @NonNull
  public final ComposeView locationGeoCodingIssue;

  @NonNull
  public final ComposeView locationServiceInlineAlert;

  @NonNull
  public final SwitchCompat locationShareSwitch;

  @NonNull
  public final View locationSharingRow;

  @NonNull
  public final TextView systemAddress;

  @NonNull
  public final TextView systemName;

  @NonNull
  public final ImageView systemNameInfoIcon;

  private AlarmModeSettingsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView deviceList, @NonNull View deviceLocationCard, @NonNull ComposeView locationGeoCodingIssue, @NonNull ComposeView locationServiceInlineAlert, @NonNull SwitchCompat locationShareSwitch, @NonNull View locationSharingRow, @NonNull TextView systemAddress, @NonNull TextView systemName, @NonNull ImageView systemNameInfoIcon) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.deviceLocationCard = deviceLocationCard;
    this.locationGeoCodingIssue = locationGeoCodingIssue;
    this.locationServiceInlineAlert = locationServiceInlineAlert;
    this.locationShareSwitch = locationShareSwitch;
    this.locationSharingRow = locationSharingRow;
    this.systemAddress = systemAddress;
    this.systemName = systemName;
    this.systemNameInfoIcon = systemNameInfoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_mode_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmModeSettingsFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read which lookup
    // failed.
    int id;
    missingId: {
      // The order of lookups matters only for error reporting. For example, if both device_list
      // and system_name are absent, id is still device_list when the break fires, and the message
      // names that one.
      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.device_location_card;
      View deviceLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationCard == null) {
        break missingId;
      }

      id = R.id.location_geo_coding_issue;
      ComposeView locationGeoCodingIssue = ViewBindings.findChildViewById(rootView, id);
      if (locationGeoCodingIssue == null) {
        break missingId;
      }

      id = R.id.location_service_inline_alert;
      ComposeView locationServiceInlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (locationServiceInlineAlert == null) {
        break missingId;
      }

      id = R.id.location_share_switch;
      // The assignment casts the found view to SwitchCompat. A view with this id of another type
      // raises ClassCastException here rather than the missing-view error.
      SwitchCompat locationShareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationShareSwitch == null) {
        break missingId;
      }

      id = R.id.location_sharing_row;
      View locationSharingRow = ViewBindings.findChildViewById(rootView, id);
      if (locationSharingRow == null) {
        break missingId;
      }

      id = R.id.system_address;
      TextView systemAddress = ViewBindings.findChildViewById(rootView, id);
      if (systemAddress == null) {
        break missingId;
      }

      id = R.id.system_name;
      TextView systemName = ViewBindings.findChildViewById(rootView, id);
      if (systemName == null) {
        break missingId;
      }

      id = R.id.system_name_info_icon;
      ImageView systemNameInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemNameInfoIcon == null) {
        break missingId;
      }

      // The fields are final and set once here, so the binding keeps these exact view instances
      // for its lifetime. Inflating the layout again needs a new binding.
      return new AlarmModeSettingsFragmentBinding((FrameLayout) rootView, deviceList, deviceLocationCard, locationGeoCodingIssue, locationServiceInlineAlert, locationShareSwitch, locationSharingRow, systemAddress, systemName, systemNameInfoIcon);
    }
    // A NullPointerException carrying the resource name of the missing view is thrown instead of
    // returning null, so callers never see a partly bound screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
