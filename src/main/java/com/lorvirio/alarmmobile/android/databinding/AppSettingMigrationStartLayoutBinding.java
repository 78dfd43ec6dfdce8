/*
 * Holds typed references to the four required views of a RelativeLayout-rooted start screen: a
 * continue button, a radio button layout for the start choice, a description and a header. Callers
 * get an instance only through bind, which checks the views in the order button, selection,
 * description, header and stops at the first absent one. Either every field is filled or no
 * instance is returned.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.UserEngagementRadioButtonLayout;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AppSettingMigrationStartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionButton appMigrationContinueButton;

  /**
   * Found by app_migration_start_selection. Its type is the general
   * UserEngagementRadioButtonLayout, not the keep-device or select-device variants bound on the
   * neighbouring migration screens.
   */
  @NonNull
  public final UserEngagementRadioButtonLayout appMigrationStartSelection;

  @NonNull
  public final AlarmTextView userEngagementPageDescription;

  @NonNull
  public final AlarmTextView userEngagementSetupPageHeader;

  private AppSettingMigrationStartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionButton appMigrationContinueButton,
      @NonNull UserEngagementRadioButtonLayout appMigrationStartSelection,
      @NonNull AlarmTextView userEngagementPageDescription,
      @NonNull AlarmTextView userEngagementSetupPageHeader) {
    this.rootView = rootView;
    this.appMigrationContinueButton = appMigrationContinueButton;
    this.appMigrationStartSelection = appMigrationStartSelection;
    this.userEngagementPageDescription = userEngagementPageDescription;
    this.userEngagementSetupPageHeader = userEngagementSetupPageHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingMigrationStartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the error path. The
    // block itself ends in a return, so it can only be left normally by succeeding.
    missingId: {
      id = R.id.app_migration_continue_button;
      ActionButton appMigrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationContinueButton == null) {
        break missingId;
      }

      id = R.id.app_migration_start_selection;
      UserEngagementRadioButtonLayout appMigrationStartSelection = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationStartSelection == null) {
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

      // The root must be a RelativeLayout. The description is passed before the header, matching
      // the constructor's parameter order.
      return new AppSettingMigrationStartLayoutBinding((RelativeLayout) rootView,
          appMigrationContinueButton, appMigrationStartSelection, userEngagementPageDescription,
          userEngagementSetupPageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
