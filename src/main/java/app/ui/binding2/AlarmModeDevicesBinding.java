/*
 * Wraps a ScrollView whose tree holds a device list, two cards, location-sharing controls and
 * system name and address views, with one typed public field per view. bind takes an already built
 * view tree and checks fourteen ids in a fixed order. It casts each view it finds to the declared
 * type and passes them all to the private constructor. If any lookup returns null, no binding is
 * created and a NullPointerException names the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.google.android.material.card.MaterialCardView;

import resources.R;

public final class AlarmModeDevicesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final MaterialCardView deviceLocationCard;

  @NonNull
  public final AlarmTextView enrolledDevicesText;

  /**
   * Both ComposeView fields are only located by bind. Setting any composable content on them is
   * left to whoever holds the binding.
   */
  @NonNull
  public final ComposeView locationGeoCodingIssue;

  @NonNull
  public final ComposeView locationServiceInlineAlert;

  /**
   * The switch is held separately from locationSharingRow, although both come from the same tree,
   * so callers can reach it without going through the row.
   */
  @NonNull
  public final BrandedSwitch locationShareSwitch;

  @NonNull
  public final AlarmTextView locationSharingDescription;

  @NonNull
  public final AlarmTextView locationSharingLabel;

  @NonNull
  public final ConstraintLayout locationSharingRow;

  @NonNull
  public final AlarmTextView systemAddress;

  @NonNull
  public final MaterialCardView systemInfoCard;

  @NonNull
  public final AlarmTextView systemName;

  @NonNull
  public final ImageView systemNameHomeIcon;

  @NonNull
  public final ImageView systemNameInfoIcon;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * view field receives a non-null reference.
   */
  private AlarmModeDevicesBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView deviceList, @NonNull MaterialCardView deviceLocationCard,
      @NonNull AlarmTextView enrolledDevicesText, @NonNull ComposeView locationGeoCodingIssue,
      @NonNull ComposeView locationServiceInlineAlert, @NonNull BrandedSwitch locationShareSwitch,
      @NonNull AlarmTextView locationSharingDescription, @NonNull AlarmTextView locationSharingLabel,
      @NonNull ConstraintLayout locationSharingRow, @NonNull AlarmTextView systemAddress,
      @NonNull MaterialCardView systemInfoCard, @NonNull AlarmTextView systemName,
      @NonNull ImageView systemNameHomeIcon, @NonNull ImageView systemNameInfoIcon) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.deviceLocationCard = deviceLocationCard;
    this.enrolledDevicesText = enrolledDevicesText;
    this.locationGeoCodingIssue = locationGeoCodingIssue;
    this.locationServiceInlineAlert = locationServiceInlineAlert;
    this.locationShareSwitch = locationShareSwitch;
    this.locationSharingDescription = locationSharingDescription;
    this.locationSharingLabel = locationSharingLabel;
    this.locationSharingRow = locationSharingRow;
    this.systemAddress = systemAddress;
    this.systemInfoCard = systemInfoCard;
    this.systemName = systemName;
    this.systemNameHomeIcon = systemNameHomeIcon;
    this.systemNameInfoIcon = systemNameInfoIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to ScrollView only at the end, so a root of another type fails with
   * ClassCastException, and only after all fourteen children have been found.
   */
  @NonNull
  public static AlarmModeDevicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. When several views are absent, the message names only the
      // first. For example, a tree lacking both the share switch and systemName reports the
      // switch's id.
      id = R.id.alarm_mode_enrolled_devices_recyclerview;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. The cast fails if the view found has a different class.
      RecyclerView deviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.device_location_card;
      MaterialCardView deviceLocationCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationCard == null) {
        break missingId;
      }

      id = R.id.enrolled_devices_text;
      AlarmTextView enrolledDevicesText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (enrolledDevicesText == null) {
        break missingId;
      }

      id = R.id.location_geo_coding_issue;
      ComposeView locationGeoCodingIssue = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (locationGeoCodingIssue == null) {
        break missingId;
      }

      id = R.id.location_service_inline_alert;
      ComposeView locationServiceInlineAlert = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (locationServiceInlineAlert == null) {
        break missingId;
      }

      id = R.id.location_share_switch;
      BrandedSwitch locationShareSwitch = (BrandedSwitch) ViewBindings.findChildViewById(rootView, id);
      if (locationShareSwitch == null) {
        break missingId;
      }

      id = R.id.location_sharing_description;
      AlarmTextView locationSharingDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSharingDescription == null) {
        break missingId;
      }

      id = R.id.location_sharing_label;
      AlarmTextView locationSharingLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSharingLabel == null) {
        break missingId;
      }

      id = R.id.location_sharing_row;
      ConstraintLayout locationSharingRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationSharingRow == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours, so a layout must declare exactly
      // this name for the lookup to succeed.
      id = R.id.systemAddress;
      AlarmTextView systemAddress = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemAddress == null) {
        break missingId;
      }

      id = R.id.system_info_card;
      MaterialCardView systemInfoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (systemInfoCard == null) {
        break missingId;
      }

      id = R.id.system_name;
      AlarmTextView systemName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemName == null) {
        break missingId;
      }

      id = R.id.system_name_home_icon;
      ImageView systemNameHomeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemNameHomeIcon == null) {
        break missingId;
      }

      // This is the last check. Past it, every local is non-null and the constructor call below
      // cannot receive a null view.
      id = R.id.system_name_info_icon;
      ImageView systemNameInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemNameInfoIcon == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, such as the seven AlarmTextView-typed ones, so a swap would still compile and
      // silently bind the wrong views.
      return new AlarmModeDevicesBinding((ScrollView) rootView, deviceList, deviceLocationCard,
          enrolledDevicesText, locationGeoCodingIssue, locationServiceInlineAlert,
          locationShareSwitch, locationSharingDescription, locationSharingLabel,
          locationSharingRow, systemAddress, systemInfoCard, systemName, systemNameHomeIcon,
          systemNameInfoIcon);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It is reached only by a break, so id is always one of the fourteen assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
