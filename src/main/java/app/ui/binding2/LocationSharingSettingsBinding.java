/*
 * Binds a settings layout whose root is a ScrollView. bind looks up nine views in a fixed order,
 * four of them ComposeView hosts plus a card, a title, a switch, a description and a row, and
 * hands them to the private constructor. The first missing id stops the search and is named in a
 * NullPointerException, so every field of a returned object is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.google.android.material.card.MaterialCardView;

import app.resources2.R2;

/**
 * Holds references to the views of a layout, looked up by id.
 */
public final class LocationSharingSettingsBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind, returned by getRoot; the other fields are views found under it.
   */
  private final ScrollView rootView;

  /**
   * This and the three other ComposeView fields are hosts only; bind finds them but sets no
   * content on them.
   */
  public final ComposeView alarmModeFeatureNavInlineAlert;

  public final ComposeView alarmModeLocationFeatureInlineAlert;

  public final MaterialCardView deviceLocationSharingCard;

  public final AlarmTextView deviceLocationSharingTitle;

  public final ComposeView locationGranularityOptions;

  public final ComposeView locationPushNotificationIssue;

  public final BrandedSwitch locationShareSwitch;

  public final AlarmTextView locationSharingDescription;

  public final LinearLayout switchRow;

  /**
   * Private and called only from bind once all nine lookups succeeded; the four ComposeView
   * parameters share a type, so their order must match the call in bind.
   */
  private LocationSharingSettingsBinding(ScrollView rootView,
      ComposeView alarmModeFeatureNavInlineAlert,
      ComposeView alarmModeLocationFeatureInlineAlert,
      MaterialCardView deviceLocationSharingCard,
      AlarmTextView deviceLocationSharingTitle,
      ComposeView locationGranularityOptions,
      ComposeView locationPushNotificationIssue,
      BrandedSwitch locationShareSwitch,
      AlarmTextView locationSharingDescription, LinearLayout switchRow) {
    this.rootView = rootView;
    this.alarmModeFeatureNavInlineAlert = alarmModeFeatureNavInlineAlert;
    this.alarmModeLocationFeatureInlineAlert = alarmModeLocationFeatureInlineAlert;
    this.deviceLocationSharingCard = deviceLocationSharingCard;
    this.deviceLocationSharingTitle = deviceLocationSharingTitle;
    this.locationGranularityOptions = locationGranularityOptions;
    this.locationPushNotificationIssue = locationPushNotificationIssue;
    this.locationShareSwitch = locationShareSwitch;
    this.locationSharingDescription = locationSharingDescription;
    this.switchRow = switchRow;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static LocationSharingSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.alarm_mode_feature_nav_inline_alert;
      // A view under this id that is not a ComposeView fails with ClassCastException at this cast.
      ComposeView alarmModeFeatureNavInlineAlert = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (alarmModeFeatureNavInlineAlert == null) {
        break missingId;
      }

      id = R2.ViewIds.alarm_mode_location_feature_inline_alert;
      ComposeView alarmModeLocationFeatureInlineAlert = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (alarmModeLocationFeatureInlineAlert == null) {
        break missingId;
      }

      id = R2.ViewIds.device_location_sharing_card;
      MaterialCardView deviceLocationSharingCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationSharingCard == null) {
        break missingId;
      }

      id = R2.ViewIds.device_location_sharing_title;
      AlarmTextView deviceLocationSharingTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationSharingTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.location_granularity_options;
      ComposeView locationGranularityOptions = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (locationGranularityOptions == null) {
        break missingId;
      }

      id = R2.ViewIds.location_push_notification_issue;
      ComposeView locationPushNotificationIssue = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (locationPushNotificationIssue == null) {
        break missingId;
      }

      id = R2.ViewIds.location_share_switch;
      // The switch is only located here; no state or listener is set on it.
      BrandedSwitch locationShareSwitch = (BrandedSwitch) ViewBindings.findChildViewById(rootView, id);
      if (locationShareSwitch == null) {
        break missingId;
      }

      id = R2.ViewIds.location_sharing_description;
      AlarmTextView locationSharingDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationSharingDescription == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids, so the R2 constant name follows
      // the layout id exactly as written.
      id = R2.ViewIds.switchRow;
      LinearLayout switchRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup succeeded, so a root of another
      // type fails here with ClassCastException.
      return new LocationSharingSettingsBinding((ScrollView) rootView, alarmModeFeatureNavInlineAlert,
          alarmModeLocationFeatureInlineAlert, deviceLocationSharingCard, deviceLocationSharingTitle,
          locationGranularityOptions, locationPushNotificationIssue, locationShareSwitch,
          locationSharingDescription, switchRow);
    }
    // Reached only through a break; id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
