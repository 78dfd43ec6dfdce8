/*
 * Binds the three required child views of a ConstraintLayout screen to typed final fields, so
 * callers can reach the continue button, the keep-device radio layout and the header without
 * repeated lookups. The static bind is the only way to build an instance. It looks each view up by
 * resource id in a fixed order and either returns a complete binding or throws. The private
 * constructor means no partly filled instance can exist.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.UserEngagementKeepDeviceRadioButtonLayout;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AppSettingMigrationRemoveDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton appMigrationContinueButton;

  @NonNull
  public final UserEngagementKeepDeviceRadioButtonLayout appMigrationRemoveSelection;

  @NonNull
  public final AlarmTextView userEngagementSetupPageHeader;

  private AppSettingMigrationRemoveDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton appMigrationContinueButton,
      @NonNull UserEngagementKeepDeviceRadioButtonLayout appMigrationRemoveSelection,
      @NonNull AlarmTextView userEngagementSetupPageHeader) {
    this.rootView = rootView;
    this.appMigrationContinueButton = appMigrationContinueButton;
    this.appMigrationRemoveSelection = appMigrationRemoveSelection;
    this.userEngagementSetupPageHeader = userEngagementSetupPageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingMigrationRemoveDeviceLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a lookup fails and the block is
    // left, it names exactly the missing view. For example, if the button is found but the radio
    // layout is not, the message names app_migration_remove_selection.
    int id;
    missingId: {
      id = R.id.app_migration_continue_button;
      ActionButton appMigrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationContinueButton == null) {
        break missingId;
      }

      id = R.id.app_migration_remove_selection;
      UserEngagementKeepDeviceRadioButtonLayout appMigrationRemoveSelection = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationRemoveSelection == null) {
        break missingId;
      }

      id = R.id.user_engagement_setup_page_header;
      AlarmTextView userEngagementSetupPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementSetupPageHeader == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even after all three children were found.
      return new AppSettingMigrationRemoveDeviceLayoutBinding((ConstraintLayout) rootView,
          appMigrationContinueButton, appMigrationRemoveSelection, userEngagementSetupPageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
