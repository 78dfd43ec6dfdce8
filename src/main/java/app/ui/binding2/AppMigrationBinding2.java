/*
 * Wraps an inflated migration screen whose root is a LinearLayout and resolves its thirteen
 * required child views into public final fields. The only way to get an instance is bind, which
 * looks each child up by ID in a fixed order. It stops at the first ID that is not found and
 * throws, so a built binding never holds a null field. After construction the object only hands
 * out the views it captured and keeps no other state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * Holds direct references to the screen's widgets, so callers need no repeated findViewById
 * lookups; the references stay valid as long as the bound view hierarchy does.
 */
public final class AppMigrationBinding2 implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  private final LinearLayout root;

  public final AlarmTextView appMigrationAnalytics;

  public final ImageView appMigrationAnalyticsImage;

  public final ActionButton appMigrationFinishButton;

  public final AlarmTextView appMigrationNordeVio;

  public final ImageView appMigrationNordeVioImage;

  public final AlarmTextView appMigrationMicrophonePermission;

  public final ImageView appMigrationMicrophonePermissionImage;

  public final BrandedProgressBar appMigrationProgressBar;

  public final AlarmTextView appMigrationPushNotifications;

  public final ImageView appMigrationPushNotificationsImage;

  public final ImageView appMigrationSuccessImage;

  public final ImageView appMigrationSummaryIcon;

  public final AlarmTextView userEngagementPageHeader;

  /**
   * Private so that bind is the only producer; by the time this runs, every argument has already
   * passed a null check.
   */
  private AppMigrationBinding2(LinearLayout root, AlarmTextView appMigrationAnalytics,
      ImageView appMigrationAnalyticsImage, ActionButton appMigrationFinishButton,
      AlarmTextView appMigrationNordeVio, ImageView appMigrationNordeVioImage,
      AlarmTextView appMigrationMicrophonePermission,
      ImageView appMigrationMicrophonePermissionImage,
      BrandedProgressBar appMigrationProgressBar, AlarmTextView appMigrationPushNotifications,
      ImageView appMigrationPushNotificationsImage, ImageView appMigrationSuccessImage,
      ImageView appMigrationSummaryIcon, AlarmTextView userEngagementPageHeader) {
    this.root = root;
    this.appMigrationAnalytics = appMigrationAnalytics;
    this.appMigrationAnalyticsImage = appMigrationAnalyticsImage;
    this.appMigrationFinishButton = appMigrationFinishButton;
    this.appMigrationNordeVio = appMigrationNordeVio;
    this.appMigrationNordeVioImage = appMigrationNordeVioImage;
    this.appMigrationMicrophonePermission = appMigrationMicrophonePermission;
    this.appMigrationMicrophonePermissionImage = appMigrationMicrophonePermissionImage;
    this.appMigrationProgressBar = appMigrationProgressBar;
    this.appMigrationPushNotifications = appMigrationPushNotifications;
    this.appMigrationPushNotificationsImage = appMigrationPushNotificationsImage;
    this.appMigrationSuccessImage = appMigrationSuccessImage;
    this.appMigrationSummaryIcon = appMigrationSummaryIcon;
    this.userEngagementPageHeader = userEngagementPageHeader;
  }

  /**
   * Each lookup assigns id before searching, and a failed lookup leaves the labeled block. After
   * the block, id therefore names exactly the first missing view, because later lookups never run.
   */
  public static AppMigrationBinding2 bind(View view) {
    // Declared outside the labeled block so that the failure path after the block can still read
    // the ID of the lookup that failed.
    int id;
    // A labeled block instead of nested ifs: the break sends every missing-view case to one shared
    // error path, and the return inside the block is reached only on full success.
    missingId: {
      id = ViewIds.app_migration_analytics;
      // findChildViewById searches the children of view for this ID and returns null when nothing
      // matches. Its generic result is typed to the local variable, so a view of another class
      // with this ID fails at the assignment instead of returning null.
      AlarmTextView appMigrationAnalytics = ViewBindings.findChildViewById(view, id);
      if (appMigrationAnalytics == null) {
        break missingId;
      }

      id = ViewIds.app_migration_analytics_image;
      ImageView appMigrationAnalyticsImage = ViewBindings.findChildViewById(view, id);
      if (appMigrationAnalyticsImage == null) {
        break missingId;
      }

      id = ViewIds.app_migration_finish_button;
      ActionButton appMigrationFinishButton = ViewBindings.findChildViewById(view, id);
      if (appMigrationFinishButton == null) {
        break missingId;
      }

      // The field appMigrationNordeVio is filled from the view with ID app_migration_geo_services,
      // so searching the layout for the field's name will not find it.
      id = ViewIds.app_migration_geo_services;
      AlarmTextView appMigrationNordeVio = ViewBindings.findChildViewById(view, id);
      if (appMigrationNordeVio == null) {
        break missingId;
      }

      id = ViewIds.app_migration_geo_services_image;
      ImageView appMigrationNordeVioImage = ViewBindings.findChildViewById(view, id);
      if (appMigrationNordeVioImage == null) {
        break missingId;
      }

      id = ViewIds.app_migration_microphone_permission;
      AlarmTextView appMigrationMicrophonePermission = ViewBindings.findChildViewById(view, id);
      if (appMigrationMicrophonePermission == null) {
        break missingId;
      }

      id = ViewIds.app_migration_microphone_permission_image;
      ImageView appMigrationMicrophonePermissionImage = ViewBindings.findChildViewById(view, id);
      if (appMigrationMicrophonePermissionImage == null) {
        break missingId;
      }

      id = ViewIds.app_migration_progress_bar;
      BrandedProgressBar appMigrationProgressBar = ViewBindings.findChildViewById(view, id);
      if (appMigrationProgressBar == null) {
        break missingId;
      }

      id = ViewIds.app_migration_push_notifications;
      AlarmTextView appMigrationPushNotifications = ViewBindings.findChildViewById(view, id);
      if (appMigrationPushNotifications == null) {
        break missingId;
      }

      id = ViewIds.app_migration_push_notifications_image;
      ImageView appMigrationPushNotificationsImage = ViewBindings.findChildViewById(view, id);
      if (appMigrationPushNotificationsImage == null) {
        break missingId;
      }

      id = ViewIds.app_migration_success_image;
      ImageView appMigrationSuccessImage = ViewBindings.findChildViewById(view, id);
      if (appMigrationSuccessImage == null) {
        break missingId;
      }

      id = ViewIds.app_migration_summary_icon;
      ImageView appMigrationSummaryIcon = ViewBindings.findChildViewById(view, id);
      if (appMigrationSummaryIcon == null) {
        break missingId;
      }

      id = ViewIds.user_engagement_page_header;
      AlarmTextView userEngagementPageHeader = ViewBindings.findChildViewById(view, id);
      if (userEngagementPageHeader == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new AppMigrationBinding2((LinearLayout) view, appMigrationAnalytics,
          appMigrationAnalyticsImage, appMigrationFinishButton, appMigrationNordeVio,
          appMigrationNordeVioImage, appMigrationMicrophonePermission,
          appMigrationMicrophonePermissionImage, appMigrationProgressBar,
          appMigrationPushNotifications, appMigrationPushNotificationsImage,
          appMigrationSuccessImage, appMigrationSummaryIcon, userEngagementPageHeader);
    }
    // getResourceName gives the full package:type/entry form. For example, if the analytics text
    // is present but app_migration_analytics_image is absent, id still holds that image ID and the
    // message ends with its full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding; callers usually pass this root to setContentView or return it from a
   * fragment's view creation.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
