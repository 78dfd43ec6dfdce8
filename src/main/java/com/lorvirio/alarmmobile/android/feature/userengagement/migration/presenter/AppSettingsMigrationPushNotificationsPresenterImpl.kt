/*
 * Drives the push-notification step of the settings migration. Each way out, whether granted,
 * skipped, declined or cancelled, stores a push result on the shared flow controller and then
 * moves to the controller's next page. showMigrationFlow must run first, because every outcome
 * reads the controller. When the user is sent to the system settings, pendingSettingsCheck carries
 * over the round trip so that refreshState can count notifications turned on there as a grant.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.notifications.NotificationSettings
import app.torvavio.RequestClient
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationPushNotificationsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AppSettingsMigrationPushNotificationsPresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2()) : AlarmPresenterImpl<AppSettingsMigrationPushNotificationsView, LoginCommandHandler>(application, msaManager, requestProcessor), AppSettingsMigrationPushNotificationsPresenter {

    /**
     * Late-initialised, so any outcome reached before showMigrationFlow throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flowController: AppSettingsMigrationFlowController

    // Set while the user is in the notification settings, so the return is checked once.
    private var pendingSettingsCheck = false

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }

    /**
     * With notifications already on the step succeeds at once; otherwise Android 13+ asks for the
     * notification permission and older versions offer the settings.
     */
    override fun onAllow() {
        // The system is asked each time, so notifications that were already on skip every prompt
        // and finish the step as granted.
        if (NotificationSettings.isEnabled(host.context)) {
            onPermissionGranted()
        } else if (DeviceInfo.isAtLeastAndroid13()) {
            view?.onClick2()
        } else {
            view?.showPushSettings()
        }
    }

    override fun onSkip() {
        // The flow controller keeps the push result as its pushSucceeded flag (setMicrophoneEnabled).
        flowController.setMicrophoneEnabled(false)
        onFlowFinished()
    }

    override fun onDecline() {
        // Declining gives the same result as skipping: the flag is false and the flow moves on.
        onSkip()
    }

    override fun onPermissionGranted() {
        flowController.setMicrophoneEnabled(true)
        onFlowFinished()
    }

    override fun onPermissionDenied() {
        // A refused permission falls back to offering the settings rather than ending the step.
        view?.showPushSettings()
    }

    override fun onOptOutCancelled() {
        onSkip()
    }

    override fun onOpenSettingsSelected() {
        pendingSettingsCheck = true
        view?.showPushPrompt()
    }

    override fun refreshState() {
        // If notifications are still off on return, the flag stays set, so a later refresh can
        // still pick up the change.
        if (pendingSettingsCheck && NotificationSettings.isEnabled(host.context)) {
            pendingSettingsCheck = false
            onPermissionGranted()
        }
    }

    override fun onFlowFinished() {
        // Every path in this class sets the push flag before calling this, so the controller
        // already holds the result when it pops this page and builds the next fragment.
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }
}
