/*
 * Runs a foreground service whose ongoing notification shows the current step count from the step
 * monitor held by AmbientService2. onCreate creates the channel, then starts the service in the
 * foreground with the monitor's current value. It then launches a coroutine that reposts the
 * notification under the same ID for each new steps value, so the text updates in place. onDestroy
 * cancels that coroutine's job. onTaskRemoved turns off debug mode when no session token is
 * present.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import app.core2.AlarmAppContract
import app.core2.AppHolder
import app.events.model.IconIds
import app.intent.PendingIntentFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.resources2.StringResources
import steps.StepCounterMonitor
import app.util4.DeviceInfo

class AmbientService : Service() {
    private lateinit var notificationManager: NotificationManager
    private lateinit var stepsRepository: StepCounterMonitor
    /**
     * With a SupervisorJob, a failing child does not cancel the scope. Cancelling the job in
     * onDestroy stops the flow collection.
     */
    private val serviceJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + serviceJob)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        stepsRepository =
            AmbientService2.getInstance(applicationContext as AlarmAppContract).dataStore

        // The channel must exist before startForeground posts to it. Creating it again with an
        // existing channel ID leaves the user's settings for that channel intact.
        createNotificationChannel()

        ServiceCompat.startForeground(
            this,
            NOTIFICATION_ID,
            buildNotification(stepsRepository.stepsFlow.value.steps),
            if (DeviceInfo.isAtLeastAndroid14()) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
            } else {
                0
            }
        )

        // The collector runs on Dispatchers.Default until serviceJob is cancelled, and refreshes
        // the text for every emitted steps value.
        scope.launch {
            stepsRepository.stepsFlow.collect { stepsData ->
                notificationManager.notify(
                    NOTIFICATION_ID,
                    buildNotification(stepsData.steps)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // A null token and an empty token both count as having no session.
        if ((applicationContext as AlarmAppContract).sessionToken.isNullOrEmpty()) {
            val appInstance = AppHolder().getAppInstance()
            appInstance.setDebugMode(false)
        }
    }


    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            applicationContext.resources.getString(StringResources.ambient_my_circle),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            // Sound, vibration and badge are all switched off, so step updates stay quiet on top
            // of the low importance.
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
            vibrationPattern = null
        }
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildNotification(steps: Int): Notification {
        val notificationIntent = Intent(application, MainActivity::class.java)
        // The pending intent that opens the activity reuses NOTIFICATION_ID as its request code.
        val intent = PendingIntentFactory.getActivityWithFlags(
            application,
            NOTIFICATION_ID,
            notificationIntent,
        )
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle(applicationContext.resources.getString(StringResources.ambient_my_circle))
            .setContentText(applicationContext.resources.getString(StringResources.ambient_steps_format, steps))
            .setSmallIcon(IconIds.featureWellness)
            .setContentIntent(intent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(true)
            .build()
    }

    companion object {
        private const val NOTIFICATION_ID = 102
        private const val CHANNEL_ID = "AmbientServiceChannel"
    }
}
