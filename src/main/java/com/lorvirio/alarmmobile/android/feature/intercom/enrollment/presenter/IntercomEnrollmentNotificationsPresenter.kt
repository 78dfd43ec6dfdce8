package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter

import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentNotificationsView
import app.intercom.settings.IntercomSettingsActions
import app.mvp.BasePresenter
import permissions.NotificationPermissionCallbacks

/**
 * Also implements the notification permission callbacks, so the permission result comes back to
 * the same presenter that asked for it.
 */
interface IntercomEnrollmentNotificationsPresenter : BasePresenter<IntercomEnrollmentNotificationsView, IntercomSettingsActions>,
    NotificationPermissionCallbacks {

    /**
     * Enables push if notifications are already permitted, otherwise asks the view to prompt the user.
     */
    fun requestNotificationPermission()

    /**
     * Records that the app settings were opened so that the permission state is checked on return.
     */
    fun onSettingsOpened()

    override fun onNotificationPermissionGranted()

    override fun onPermissionNotGranted()
}
