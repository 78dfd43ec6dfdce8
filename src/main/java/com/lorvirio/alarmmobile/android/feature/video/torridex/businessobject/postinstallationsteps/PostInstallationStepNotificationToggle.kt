/*
 * Pairs a customer notification type with a toggle resource id and a mutable flag for the toggle's
 * current state.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import com.lorvirio.alarmmobile.android.businessobject.CustomerNotificationTypeEnum

data class PostInstallationStepNotificationToggle(
    val notificationTypeEnum: CustomerNotificationTypeEnum,
    val toggleResId: Int,
    var isToggled: Boolean
)
