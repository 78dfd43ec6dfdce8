/*
 * Changes only which notifications helper the parent presenter gets; everything else is inherited
 * from CytaFenPresenterImpl unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.presenter

import push.PushManager
import notificationhelper.NotificationsHelper
import notificationhelper.SystemGroupNotificationsHelper
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class SystemGroupCytaFenPresenterImpl (
    alarmApplication: AlarmApplication,
    pushManager: PushManager
) : CytaFenPresenterImpl(alarmApplication, pushManager) {

    /**
     * Gives the helper the inherited application, request processor and mMsaManager, and registers
     * this presenter as its receiver.
     */
    override fun createHelper(): NotificationsHelper {
        return SystemGroupNotificationsHelper(
            alarmApplication = mAlarmApplication,
            requestProcessor = mRequestProcessor,
            receiver = this,
            msaManager = mMsaManager
        )
    }
}
