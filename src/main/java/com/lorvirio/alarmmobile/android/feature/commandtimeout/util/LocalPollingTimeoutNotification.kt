/*
 * Raises a local notification when polling for arming state devices times out while the app runs
 * in the background. handleCommandTimeoutResponse keeps only ArmingStateItem entries.
 * createPollingFailedNotification then builds an intent to LoginActivity for the selected customer
 * and posts the notification. getNotificationText chooses the notification text from the device
 * count.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.util

import android.content.Intent

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import app.notifications3.NotificationUtils
import com.lorvirio.alarmmobile.android.util.SafePendingIntent
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem

class LocalPollingTimeoutNotification(private val alarmApplication: AlarmApplication) {

    fun handleCommandTimeoutResponse(timedOutDevices: ArrayList<in UberPollItem>) {
        // Filter out all devices that are not ArmingStateItems
        val timedOutDeviceItems = ArrayList<ArmingStateItem>()
        // The list is typed with in UberPollItem, so its items read as Any? and must be checked
        // with is.
        for (item in timedOutDevices) {
            if (item is ArmingStateItem) {
                timedOutDeviceItems.add(item)
            }
        }

        // Nothing is posted when no arming state devices timed out or when the app is in the
        // foreground.
        if (timedOutDeviceItems.isNotEmpty() && alarmApplication.isTaskInBackground()) {
            createPollingFailedNotification(timedOutDeviceItems)
        }
    }

   private fun createPollingFailedNotification(deviceList: ArrayList<out UberPollItem>) {
        val launchActivityIntent = Intent(alarmApplication.context, LoginActivity::class.java)
        launchActivityIntent.action = "ALARM_PUSH_NOTIFICATION"
        launchActivityIntent.putExtra("CUSTOMER_ID", alarmApplication.selectedCustomerId)
        launchActivityIntent.putExtra("ACTIVITY_TO_LAUNCH", 1)
        // The same id serves as both the pending intent request code and the notification id.
        val notificationId = NotificationUtils.getUniqueId()
        val pendingIntent = SafePendingIntent.getActivity(alarmApplication.context, notificationId, launchActivityIntent)
        NotificationUtils.createLocalNotification(alarmApplication.context.getString(R.string.could_not_connect_title),
                getNotificationText(deviceList),
                pendingIntent,
                0,
                alarmApplication.selectedCustomerId,
                notificationId)
    }

    /**
     * A single device has its name filled into the single-device format string, while two or more
     * share one generic string that names none.
     */
    private fun getNotificationText(deviceList: ArrayList<out UberPollItem>) = when {
        deviceList.isEmpty() -> ""
        deviceList.size == 1 -> String.format(alarmApplication.context.getString(R.string.single_device_polling_failed_notification), deviceList[0].name)
        else -> alarmApplication.context.getString(R.string.multiple_device_polling_failed_toast)
    }
}
