/*
 * Gives typed access to five required views of a LinearLayout-rooted device selection screen: the
 * continue button, the device selection radio layout, a title and description container and two
 * text views. bind looks up each id in turn inside a labelled block, and the first lookup that
 * returns null breaks out. The shared id variable then carries that view's id into the error
 * message. An instance is built only once every view is found, so each public field is non-null
 * for the binding's lifetime.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.UserEngagementSelectDeviceRadioButtonLayout;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AppSettingMigrationSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton appMigrationContinueButton;

  @NonNull
  public final UserEngagementSelectDeviceRadioButtonLayout deviceSelectionLayout;

  /**
   * A nested LinearLayout found by its own id. It is a separate view from the root, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout migrationDeviceSelectionTitleDescContainer;

  @NonNull
  public final AlarmTextView userEngagementPageDescription;

  @NonNull
  public final AlarmTextView userEngagementSetupPageHeader;

  private AppSettingMigrationSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton appMigrationContinueButton,
      @NonNull UserEngagementSelectDeviceRadioButtonLayout deviceSelectionLayout,
      @NonNull LinearLayout migrationDeviceSelectionTitleDescContainer,
      @NonNull AlarmTextView userEngagementPageDescription,
      @NonNull AlarmTextView userEngagementSetupPageHeader) {
    this.rootView = rootView;
    this.appMigrationContinueButton = appMigrationContinueButton;
    this.deviceSelectionLayout = deviceSelectionLayout;
    this.migrationDeviceSelectionTitleDescContainer = migrationDeviceSelectionTitleDescContainer;
    this.userEngagementPageDescription = userEngagementPageDescription;
    this.userEngagementSetupPageHeader = userEngagementSetupPageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingMigrationSelectionLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after a break, so the thrown message names the
    // first missing view in lookup order. With the button and selection layout present but the
    // container absent, the message ends with the resource name of
    // migration_device_selection_title_desc_container.
    int id;
    missingId: {
      id = R.id.app_migration_continue_button;
      ActionButton appMigrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationContinueButton == null) {
        break missingId;
      }

      id = R.id.device_selection_layout;
      UserEngagementSelectDeviceRadioButtonLayout deviceSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectionLayout == null) {
        break missingId;
      }

      id = R.id.migration_device_selection_title_desc_container;
      LinearLayout migrationDeviceSelectionTitleDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (migrationDeviceSelectionTitleDescContainer == null) {
        break missingId;
      }

      id = R.id.user_engagement_page_description;
      AlarmTextView userEngagementPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementPageDescription == null) {
        break missingId;
      }

      id = R.id.user_engagement_setup_page_header;
      AlarmTextView userEngagementSetupPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementSetupPageHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must really be a LinearLayout, or the
      // cast throws.
      return new AppSettingMigrationSelectionLayoutBinding((LinearLayout) rootView,
          appMigrationContinueButton, deviceSelectionLayout,
          migrationDeviceSelectionTitleDescContainer, userEngagementPageDescription,
          userEngagementSetupPageHeader);
    }
    // Turns the integer id into its resource name so the message is readable for a layout that
    // lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
