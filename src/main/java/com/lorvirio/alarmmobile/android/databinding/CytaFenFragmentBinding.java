/*
 * Holds typed references to the views of a push notification settings screen whose root is an
 * AlarmSwipeRefreshLayout. The static bind method looks up each required child by resource ID in a
 * fixed order. It stops at the first one that is absent and throws, naming that ID's resource.
 * Once all are found, it builds the instance through the private constructor, so every public
 * field is non-null afterwards. There is no inflate method, so callers must already hold the
 * inflated root view and pass it to bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class CytaFenFragmentBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshView; kept private and exposed only through getRoot, which the
   * ViewBinding contract uses to hand out the layout's outer view.
   */
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmTextView deviceNotificationSettingsDescription;

  @NonNull
  public final LinearLayout enabledPushExpandWrapper;

  @NonNull
  public final LinearLayout enabledPushWrapper;

  @NonNull
  public final LinearLayout manageNotifications;

  @NonNull
  public final RecyclerView notificationSubscriptionsRecyclerView;

  @NonNull
  public final AlarmTextView overrideDndHeader;

  @NonNull
  public final LinearLayout overrideDndSettings;

  @NonNull
  public final AlarmTextView overrideDndStatus;

  @NonNull
  public final ConstraintLayout pushDeviceSettingsParentLayout;

  @NonNull
  public final LinearLayout pushNotificationsToggleContainer;

  @NonNull
  public final NestedScrollView pushSettingsContainer;

  @NonNull
  public final AlarmTextView pushSettingsError;

  @NonNull
  public final BrandedProgressBar pushSettingsProgressBar;

  @NonNull
  public final LinearLayout pushSoundSettings;

  @NonNull
  public final BrandedSwitch pushToggleSwitch;

  @NonNull
  public final AlarmTextView pushToggleSwitchText;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the very
   * instance getRoot returns.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores the references.
   */
  private CytaFenFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmTextView deviceNotificationSettingsDescription,
      @NonNull LinearLayout enabledPushExpandWrapper, @NonNull LinearLayout enabledPushWrapper,
      @NonNull LinearLayout manageNotifications,
      @NonNull RecyclerView notificationSubscriptionsRecyclerView,
      @NonNull AlarmTextView overrideDndHeader, @NonNull LinearLayout overrideDndSettings,
      @NonNull AlarmTextView overrideDndStatus,
      @NonNull ConstraintLayout pushDeviceSettingsParentLayout,
      @NonNull LinearLayout pushNotificationsToggleContainer,
      @NonNull NestedScrollView pushSettingsContainer, @NonNull AlarmTextView pushSettingsError,
      @NonNull BrandedProgressBar pushSettingsProgressBar,
      @NonNull LinearLayout pushSoundSettings, @NonNull BrandedSwitch pushToggleSwitch,
      @NonNull AlarmTextView pushToggleSwitchText,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.deviceNotificationSettingsDescription = deviceNotificationSettingsDescription;
    this.enabledPushExpandWrapper = enabledPushExpandWrapper;
    this.enabledPushWrapper = enabledPushWrapper;
    this.manageNotifications = manageNotifications;
    this.notificationSubscriptionsRecyclerView = notificationSubscriptionsRecyclerView;
    this.overrideDndHeader = overrideDndHeader;
    this.overrideDndSettings = overrideDndSettings;
    this.overrideDndStatus = overrideDndStatus;
    this.pushDeviceSettingsParentLayout = pushDeviceSettingsParentLayout;
    this.pushNotificationsToggleContainer = pushNotificationsToggleContainer;
    this.pushSettingsContainer = pushSettingsContainer;
    this.pushSettingsError = pushSettingsError;
    this.pushSettingsProgressBar = pushSettingsProgressBar;
    this.pushSoundSettings = pushSoundSettings;
    this.pushToggleSwitch = pushToggleSwitch;
    this.pushToggleSwitchText = pushToggleSwitchText;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Narrows the ViewBinding return type to AlarmSwipeRefreshLayout, so callers can use
   * refresh-layout methods on the root without casting.
   */
  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every child view under rootView, which must be this layout's inflated root and an
   * AlarmSwipeRefreshLayout. ViewBindings.findChildViewById searches only below rootView, not
   * rootView itself, so the root's own field is filled by a cast rather than a lookup. Example: if
   * push_settings_error were absent, the first eleven lookups succeed, id is left at
   * R.id.push_settings_error, and the NullPointerException names that resource.
   */
  @NonNull
  public static CytaFenFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, for the error message below.
    int id;
    // Each null check breaks out of this block. Only a complete set of found views reaches the
    // return inside it, and any break falls through to the throw after it.
    missingId: {
      // Each step assigns id before its lookup, so the order of these steps decides which missing
      // view is reported when several are absent.
      id = R.id.device_notification_settings_description;
      // The generic findChildViewById takes its target type from the variable. A view with this ID
      // but an incompatible class fails with ClassCastException at this assignment rather than
      // returning null.
      AlarmTextView deviceNotificationSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotificationSettingsDescription == null) {
        break missingId;
      }

      id = R.id.enabled_push_expand_wrapper;
      LinearLayout enabledPushExpandWrapper = ViewBindings.findChildViewById(rootView, id);
      if (enabledPushExpandWrapper == null) {
        break missingId;
      }

      id = R.id.enabled_push_wrapper;
      LinearLayout enabledPushWrapper = ViewBindings.findChildViewById(rootView, id);
      if (enabledPushWrapper == null) {
        break missingId;
      }

      id = R.id.manage_notifications;
      LinearLayout manageNotifications = ViewBindings.findChildViewById(rootView, id);
      if (manageNotifications == null) {
        break missingId;
      }

      id = R.id.notification_subscriptions_recycler_view;
      RecyclerView notificationSubscriptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubscriptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.override_dnd_header;
      AlarmTextView overrideDndHeader = ViewBindings.findChildViewById(rootView, id);
      if (overrideDndHeader == null) {
        break missingId;
      }

      id = R.id.override_dnd_settings;
      LinearLayout overrideDndSettings = ViewBindings.findChildViewById(rootView, id);
      if (overrideDndSettings == null) {
        break missingId;
      }

      id = R.id.override_dnd_status;
      AlarmTextView overrideDndStatus = ViewBindings.findChildViewById(rootView, id);
      if (overrideDndStatus == null) {
        break missingId;
      }

      id = R.id.push_device_settings_parent_layout;
      ConstraintLayout pushDeviceSettingsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushDeviceSettingsParentLayout == null) {
        break missingId;
      }

      id = R.id.push_notifications_toggle_container;
      LinearLayout pushNotificationsToggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsToggleContainer == null) {
        break missingId;
      }

      id = R.id.push_settings_container;
      NestedScrollView pushSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsContainer == null) {
        break missingId;
      }

      id = R.id.push_settings_error;
      AlarmTextView pushSettingsError = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsError == null) {
        break missingId;
      }

      id = R.id.push_settings_progress_bar;
      BrandedProgressBar pushSettingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsProgressBar == null) {
        break missingId;
      }

      id = R.id.push_sound_settings;
      LinearLayout pushSoundSettings = ViewBindings.findChildViewById(rootView, id);
      if (pushSoundSettings == null) {
        break missingId;
      }

      id = R.id.push_toggle_switch;
      BrandedSwitch pushToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushToggleSwitch == null) {
        break missingId;
      }

      id = R.id.push_toggle_switch_text;
      AlarmTextView pushToggleSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (pushToggleSwitchText == null) {
        break missingId;
      }

      // This cast comes only after all sixteen lookups, so a root that is not an
      // AlarmSwipeRefreshLayout passes every lookup and then fails here with ClassCastException.
      AlarmSwipeRefreshLayout swipeRefreshView = (AlarmSwipeRefreshLayout) rootView;

      // The root is cast again for the rootView argument, so both rootView and swipeRefreshView
      // end up pointing to the same view.
      return new CytaFenFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          deviceNotificationSettingsDescription, enabledPushExpandWrapper, enabledPushWrapper,
          manageNotifications, notificationSubscriptionsRecyclerView, overrideDndHeader,
          overrideDndSettings, overrideDndStatus, pushDeviceSettingsParentLayout,
          pushNotificationsToggleContainer, pushSettingsContainer, pushSettingsError,
          pushSettingsProgressBar, pushSoundSettings, pushToggleSwitch, pushToggleSwitchText,
          swipeRefreshView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package-qualified type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers never get back a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
