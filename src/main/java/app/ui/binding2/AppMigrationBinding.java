/*
 * Wraps an already inflated app migration screen, rooted at a ScrollView, in typed references to
 * its continue button, removal selection layout, spacer, device name text and header text. There
 * is no inflate here, so callers inflate the layout themselves and pass its root to bind. bind
 * resolves every child in a fixed order and either returns a fully populated binding or throws.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.userengagement.common.view.UserEngagementKeepDeviceRadioButtonLayout;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AppMigrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionButton appMigrationContinueButton;

  @NonNull
  public final UserEngagementKeepDeviceRadioButtonLayout appMigrationRemoveSelection;

  @NonNull
  public final AlarmTextView deviceNameText;

  @NonNull
  public final AlarmTextView headerText;

  @NonNull
  public final Space spacer;

  /**
   * bind passes spacer before deviceNameText and headerText, matching this signature rather than
   * the field order. The two AlarmTextView parameters are adjacent and could be swapped without a
   * compile error.
   */
  private AppMigrationBinding(@NonNull final ScrollView rootView,
      @NonNull final ActionButton appMigrationContinueButton,
      @NonNull final UserEngagementKeepDeviceRadioButtonLayout appMigrationRemoveSelection,
      @NonNull final Space spacer, @NonNull final AlarmTextView deviceNameText,
      @NonNull final AlarmTextView headerText) {
    this.rootView = rootView;
    this.appMigrationContinueButton = appMigrationContinueButton;
    this.appMigrationRemoveSelection = appMigrationRemoveSelection;
    this.deviceNameText = deviceNameText;
    this.headerText = headerText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMigrationBinding bind(@NonNull final View rootView) {
    int id;
    // Each nested check proceeds only when the previous view was found. On the first null the
    // block exits with id still set to that view's ID, which getResourceName turns into a
    // package:type/name string for the message.
    missingId: {
      id = ViewIds.app_migration_continue_button;
      final ActionButton appMigrationContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationContinueButton != null) {
        id = ViewIds.app_migration_remove_selection;
        final UserEngagementKeepDeviceRadioButtonLayout appMigrationRemoveSelection = ViewBindings.findChildViewById(rootView, id);
        if (appMigrationRemoveSelection != null) {
          id = ViewIds.spacer;
          final Space spacer = ViewBindings.findChildViewById(rootView, id);
          if (spacer != null) {
            // The device name and header views are looked up under user_engagement_setup_page IDs,
            // not app_migration ones, so the layout must contain those IDs.
            id = ViewIds.user_engagement_setup_page_device_name;
            final AlarmTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameText != null) {
              id = ViewIds.user_engagement_setup_page_header;
              final AlarmTextView headerText = ViewBindings.findChildViewById(rootView, id);
              if (headerText != null) {
                return new AppMigrationBinding((ScrollView) rootView, appMigrationContinueButton, appMigrationRemoveSelection, spacer, deviceNameText, headerText);
              }
            }
          }
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
