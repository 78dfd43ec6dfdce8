/*
 * Wraps a notification subscription adapter, plus an optional switch and view expander, on top of
 * device capability checks built from an activity.
 */
package notifications2

import android.content.Context
import app.animation4.ViewExpander
import app.capability.DeviceCapabilities
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.notifications.ui.adapter.NotificationSubscriptionAdapter

/**
 * The activity goes only to the DeviceCapabilities constructor and is not kept as a property.
 */
class PushSettingsHeader(
    alarmActivity: BaseAlarmFragmentActivity,
    private val context: Context,
    private val notificationSubscriptionAdapter: NotificationSubscriptionAdapter,
    private val pushSettingsToggle: BrandedSwitch? = null,
    private val enabledPushAnimationHelper: ViewExpander? = null
) : DeviceCapabilities(alarmActivity) {

    /**
     * Recomputed on each read, so it follows the adapter's current item count; true only at zero.
     */
    val hasNoItems: Boolean
        get() = notificationSubscriptionAdapter.itemCount == 0

}
