package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.onboarding.requests.NotificationUnsubscribeClient
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientPushNotificationsView
import pushsettings.PushSettingsListener

/**
 * Presentation layer for screen to enable push notifications.
 */
interface AmbientPushNotificationsPresenter :
    BasePresenter<AmbientPushNotificationsView, NotificationUnsubscribeClient>,
    PushSettingsListener {

    /**
     * Handles a click on the enable button.
     */
    fun onEnableClicked()

    /**
     * Leaves the screen without enabling push notifications.
     */
    fun onDisableRequested()

    /**
     * Answers request to open Android system push settings.
     */
    fun onSettingsOpened()
}
