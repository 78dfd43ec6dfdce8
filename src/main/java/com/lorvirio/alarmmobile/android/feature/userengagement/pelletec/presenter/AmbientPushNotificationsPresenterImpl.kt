/*
 * Handles the push notification opt-in screen. onEnableClicked enables push at once when
 * notifications are already on; otherwise it asks the view for a system prompt or for onClick2,
 * depending on the Android version and the view's push allowance. Opening settings sets a pending
 * flag that onReady2 consumes once, re-checking notifications when the screen becomes ready again.
 * enablePush shows loading and asks the push manager to enable push, and the shared callback hides
 * the loading. Settings and subscription responses from the server arrive in showResultWithState.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.notifications.NotificationSettings
import app.onboarding.requests.NotificationUnsubscribeClient
import app.onboarding.requests.NotificationUnsubscribeClientImpl
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.util4.DeviceInfo
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.SubscribeToNotificationsResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientPushNotificationsView
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.util2.PushNotificationManager
import app.util2.PushNotificationSettings

class AmbientPushNotificationsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val pushNotificationManager: PushNotificationSettings = PushNotificationManager
) : AlarmPresenterImpl<AmbientPushNotificationsView, NotificationUnsubscribeClient>(application, msaManager, requestProcessor),
    AmbientPushNotificationsPresenter {

    // Track when the user has gone to the settings app to set notification preferences
    private var pendingSettingsCheck = false

    /**
     * Created once, so every enablePush call passes the same callback, and all it does is clear
     * the loading indicator.
     */
    private val pushCallback = PushNotificationManager.Callback { view?.showLoading(false) }

    override fun createComponent(): NotificationUnsubscribeClient {
        return NotificationUnsubscribeClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onEnableClicked() {
        if (!NotificationSettings.isEnabled(mAlarmApplication.context)) {
            view?.let {
                // On Android 13 or later with push not allowed by the view, onClick2 replaces the
                // prompt; on older versions the prompt is always shown.
                if (DeviceInfo.isAtLeastAndroid13() && !it.isPushAllowed()) {
                    it.onClick2()
                } else {
                    it.showPushPrompt()
                }
            }
        } else {
            enablePush()
        }
    }

    override fun onDisableRequested() {
        view?.setPushEnabled(false)
    }

    override fun onSettingsOpened() {
        pendingSettingsCheck = true
    }

    override fun onSettingsClosed() = Unit

    override fun enablePush() {
        view?.showLoading(true)
        // Loading stays visible until pushCallback runs.
        pushNotificationManager.setPushEnabled(true, true, null, pushCallback, null)
    }

    override fun onReady2() {
        super.onReady2()

        if (pendingSettingsCheck) {
            // Cleared before the check, so a later resume without a new visit to settings does
            // nothing.
            pendingSettingsCheck = false
            if (view?.isNotificationsEnabled() == true) {
                enablePush()
            } else {
                // Notifications are still off: on Android 13 or later with push allowed, the
                // prompt is shown again; otherwise control falls through to onSettingsClosed,
                // which does nothing.
                if (DeviceInfo.isAtLeastAndroid13() && view?.isPushAllowed() == true) {
                    view?.showPushPrompt()
                } else {
                    onSettingsClosed()
                }
            }
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is GetPushNotificationSettingsResponse ->
                model?.unsubscribeFromNotifications(mAlarmApplication.customerId, response.updatedNotifications.toMutableList())
            is SubscribeToNotificationsResponse -> handleLogin(response)
        }
    }

    private fun handleLogin(response: SubscribeToNotificationsResponse) {
        view?.let {
            // setPushEnabled(true) is called only after a seamless login; otherwise loading is
            // just cleared.
            if (response.didSeamlesslyLogin) {
                it.setPushEnabled(true)
            } else {
                it.showLoading(false)
            }
        }
    }
}
