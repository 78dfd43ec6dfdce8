/*
 * Exposes eleven required views of a LinearLayout-rooted summary screen: a finish button, a
 * progress bar, several image views and text views paired by name, a success image, a summary icon
 * and a header. bind resolves them in a fixed order, stops at the first id that yields null, and
 * reports that id's resource name in a NullPointerException. Each text-and-image pair takes two
 * separate lookups, so a layout that has the text but not its image still fails. The constructor's
 * parameter order matches the lookup order, which keeps the long positional argument list aligned.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class AppSettingMigrationSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView appMigrationAnalytics;

  @NonNull
  public final ImageView appMigrationAnalyticsImage;

  @NonNull
  public final ActionButton appMigrationFinishButton;

  /**
   * Bound to the view with id app_migration_geo_services. The field name and the resource id
   * differ, so searching for the id will not turn up this field by name.
   */
  @NonNull
  public final AlarmTextView appMigrationNordeVio;

  /**
   * Bound to app_migration_geo_services_image, with the same mismatch between name and id as its
   * text field.
   */
  @NonNull
  public final ImageView appMigrationNordeVioImage;

  /**
   * Typed as BrandedProgressBar, so the view under app_migration_progress_bar must be that class
   * or a subclass. Any other view type there fails with a ClassCastException at the assignment in
   * bind.
   */
  @NonNull
  public final BrandedProgressBar appMigrationProgressBar;

  @NonNull
  public final AlarmTextView appMigrationPushNotifications;

  @NonNull
  public final ImageView appMigrationPushNotificationsImage;

  @NonNull
  public final ImageView appMigrationSuccessImage;

  @NonNull
  public final ImageView appMigrationSummaryIcon;

  @NonNull
  public final AlarmTextView userEngagementPageHeader;

  /**
   * The parameters are positional and several share a type. Swapping two ImageView arguments would
   * compile and quietly bind the wrong views, so this order must match the call at the end of
   * bind.
   */
  private AppSettingMigrationSummaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView appMigrationAnalytics,
      @NonNull ImageView appMigrationAnalyticsImage,
      @NonNull ActionButton appMigrationFinishButton,
      @NonNull AlarmTextView appMigrationNordeVio,
      @NonNull ImageView appMigrationNordeVioImage,
      @NonNull BrandedProgressBar appMigrationProgressBar,
      @NonNull AlarmTextView appMigrationPushNotifications,
      @NonNull ImageView appMigrationPushNotificationsImage,
      @NonNull ImageView appMigrationSuccessImage, @NonNull ImageView appMigrationSummaryIcon,
      @NonNull AlarmTextView userEngagementPageHeader) {
    this.rootView = rootView;
    this.appMigrationAnalytics = appMigrationAnalytics;
    this.appMigrationAnalyticsImage = appMigrationAnalyticsImage;
    this.appMigrationFinishButton = appMigrationFinishButton;
    this.appMigrationNordeVio = appMigrationNordeVio;
    this.appMigrationNordeVioImage = appMigrationNordeVioImage;
    this.appMigrationProgressBar = appMigrationProgressBar;
    this.appMigrationPushNotifications = appMigrationPushNotifications;
    this.appMigrationPushNotificationsImage = appMigrationPushNotificationsImage;
    this.appMigrationSuccessImage = appMigrationSuccessImage;
    this.appMigrationSummaryIcon = appMigrationSummaryIcon;
    this.userEngagementPageHeader = userEngagementPageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingMigrationSummaryLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under test, and after a break it still holds the failing one. For instance, it
    // holds app_migration_finish_button when both analytics views exist but the button does not.
    int id;
    missingId: {
      id = R.id.app_migration_analytics;
      AlarmTextView appMigrationAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationAnalytics == null) {
        break missingId;
      }

      id = R.id.app_migration_analytics_image;
      ImageView appMigrationAnalyticsImage = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationAnalyticsImage == null) {
        break missingId;
      }

      id = R.id.app_migration_finish_button;
      ActionButton appMigrationFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationFinishButton == null) {
        break missingId;
      }

      id = R.id.app_migration_geo_services;
      AlarmTextView appMigrationNordeVio = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationNordeVio == null) {
        break missingId;
      }

      id = R.id.app_migration_geo_services_image;
      ImageView appMigrationNordeVioImage = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationNordeVioImage == null) {
        break missingId;
      }

      id = R.id.app_migration_progress_bar;
      BrandedProgressBar appMigrationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationProgressBar == null) {
        break missingId;
      }

      id = R.id.app_migration_push_notifications;
      AlarmTextView appMigrationPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationPushNotifications == null) {
        break missingId;
      }

      id = R.id.app_migration_push_notifications_image;
      ImageView appMigrationPushNotificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationPushNotificationsImage == null) {
        break missingId;
      }

      id = R.id.app_migration_success_image;
      ImageView appMigrationSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationSuccessImage == null) {
        break missingId;
      }

      id = R.id.app_migration_summary_icon;
      ImageView appMigrationSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (appMigrationSummaryIcon == null) {
        break missingId;
      }

      id = R.id.user_engagement_page_header;
      AlarmTextView userEngagementPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (userEngagementPageHeader == null) {
        break missingId;
      }

      // All eleven lookups have succeeded. The root is cast to LinearLayout and the views are
      // passed in constructor order.
      return new AppSettingMigrationSummaryLayoutBinding((LinearLayout) rootView,
          appMigrationAnalytics, appMigrationAnalyticsImage, appMigrationFinishButton,
          appMigrationNordeVio, appMigrationNordeVioImage, appMigrationProgressBar,
          appMigrationPushNotifications, appMigrationPushNotificationsImage, appMigrationSuccessImage,
          appMigrationSummaryIcon, userEngagementPageHeader);
    }
    // getResourceName gives the full package, type and entry name of the id, so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
