/*
 * Declares a device contract: a custom notification icon plus a handler for icon events.
 */
package com.lorvirio.alarmmobile.android.feature.basedevice

import alarm.icons.NotificationIcon

interface BaseDevice {
    val customIcon: NotificationIcon

    fun handleEvent(icon: NotificationIcon)
}
