/*
 * Builds the incoming call notification from BrireVoData. Tapping it, or its full-screen launch,
 * opens the call screen, and its decline and accept buttons send intents to BrireVoService.
 * cancelIncomingCall undoes it and closes the screen. sendFallback instead forwards the raw push
 * to the app's messaging service.
 */
package doorbell.call

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.intent.PendingIntentFactory
import app.notifications3.NotificationChannels
import app.resources2.DrawableResources
import app.resources2.StringResources
import com.google.firebase.messaging.RemoteMessage
import com.lorvirio.alarmmobile.android.feature.video.brirevo.activity.BrireVoScreenActivity
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData

/**
 * Posts and clears the incoming doorbell call notification (on the doorbell channel, type 3), whose
 * full-screen intent opens the call screen.
 */
class CallNotifier {

    fun showIncomingCall(context: Context, callData: BrireVoData) {
        // NEW_TASK is needed because the activity is started from a notification, outside any task
        // of the app.
        val screenIntent = PendingIntentFactory.getActivity(
            context, NOTIFICATION_ID,
            BrireVoScreenActivity.createIntent(context, callData).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // Decline and accept share the request code but differ in action, so Android keeps them as
        // two distinct PendingIntents.
        val declineIntent = PendingIntentFactory.getService(
            context, NOTIFICATION_ID, BrireVoService.IntentFactory.createDeclineIntent(context, callData.callId)
        )
        val acceptIntent = PendingIntentFactory.getService(
            context, NOTIFICATION_ID, BrireVoService.IntentFactory.createAcceptIntent(context, callData.callId)
        )
        // Ongoing keeps the user from swiping the call away, so only cancelIncomingCall removes
        // it.
        val builder = NotificationCompat.Builder(context, "")
            .setSmallIcon(DrawableResources.icn_accept_call)
            .setContentTitle(callData.deviceName)
            .setContentText(context.getString(StringResources.incoming_call))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(screenIntent)
            .setFullScreenIntent(screenIntent, true)
            .addAction(DrawableResources.icn_decline_call,
                context.getString(StringResources.intercom_notification_decline_call), declineIntent)
            .addAction(DrawableResources.icn_accept_call,
                context.getString(StringResources.intercom_notification_accept_call), acceptIntent)
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // With a fixed id, a new call replaces any call notification already shown rather than
        // stacking beside it.
        notificationManager.notify(NOTIFICATION_ID,
            NotificationChannels.buildNotification(3, context, notificationManager, builder))
    }

    /** Clears the notification and closes the call screen if it is open. */
    fun cancelIncomingCall(context: Context) {
        context.getSystemService(NotificationManager::class.java).cancel(NOTIFICATION_ID)
        BrireVoScreenActivity.sendFinishBroadcast(context)
    }

    /** Hands the push back to the app's messaging service, which shows it as a plain notification. */
    fun sendFallback(context: Context, remoteMessage: RemoteMessage) {
        // setPackage keeps the intent inside this app's own components.
        context.startService(
            remoteMessage.toIntent()
                .setAction("com.lorvirio.alarmmobile.ACTION_DOORBELL_CALL_FALLBACK")
                .setPackage(context.packageName)
        )
    }

    private companion object {
        /**
         * This is used as the notification id for notify and cancel, and as the request code of
         * all three PendingIntents.
         */
        const val NOTIFICATION_ID = 136
    }
}
