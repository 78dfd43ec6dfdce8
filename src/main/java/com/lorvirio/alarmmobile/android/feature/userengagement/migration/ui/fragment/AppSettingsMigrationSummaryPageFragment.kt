/*
 * Shows the last page of the app settings migration wizard: rows for geo services, push
 * notifications, in-app analytics and microphone permission, each with a status icon. The
 * presenter is created with the application object. In onCreate it receives the flow controller
 * read from the fragment arguments. showDeviceTypeRows decides which rows are visible, while
 * showCompletion and showResult only restyle rows with a green check and new text, so a row they
 * bind stays hidden unless it was made visible first. The finish button hands control back to the
 * presenter, which can end the wizard through finishWizard.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.os.BundleCompat as BundleParcelables
import app.callback.Callback
import app.callback.TitleBarListener
import app.res.ColorRes
import app.ui.binding2.AppMigrationBinding2 as AppSettingMigrationSummaryLayoutBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.UserEngagementWizardActivity
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.DeviceType
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationSummaryPagePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationSummaryPagePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationSummaryPageView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import compat.ContextColors
import app.events.model.IconIds
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.settings2.AppSettingsMigrationActions
import app.ui.fragmentViewBinding
import app.util4.ColorUtils

/**
 * Implements both the summary page view contract and Callback; all row state lives in the bound
 * views, not in fields of this class.
 */
