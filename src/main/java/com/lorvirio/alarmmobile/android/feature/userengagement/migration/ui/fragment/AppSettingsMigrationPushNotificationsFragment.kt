/*
 * Runs the push notification step of the settings migration in the shared user-engagement layout.
 * onCreate gives the presenter the flow controller, onViewCreated sets the fixed content and sends
 * Allow and Skip taps to the presenter, and onResume asks the presenter to refresh each time. The
 * view methods lead out of the screen in three ways. A runtime permission request under code 1200
 * has its result handed to NotificationSettings. A dialog under code 1 has its choice logged and
 * returned to the presenter. showPushPrompt opens the system notification settings for a channel.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import app.permissions.PermissionPresenter as AccessControlDashboardCard
import app.analytics5.PendoAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.VisibleForTesting as AnalyticsApi
import app.callback.TitleBarListener
import app.notifications3.NotificationChannels
import channels.NotificationSettingsLauncher
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationPushNotificationsPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationPushNotificationsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationPushNotificationsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.databinding.UserEngagementFeatureLayoutBinding
import dialogs.DialogFactory
import app.notifications.NotificationSettings
import app.resources2.DrawableResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.UiModeHelper
import com.lorvirio.alarmmobile.android.util.viewBinding as fragmentViewBinding
import app.util4.StringUtils

@StabilityInferred(parameters = 0)
class AppSettingsMigrationPushNotificationsFragment : AlarmMvpFragment<LoginCommandHandler, AppSettingsMigrationPushNotificationsView, AppSettingsMigrationPushNotificationsPresenter>(
    LayoutIds.user_engagement_feature_layout
), AppSettingsMigrationPushNotificationsView {
    /**
     * Bound from the fragment's view through UserEngagementFeatureLayoutBinding::bind, so the view
     * methods that read it need a created view.
     */
    private val fragmentBinding: UserEngagementFeatureLayoutBinding by fragmentViewBinding(UserEngagementFeatureLayoutBinding::bind)

    // Result of the push settings dialog: 0 cancels the opt-out, 1 opens the settings
    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 1 is the one showPushSettings passes to the dialog; results from any other
        // dialog are ignored here.
        if (requestCode == 1) {
            if (resultCode == 0) {
                // Each choice is logged as an analytics event before the presenter acts on it;
                // result codes other than 0 and 1 do nothing.
                PendoAnalytics.trackLocationEvent(
                    "Override_DND",
                    "App Setting Migration",
                    "Cancel_Opt_Out"
                )
                getPresenter().onOptOutCancelled()
            } else if (resultCode == 1) {
                PendoAnalytics.trackLocationEvent(
                    "Override_DND",
                    "App Setting Migration",
                    "Tap_Settings"
                )
                getPresenter().onOpenSettingsSelected()
            }
        }
    }

    override fun onClick2() {
        // Code 1200 must match the check in onRequestPermissionsResult, which is the only path
        // that hands this result to NotificationSettings.
        requestPermissions(1200, NotificationSettings.permissions())
    }

    @AnalyticsApi
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any other request code falls through to the base class untouched.
        if (requestCode != 1200) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            // The presenter is cast to the permission presenter type, aliased here as
            // AccessControlDashboardCard, so the presenter implementation must implement it or
            // this cast throws a ClassCastException.
            NotificationSettings.dispatchGrantResults(permissions, grantResults, getPresenter() as AccessControlDashboardCard)
        }
    }

    override fun showPushPrompt() {
        val context = getContext()
        // Does nothing when the fragment has no context, as when it is detached.
        if (context != null) {
            // Looks up the channel id from NotificationChannels with 1 and the context, then
            // launches the system settings screen for that channel.
            NotificationSettingsLauncher.startSettings(NotificationChannels.getChannelId(1, context), context)
        }
    }

    // Hands the migration flow controller passed in the arguments to the presenter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val it = getArguments()
        if (it != null) {
            val appSettingsMigrationFlowController = BundleCompat.getParcelable(
                it,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java
            ) as AppSettingsMigrationFlowController?
            if (appSettingsMigrationFlowController != null) {
                getPresenter().showMigrationFlow(appSettingsMigrationFlowController)
            }
        }
    }

    override fun showPushSettings() {
        // Request code 1 ties this dialog's result back to the check in onDialogResult.
        showDialog(DialogFactory.createOverrideDndDialog(this, 1))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = fragmentBinding
        binding.userEngagementTurnOnButton.setOnClickListener { view -> getPresenter().onAllow() }
        binding.userEngagementNoThanksButton.setOnClickListener { view -> getPresenter().onSkip() }
        binding.userEngagementPageHeader.setText(StringResources.app_setting_migration_stay_connected)
        binding.userEngagementPageHeader.visibility = View.VISIBLE
        binding.userEngagementFeatureImage.setImageResource(DrawableResources.push_notifications_illustration)
        binding.userEngagementPageDescription.text = StringUtils.fromHtml(
            getString(StringResources.user_engagement_migration_stay_connected_description)
        )
        // Sends an accessibility event from the title and description container after the header
        // and description are set.
        binding.userEngagementTitleDescContainer.sendAccessibilityEvent(8)
        // In dark mode the gradient is hidden; otherwise its visibility is left as it is.
        if (UiModeHelper.isResourcesInDarkMode(getResources())) {
            binding.userEngagementGradient.visibility = View.GONE
        }
        (getActivity() as? TitleBarListener)?.setTitleAndBackButton(null, false)
    }

    override fun isPanelVisible(): Boolean {
        return false
    }

    override fun isFabVisible(): Boolean {
        // Returns true only while the application's isReady flag is false.
        return !getAlarmApplication().isReady
    }

    override fun createPresenter(): AppSettingsMigrationPushNotificationsPresenter {
        return AppSettingsMigrationPushNotificationsPresenterImpl(getAlarmApplication())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the system settings screen opened by
        // showPushPrompt.
        getPresenter().refreshState()
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun requestFragment(alarmFragment: AlarmFragment) {
        openFragment(alarmFragment, true)
    }

    companion object

}
