/*
 * Builds the two notifications for a voice call: one that rings for an incoming call and one that
 * stays up while the call runs. Each goes through builder, which first registers the
 * high-importance channel, then gets an icon, title, text and the call category. Tap, action and
 * full-screen targets come from intentFactory as immutable PendingIntents, and callSettings picks
 * which accept target to use. Both methods need only a Context and may be called in either order.
 */
package app.call.alert

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import ambient.voice.flow.AmbientVoiceUtils
import androidx.core.app.NotificationCompat
import app.core2.AlarmAppContract
import app.notifications3.NotificationUtils2
import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import voicecall.VoiceCallIntents

/** Creates incoming-call and ongoing-call notifications. */
class CallNotificationFactory {

  /** Creates and registers the call notification channel and returns its id. */
  private fun createChannel(context: Context): String {
    // HIGH importance lets these notifications make sound and appear as heads-up. Creating a
    // channel whose id already exists keeps the user's settings, which is why this can run on
    // every build.
    val notificationChannel =
      NotificationChannel(
        "notification-channel-high-importance",
        context.getString(StringResources.ambient_voice_channel),
        NotificationManager.IMPORTANCE_HIGH,
      )
    notificationChannel.lightColor = Color.GREEN
    // On a secure lock screen, PRIVATE shows that the notification exists but hides its content.
    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
    val notificationService =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationService.createNotificationChannel(notificationChannel)
    // This must match the id literal above so that builder posts to the channel just registered.
    return "notification-channel-high-importance"
  }

  /**
   * Every PendingIntent here uses request code 104. Two of the same kind whose intents match in
   * action, data, component and categories resolve to one PendingIntent; differing extras alone do
   * not tell them apart.
   */
  private fun activityPendingIntent(context: Context, contentIntent: Intent): PendingIntent {
    return PendingIntent.getActivity(
      context,
      104,
      contentIntent,
      PendingIntent.FLAG_IMMUTABLE,
    )
  }

  private fun builder(context: Context): NotificationCompat.Builder =
    NotificationCompat.Builder(context, createChannel(context))

  /**
   * The end-call action starts a service, and tapping the body opens the call screen. setOngoing
   * keeps the user from swiping the notification away, and the chronometer shows the time elapsed
   * since the notification's timestamp.
   */
  fun ongoingCallNotification(context: Context): Notification {
    val endCallPendingIntent =
      PendingIntent.getService(
        context,
        104,
        intentFactory.createEndCallIntent(context),
        PendingIntent.FLAG_IMMUTABLE,
      )
    val contentIntent = intentFactory.createReturnToCallScreenIntent(context)
    return builder(context)
      .setSmallIcon(DrawableResources.icn_accept_call)
      .setContentTitle(context.getString(StringResources.ongoing_call))
      .setContentText(context.getString(StringResources.ambient_voice))
      .setOngoing(true)
      .setContentIntent(
        activityPendingIntent(context, contentIntent)
      )
      .setChannelId(
        NotificationUtils2.makeChannelId(
          (context.applicationContext as AlarmAppContract).customerId,
          "",
        )
      )
      .setCategory(NotificationCompat.CATEGORY_CALL)
      .setUsesChronometer(true)
      .addAction(
        DrawableResources.icn_decline_call,
        context.getString(StringResources.end_call),
        endCallPendingIntent,
      )
      .setColor(context.getColor(ColorRes.adc_accent_red))
      .build()
  }

  fun incomingCallNotification(context: Context): Notification {
    val builder = builder(context)
    val rejectPendingIntent =
      PendingIntent.getService(
        context,
        104,
        intentFactory.createRejectIncomingCallIntent(context),
        PendingIntent.FLAG_IMMUTABLE,
      )
    // With the record-audio permission, accept opens the accept activity directly. Without it,
    // accept opens the incoming-call intent built with true, which is the same target the
    // full-screen intent uses without that argument.
    val acceptPendingIntent =
      if (callSettings.hasRecordAudioPermission(context)) {
        PendingIntent.getActivity(
          context,
          104,
          intentFactory.createAcceptIncomingCallActivityIntent(context),
          PendingIntent.FLAG_IMMUTABLE,
        )
      } else {
        PendingIntent.getActivity(
          context,
          104,
          intentFactory.createIncomingCallIntent(context, true),
          PendingIntent.FLAG_IMMUTABLE,
        )
      }
    builder.setSmallIcon(DrawableResources.icn_accept_call)
    builder.setContentTitle(context.getString(StringResources.incoming_call))
    builder.setContentText(context.getString(StringResources.ambient_voice))
    builder.setCategory(NotificationCompat.CATEGORY_CALL)
    builder.setDefaults(4)
    builder.setOngoing(true)
    builder.addAction(
      DrawableResources.icn_decline_call,
      context.getString(StringResources.ambient_voice_decline),
      rejectPendingIntent,
    )
    builder.addAction(
      DrawableResources.icn_accept_call,
      context.getString(StringResources.ambient_voice_accept),
      acceptPendingIntent,
    )
    // The full-screen intent can open the incoming-call screen directly instead of only showing a
    // heads-up.
    val fullScreenPendingIntent =
      activityPendingIntent(context, intentFactory.createIncomingCallIntent(context))
    builder.setFullScreenIntent(fullScreenPendingIntent, true)
    return builder.build()
  }

  private val intentFactory = VoiceCallIntents()
  private val callSettings = AmbientVoiceUtils()

  companion object
}
