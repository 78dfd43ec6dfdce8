package com.lorvirio.alarmmobile.android.feature.video.torridex.manager

import com.lorvirio.alarmmobile.android.businessobject.CustomerNotificationTypeEnum

/**
 * Creates a new camera's default notifications and tells its listener how that ended.
 */
interface PostInstallationStepNotificationManager {
    fun createNotifications(notificationTypeEnums: List<CustomerNotificationTypeEnum>)

    interface Listener {
        fun finishedRequests()

        fun failedRequests()
    }
}
