/*
 * Turns a command timeout, described by a Bundle of extras, into a system notification.
 * handleTimeout checks the extras and the push setting and picks a title via
 * CommandTimeoutMessages. showNotification then wraps an Intent to LoginActivity in a
 * PendingIntent and sends it through NotificationUtils2.
 */
package command.timeout

import android.content.Intent
import android.os.Bundle
import app.ambient.data.SystemGroupStore as SystemGroupManager2
import app.core2.AlarmAppContract
import app.intent.PendingIntentFactory
import app.notifications3.NotificationUtils2
import app.ui.asString
import app.util2.PushNotificationManager
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity

class TimeoutNotifier(private val alarmApplication: AlarmAppContract) {
    private fun showNotification(notificationText: String, titleString: String, targetCustomerId: Int) {
        val intent = Intent(alarmApplication.context, LoginActivity::class.java)
        intent.action = "ALARM_PUSH_NOTIFICATION"
        // CUSTOMER_ID holds the app's current customer, while EXTRA_TARGET_CUSTOMER_ID holds the
        // customer passed in with the timeout. The two come from different sources.
        intent.putExtra("CUSTOMER_ID", alarmApplication.customerId)
        intent.putExtra("ACTIVITY_TO_LAUNCH", 1)
        intent.putExtra("EXTRA_TARGET_CUSTOMER_ID", targetCustomerId)

        // The same id serves as the PendingIntent request code and the notification id, which
        // keeps each intent paired with its notification.
        val notificationId = NotificationUtils2.currentTimeId()
        val pendingIntent = PendingIntentFactory.getActivity(
            alarmApplication.context,
            notificationId,
            intent,
        )
        NotificationUtils2.sendNotificationWithIntent(
            titleString,
            notificationText,
            pendingIntent,
            0,
            alarmApplication.customerId,
            notificationId,
        )
    }

    fun handleTimeout(msaManager: SystemGroupManager2, extraData: Bundle) {
        val targetCustomerId = extraData.getInt("EXTRA_TARGET_CUSTOMER_ID", 0)
        val timedOutCommand = extraData.getString("EXTRA_TIMED_OUT_COMMAND_STRING") ?: ""
        // Nothing is shown when push is off or the command string is missing or empty. Otherwise
        // the command string becomes the notification body, and the chosen title becomes its
        // heading.
        if (PushNotificationManager.isPushEnabled && timedOutCommand.isNotEmpty()) {
            val timeoutMessage = CommandTimeoutMessages.timeoutMessage(msaManager, targetCustomerId)
            val message: String = timeoutMessage.asString(alarmApplication.context)
            showNotification(timedOutCommand, message, targetCustomerId)
        }
    }
}
