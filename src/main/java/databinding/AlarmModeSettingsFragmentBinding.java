package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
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
  public final View locationGeoCodingIssue;

  @NonNull
  public final View locationServiceInlineAlert;

  @NonNull
  public final SwitchCompat locationShareSwitch;

  @NonNull
  public final View locationSharingRow;

  @NonNull
  public final ImageView systemNameInfoIcon;

  private AlarmModeSettingsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView deviceList, @NonNull View locationGeoCodingIssue, @NonNull View locationServiceInlineAlert, @NonNull SwitchCompat locationShareSwitch, @NonNull View locationSharingRow, @NonNull ImageView systemNameInfoIcon) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.locationGeoCodingIssue = locationGeoCodingIssue;
    this.locationServiceInlineAlert = locationServiceInlineAlert;
    this.locationShareSwitch = locationShareSwitch;
    this.locationSharingRow = locationSharingRow;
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
    int id;
    missingId: {
      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.location_geo_coding_issue;
      View locationGeoCodingIssue = ViewBindings.findChildViewById(rootView, id);
      if (locationGeoCodingIssue == null) {
        break missingId;
      }

      id = R.id.location_service_inline_alert;
      View locationServiceInlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (locationServiceInlineAlert == null) {
        break missingId;
      }

      id = R.id.location_share_switch;
      SwitchCompat locationShareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationShareSwitch == null) {
        break missingId;
      }

      id = R.id.location_sharing_row;
      View locationSharingRow = ViewBindings.findChildViewById(rootView, id);
      if (locationSharingRow == null) {
        break missingId;
      }

      id = R.id.system_name_info_icon;
      ImageView systemNameInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemNameInfoIcon == null) {
        break missingId;
      }

      return new AlarmModeSettingsFragmentBinding((FrameLayout) rootView, deviceList, locationGeoCodingIssue, locationServiceInlineAlert, locationShareSwitch, locationSharingRow, systemNameInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
