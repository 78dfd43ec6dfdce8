package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.app.NotificationCompat

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.voice.common.VoiceIntentProvider
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.AmbientVoiceUtils
import app.notifications3.NotificationUtils2
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * Builds the ongoing and incoming call notifications, which share one high-importance channel.
 */
class VoiceNotificationBuilder {
    companion object {
        private const val CHANNEL_ID = "notification-channel-high-importance"
        private const val NOTIFICATION_ID = 104
    }

    private val intentProvider = VoiceIntentProvider()
    private val voiceUtils = AmbientVoiceUtils()

    fun buildActiveCallNotification(context: Context): Notification {
        val endIntent = intentProvider.getEndCallServiceAction(context)

        // PendingIntents are matched by request code and Intent.filterEquals. With NOTIFICATION_ID
        // shared by all of them, they stay separate only while their intents differ by action,
        // data or component. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val endPendingIntent =
            PendingIntent.getService(
                context,
                NOTIFICATION_ID,
                endIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        val activeCallActivityIntent = intentProvider.getStartCallActivityIntent(context)
        val activeCallActivityPendingIntent =
            createVoiceActivityPendingIntent(
                context,
                activeCallActivityIntent
            )

        // Silent, so the notification adds no sound of its own.
        return getNotificationBuilder(context)
            .setSmallIcon(R.drawable.icn_accept_call)
            .setContentTitle(context.getString(R.string.ongoing_call))
            .setContentText(context.getString(R.string.ambient_voice))
            .setAutoCancel(true)
            .setContentIntent(activeCallActivityPendingIntent)
            .setGroup(
                NotificationUtils2.makeChannelId(
                    (context.applicationContext as AlarmApplication)
                        .selectedCustomerId,
                    ""
                )
            )
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setSilent(true)
            .addAction(R.drawable.icn_decline_call, context.getString(R.string.end_call), endPendingIntent)
            .setColor(context.getColor(R.color.adc_accent_red))
            .build()
    }

    fun buildIncomingCallNotification(context: Context): Notification {
        val builder = getNotificationBuilder(context)
        val rejectCallServiceAction = intentProvider.getRejectIncomingCallServiceAction(context)
        val rejectCallPendingIntent =
            PendingIntent.getService(
                context,
                NOTIFICATION_ID,
                rejectCallServiceAction,
                PendingIntent.FLAG_IMMUTABLE
            )

        val hasRecordAudioPermission = voiceUtils.isMicrophonePermissionGranted(context)
        // Without microphone permission, accept does not go straight to the service. It opens the
        // incoming call activity instead.
        val answerCallPendingIntent = if (hasRecordAudioPermission) {
            val acceptCallServiceAction = intentProvider.getAcceptIncomingCallServiceAction(context)
            PendingIntent.getService(context, NOTIFICATION_ID, acceptCallServiceAction, PendingIntent.FLAG_IMMUTABLE)
        } else {
            val acceptCallActivityIntent = intentProvider.getIncomingCallActivityIntent(context, true)
            PendingIntent.getActivity(context, NOTIFICATION_ID, acceptCallActivityIntent, PendingIntent.FLAG_IMMUTABLE)
        }

        builder.setSmallIcon(R.drawable.icn_accept_call)
            .setContentTitle(context.getString(R.string.incoming_call))
            .setContentText(context.getString(R.string.ambient_voice))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .addAction(R.drawable.icn_decline_call, context.getString(R.string.ambient_voice_decline), rejectCallPendingIntent)
            .addAction(R.drawable.icn_accept_call, context.getString(R.string.ambient_voice_accept), answerCallPendingIntent)
            .setSilent(true)

        // The full-screen intent is only set while the app is not visible. When the app is in
        // front, just the heads-up notification shows.
        if (!voiceUtils.isAppVisible()) {
            val fullScreenIntent = intentProvider.getIncomingCallActivityIntent(context)
            builder.setFullScreenIntent(createVoiceActivityPendingIntent(context, fullScreenIntent), true)
        }
        return builder.build()
    }

    private fun getNotificationBuilder(context: Context): NotificationCompat.Builder {
        // Notification channels exist only from API 26. Older versions use the channel-less
        // constructor.
        return if (voiceUtils.isAtLeastAndroidO()) {
            val channelId = createChannel(context)
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
    }

    @TargetApi(26)
    private fun createChannel(context: Context): String {
        // This runs on every build. Recreating an existing channel only updates its name, so
        // importance and light colour stay as first created.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channelName = context.getString(R.string.ambient_voice_channel)

        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationChannel.run {
            lightColor = Color.GREEN
            // On a secure lock screen, the notification's contents are hidden.
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

        notificationManager.createNotificationChannel(notificationChannel)

        return CHANNEL_ID
    }

    private fun createVoiceActivityPendingIntent(context: Context, intent: Intent): PendingIntent {
        return PendingIntent.getActivity(
            context,
            NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
