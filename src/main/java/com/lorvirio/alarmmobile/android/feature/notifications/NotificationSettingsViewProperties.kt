/*
 * Gathers live answers about the notification settings screen (push toggle, subscription list,
 * expand animation) and about the device (Play services, OS version, system notification
 * permission, and whether the alarm channel may bypass do-not-disturb). Nothing is cached: each
 * check reads the view or the system when it is called. The toggle and animation helper are
 * optional and default to null, and their checks then answer false.
 */
package com.lorvirio.alarmmobile.android.feature.notifications

import android.app.NotificationManager
import android.os.Build
import app.util4.DeviceInfo
import android.content.Context
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter
import app.notifications3.NotificationChannels
import com.lorvirio.alarmmobile.android.feature.notifications.util.NotificationPermissionHelper
import app.capability.DeviceCapabilities
import com.lorvirio.alarmmobile.android.util.SlideUpDownAnimationHelper
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch

class NotificationSettingsViewProperties(
    alarmActivity: BaseAlarmFragmentActivity,
    private val context: Context,
    private val notificationSubscriptionAdapter: NotificationSubscriptionAdapter,
    private val pushSettingsToggle: BrandedSwitch? = null,
    private val enabledPushAnimationHelper: SlideUpDownAnimationHelper? = null
) : DeviceCapabilities(alarmActivity) {

    /**
     * Returns false both when the switch is off and when no switch was passed in.
     */
    fun isPushSettingsToggleChecked() = pushSettingsToggle?.isChecked ?: false

    /** Push needs Google Play services on the device. */
    val isPlayServicesUpToDate: Boolean
        get() = DeviceInfo.isPlayServicesAvailable(context)

    /** Notification channels, and so the do-not-disturb override, exist from API 26. */
    val isVersionAtLeastOreo: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Uses NotificationManager channel APIs that exist only from API 26, the condition that
     * isVersionAtLeastOreo reports.
     */
    fun canAlarmChannelBypassDnd(): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channel 1 is the alarm notification channel
        NotificationChannels.createChannelForType(
            1,
            context,
            notificationManager
        )

        // The lookup runs only after the create call above. getNotificationChannel returns null
        // for an id that has no channel, and the result here is used without a null check.
        val notificationChannel = notificationManager.getNotificationChannel(
            NotificationChannels.getChannelId(
                1,
                context
            )
        )
        return notificationChannel.canBypassDnd()
    }

    fun isNotificationSubscriptionAdapterEmpty() = notificationSubscriptionAdapter.itemCount == 0

    fun areSystemNotificationsEnabled(): Boolean {
        return NotificationPermissionHelper.areNotificationsEnabled(context)
    }

    fun areNotificationsExpanded(): Boolean {
        return enabledPushAnimationHelper?.isExpanded ?: false
    }
}
