/*
 * Runs as a started, unbound service that turns intent actions into calls on the shared
 * VoiceCallHandler and keeps the call notification in step. onCreate fetches the handler from
 * SingletonVoiceCallHandlerFactory, which sets voiceCallHandler through onHandlerReady, and every
 * action handler relies on that field. The incoming-call and ongoing-call notifications all use id
 * 104, so each new one replaces the previous one. Paths that end the invite, or that find nothing
 * to accept, call stopSelf.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.call.alert.CallNotificationFactory
import app.core2.AlarmAppContract
import app.notifications.NotificationSettings
import ambient.voice.flow.AmbientVoiceUtils
import com.twilio.voice.CallInvite
import voice.push.VoiceCallUseCase
import voicecall.VoiceCallIntents

class VoiceCallService : Service(), VoiceCallHandler.VoiceCallHandlerListener {

    // Private Members
    private lateinit var voiceCallHandler: VoiceCallHandler
    private val callScreenIntents = VoiceCallIntents()
    private val notificationFactory = CallNotificationFactory()
    private val callerPermissions = AmbientVoiceUtils()
    private lateinit var notificationManager: NotificationManager

    // Private Functions
    private fun acceptIncomingCall() {
        // true means an invite was pending and has been accepted, so the incoming notification is
        // replaced by the ongoing one under the same id. false stops the service.
        when (voiceCallHandler.acceptInvite()) {
            true -> {
                notificationManager.notify(
                    104,
                    notificationFactory.ongoingCallNotification(this)
                )
            }
            false -> stopSelf()
        }
    }

    private fun getAlarmApplication(): AlarmAppContract {
        return applicationContext as AlarmAppContract
    }

    private fun cancelIncomingCall() {
        voiceCallHandler.clearIncomingInvite()
        stopSelf()
    }

    private fun handleIncomingCall(callInvite: CallInvite) {
        // During an active call the invite is only stored, with no ringing and no notification.
        when (voiceCallHandler.hasActiveCall()) {
            true -> voiceCallHandler.storeIncomingInvite(callInvite)
            false -> {
                // With notifications enabled, the invite is shown as a foreground notification.
                // Otherwise the incoming-call screen is launched directly and told whether the
                // record-audio permission is missing.
                if (NotificationSettings.isEnabled(this)) {
                    startForegroundNotification()
                } else {
                    applicationContext.also {
                        it.startActivity(
                            VoiceCallIntents().createIncomingCallIntent(
                                this,
                                !callerPermissions.hasRecordAudioPermission(this)
                            )
                        )
                    }
                }
                // Runs after the UI step on the no-active-call branch; it rejects any earlier
                // pending invite and starts ringing.
                voiceCallHandler.replaceIncomingInvite(callInvite)
            }
        }
    }

    private fun handleExpiredSessionInvite(callInvite: CallInvite) {
        // Invites that arrive while the session has expired are rejected outright, and the service
        // stops.
        voiceCallHandler.rejectInvite(callInvite)
        stopSelf()
    }

    private fun rejectIncomingCall() {
        // Rejects and clears any pending invite, then stops the service whether or not an invite
        // existed.
        voiceCallHandler.rejectPendingInvite()
        stopSelf()
    }

    private fun returnToCallScreen() {
        startActivity(callScreenIntents.createReturnToCallScreenIntent(this))
        notificationManager.notify(
            104,
            notificationFactory.ongoingCallNotification(this)
        )
    }

    private fun startOutgoingCall(intent: Intent) {
        // The callee id defaults to an empty string when the extra is absent. showCallScreen is
        // passed as postExecute, so it runs after the use case.
        VoiceCallUseCase(
            getAlarmApplication(),
            voiceCallHandler,
            calleeId = intent.getStringExtra("CALLEE_ID_EXTRA") ?: "",
            postExecute = { showCallScreen(this) }
        ).hangUp()
    }

    // Private Extensions
    private fun VoiceCallService.showCallScreen(service: VoiceCallService) {
        // Opens the call screen and promotes the service to the foreground with the ongoing-call
        // notification.
        with(service) {
            startActivity(callScreenIntents.createStartCallActivityIntent(service))
            startForeground(
                104,
                notificationFactory.ongoingCallNotification(service)
            )
        }
    }

    private fun startForegroundNotification() {
        startForeground(
            104,
            notificationFactory.incomingCallNotification(this)
        )
    }

    // Event Listeners
    override fun onHandlerReady(voiceCallHandler: VoiceCallHandler) {
        this.voiceCallHandler = voiceCallHandler
    }

    // Overridden Functions
    override fun onBind(bindIntent: Intent?): IBinder? = null

    override fun onCreate() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Uses the factory's default providers module. The handler arrives through onHandlerReady
        // only when the factory's permission check passes.
        SingletonVoiceCallHandlerFactory.getVoiceCallHandler(getAlarmApplication(), this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Both invite actions read the same parcelable extra, and a missing bundle or invite
            // turns the action into a no-op. Unknown actions and a null intent are ignored.
            when (it.action) {
                "ACTION_INCOMING_CALL" -> it.extras?.let { callBundle ->
                    androidx.core.os.BundleCompat.getParcelable(
                        callBundle, "INCOMING_CALL_INVITE_EXTRA",
                        CallInvite::class.java
                    )?.also { callInvite ->
                        handleIncomingCall(callInvite)
                    }
                }
                "ACTION_INCOMING_CALL_WHILE_SESSION_EXPIRED" -> it.extras?.let { callBundle ->
                    androidx.core.os.BundleCompat.getParcelable(
                        callBundle, "INCOMING_CALL_INVITE_EXTRA",
                        CallInvite::class.java
                    )?.also { callInvite ->
                        handleExpiredSessionInvite(callInvite)
                    }
                }
                "ACTION_START_CALL" -> startOutgoingCall(intent)
                "ACTION_END_CALL" -> voiceCallHandler.disconnectCall()
                "ACTION_ACCEPT_INCOMING_CALL" -> acceptIncomingCall()
                "ACTION_RETURN_TO_CALL_SCREEN" -> returnToCallScreen()
                "ACTION_CANCEL_INCOMING_CALL" -> cancelIncomingCall()
                "ACTION_REJECT_INCOMING_CALL" -> rejectIncomingCall()
                else -> {}
            }

        }
        // The system does not recreate the service after killing it; a new start intent is needed.
        return START_NOT_STICKY
    }
}
