/*
 * Supplies a doorbell-notification page item whose two toggles come from overriding the parent's
 * actions: the primary one targets doorbell calls, the secondary one video-device low-battery
 * events, each with its own string resource and a true flag.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps

import jallenix.steps.PostInstallationStepNotificationToggle
import app.events.model.CallEventType
import app.resources2.StringResources

/**
 * Contains the info for the call and low battery notification.
 *
 */
class PostInstallationStepBrireVoBatteryPoweredNotificationPageItem : PostInstallationStepDoorbellNotificationPageItem() {

    override fun getPrimaryAction() = PostInstallationStepNotificationToggle(CallEventType.DOORBELL_CALL,
            StringResources.camera_installations_doorbell_call_notification, true)

    override fun getSecondaryAction() = PostInstallationStepNotificationToggle(CallEventType.VIDEO_DEVICE_LOW_BATTERY,
            StringResources.camera_installations_low_battery_notification, true)
}
