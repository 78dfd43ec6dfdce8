/*
 * Uses the thread id as tag for cloud-event threads, else null.
 */
package app.resources2

import com.lorvirio.alarmmobile.android.AlarmNotificationData

fun AlarmNotificationData.tag(): String? {
    return if (this.hasCloudEventAndThread()) this.threadId else null
}