class AppSettingsMigrationSummaryPageFragment :
    AlarmMvpFragment<
        AppSettingsMigrationActions,
        AppSettingsMigrationSummaryPageView,
        AppSettingsMigrationSummaryPagePresenter
    >(LayoutIds.app_setting_migration_summary_layout),
    AppSettingsMigrationSummaryPageView,
    Callback {
    // View binding for the summary layout, obtained through the fragmentViewBinding delegate from
    // the fragment's view; every bind and show method below reads it.
    private val fragmentBinding by fragmentViewBinding(AppSettingMigrationSummaryLayoutBinding::bind)

    // Marks the appMigrationNordeVio row as migrated by setting the outlined check icon, tinting
    // it with the green accent from the host activity, and setting the geo services label. The
    // four bind methods work the same way, and none of them changes visibility.
    private fun bindGeoRow() {
        val binding = fragmentBinding
        binding.appMigrationNordeVioImage.setImageResource(IconIds.circleCheckO)
        ColorUtils.setDrawableTint(
            binding.appMigrationNordeVioImage,
            ContextColors.getColor(activityHost, ColorRes.adc_accent_green),
        )
        binding.appMigrationNordeVio.setText(StringResources.app_setting_migration_geo_services)
    }

    private fun bindAnalyticsRow() {
        val binding = fragmentBinding
        binding.appMigrationAnalyticsImage.setImageResource(IconIds.circleCheckO)
        ColorUtils.setDrawableTint(
            binding.appMigrationAnalyticsImage,
            ContextColors.getColor(activityHost, ColorRes.adc_accent_green),
        )
        binding.appMigrationAnalytics.setText(StringResources.in_app_analytics)
    }

    private fun bindMicrophoneRow() {
        val binding = fragmentBinding
        binding.appMigrationMicrophonePermissionImage.setImageResource(IconIds.circleCheckO)
        ColorUtils.setDrawableTint(
            binding.appMigrationMicrophonePermissionImage,
            ContextColors.getColor(activityHost, ColorRes.adc_accent_green),
        )
        binding.appMigrationMicrophonePermission.setText(StringResources.app_settings_migration_microphone_permission)
    }

    private fun bindPushRow() {
        val binding = fragmentBinding
        binding.appMigrationPushNotificationsImage.setImageResource(IconIds.circleCheckO)
        ColorUtils.setDrawableTint(
            binding.appMigrationPushNotificationsImage,
            ContextColors.getColor(activityHost, ColorRes.adc_accent_green),
        )
        binding.appMigrationPushNotifications.setText(StringResources.app_setting_migration_push_notifications)
    }

    // Only ever sets VISIBLE, so calling it again never hides a row shown earlier. For example,
    // PUSH_AND_GEO_DEVICE with isAnalyticsMigration true and shouldShowMicPermissionPage false
    // shows the summary icon plus the push, appMigrationNordeVio and analytics rows, and leaves
    // the microphone row hidden.
    override fun showDeviceTypeRows(
        deviceTypeEnum: DeviceType,
        isAnalyticsMigration: Boolean,
        shouldShowMicPermissionPage: Boolean,
    ) {
        val binding = fragmentBinding
        binding.appMigrationSummaryIcon.visibility = View.VISIBLE
        if (shouldShowMicPermissionPage) {
            binding.appMigrationMicrophonePermission.visibility = View.VISIBLE
            binding.appMigrationMicrophonePermissionImage.visibility = View.VISIBLE
        }
        // Any other DeviceType value falls into else and reveals no device row, leaving only the
        // summary icon and the rows driven by the two flags.
        when (deviceTypeEnum) {
            DeviceType.GEO_DEVICE -> {
                binding.appMigrationNordeVioImage.visibility = View.VISIBLE
                binding.appMigrationNordeVio.visibility = View.VISIBLE
            }
            DeviceType.PUSH_DEVICE -> {
                binding.appMigrationPushNotificationsImage.visibility = View.VISIBLE
                binding.appMigrationPushNotifications.visibility = View.VISIBLE
            }
            DeviceType.PUSH_AND_GEO_DEVICE -> {
                binding.appMigrationPushNotificationsImage.visibility = View.VISIBLE
                binding.appMigrationPushNotifications.visibility = View.VISIBLE
                binding.appMigrationNordeVioImage.visibility = View.VISIBLE
                binding.appMigrationNordeVio.visibility = View.VISIBLE
            }
            else -> Unit
        }
        if (isAnalyticsMigration) {
            binding.appMigrationAnalyticsImage.visibility = View.VISIBLE
            binding.appMigrationAnalytics.visibility = View.VISIBLE
        }
    }

    // Switches the page to the complete state. It binds the analytics row only when
    // analyticsSuccess is true, the geo and push rows always, and the microphone row only when its
    // page was part of the flow. It then puts a solid check on the summary icon and shows the
    // success illustration. Rows that showDeviceTypeRows left hidden stay hidden even though they
    // are bound here.
    override fun showCompletion(
        analyticsSuccess: Boolean,
        shouldShowMicPermissionPage: Boolean,
    ) {
        val binding = fragmentBinding
        binding.userEngagementPageHeader.text = getString(StringResources.app_setting_migration_complete)
        if (analyticsSuccess) {
            bindAnalyticsRow()
        }
        bindGeoRow()
        bindPushRow()
        if (shouldShowMicPermissionPage) {
            bindMicrophoneRow()
        }
        binding.appMigrationSummaryIcon.setImageResource(IconIds.circleCheck)
        ColorUtils.setDrawableTint(
            binding.appMigrationSummaryIcon,
            ContextColors.getColor(activityHost, ColorRes.adc_accent_green),
        )
        binding.appMigrationSuccessImage.visibility = View.VISIBLE
    }

    // The floating action button is visible only while the application reports it is not ready.
    override fun isFabVisible(): Boolean = !alarmApplication.isReady

    override fun onReady() {
        alarmApplication.onSessionExpired()
    }

    // Safe cast: when the hosting activity is not a UserEngagementWizardActivity, nothing happens
    // and the wizard stays open.
    override fun finishWizard() {
        (activity as? UserEngagementWizardActivity)?.finishWithSuccess()
    }

    override fun createPresenter(): AppSettingsMigrationSummaryPagePresenter =
        AppSettingsMigrationSummaryPagePresenterImpl(alarmApplication)

    // Runs after the base onCreate. With no arguments, or no parcelable of that class under
    // APP_SETTINGS_MIGRATION_FLOW_CONTROLLER, the presenter is never given a flow to show.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            BundleParcelables.getParcelable(
                bundle,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java,
            )?.let { presenter.showMigrationFlow(it) }
        }
    }

    // If the router is null, the password is dropped and nothing else happens.
    override fun onFailure(password: String) {
        alarmApplication.router?.setGeofencePassword(password)
    }

    override fun isCompactLayout(): Boolean = false

    // Uses GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
    override fun setSpinnerVisible(show: Boolean) {
        fragmentBinding.appMigrationProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Wires the finish button to the presenter and sets the illustration image, which only
    // showCompletion makes visible. When the activity implements TitleBarListener, the title bar
    // gets no title and no back button.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = fragmentBinding
        binding.appMigrationFinishButton.setOnClickListener { presenter.onFlowFinished() }
        binding.appMigrationSuccessImage.setImageResource(DrawableResources.migration_complete_illustration)
        (activity as? TitleBarListener)?.setTitleAndBackButton(null, false)
    }

    // Switches the page to the incomplete state and binds only the rows whose step succeeded; a
    // failed row keeps the icon and text it already had. Unlike showCompletion, it changes neither
    // the summary icon nor the success illustration.
    override fun showResult(
        pushSucceeded: Boolean,
        geoSucceeded: Boolean,
        analyticsSuccess: Boolean,
        microphonePermissionSuccess: Boolean,
    ) {
        val binding = fragmentBinding
        binding.userEngagementPageHeader.text = getString(StringResources.app_setting_migration_incomplete)
        // Sends a focus accessibility event so a screen reader moves to the incomplete header and
        // announces it.
        binding.userEngagementPageHeader.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        if (analyticsSuccess) {
            bindAnalyticsRow()
        }
        if (geoSucceeded) {
            bindGeoRow()
        }
        if (pushSucceeded) {
            bindPushRow()
        }
        if (microphonePermissionSuccess) {
            bindMicrophoneRow()
        }
    }
}
