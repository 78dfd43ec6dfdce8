/*
 * Declares an AlarmClient that can send a request creating default notifications of several types
 * for one customer.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.client

import com.lorvirio.alarmmobile.android.businessobject.CustomerNotificationTypeEnum
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

interface PostInstallationStepNotificationClient : AlarmClient {
    fun sendCreateMultipleDefaultNotifications(customerId: Int, notificationTypes: List<CustomerNotificationTypeEnum?>)
}
