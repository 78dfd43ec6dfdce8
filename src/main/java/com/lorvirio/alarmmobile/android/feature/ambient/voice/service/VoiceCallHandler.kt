/*
 * Drives one voice call at a time through the Twilio Voice SDK and reports each step of its
 * lifecycle to the status repository held in callStateManager. An incoming invite waits in
 * pendingInvite until acceptInvite, rejectPendingInvite or clearIncomingInvite handles it.
 * Accepting an invite or placing a call first disconnects any current call, and the SDK's
 * Call.Listener callbacks then set or clear call. The handler also listens for audio focus changes
 * and for route lists from the audio controller, and keeps the latest routes so they can be
 * reselected. onDisconnected reads pendingInvite and whileInCall to tell an ended placed call from
 * a call dropped to take an accepted invite.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service

import android.media.AudioManager
import ambient.voice.flow.AppProvidersModule
import ambient.voice.flow.CallAlert
import app.audio.routing.AudioRoute
import app.core2.AlarmAppContract
import app.util4.Logger2
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import voice.push.FirebaseTokenUpdateUseCase

class VoiceCallHandler(
    private val alarmApplication: AlarmAppContract,
    voiceInjectorUtils: AppProvidersModule,
) : Call.Listener, AudioManager.OnAudioFocusChangeListener,
    (List<AudioRoute>, AudioRoute?) -> Unit {

    interface VoiceCallHandlerListener {
        /**
         * Receives the ready handler; SingletonVoiceCallHandlerFactory calls this only after its
         * permission check passes.
         */
        fun onHandlerReady(voiceCallHandler: VoiceCallHandler)
    }

    companion object

    val callStateManager = voiceInjectorUtils.provideStatusRepository(alarmApplication)
    private val callClient = voiceInjectorUtils.provideEventSink()

    // Private Data Members
    private var pendingInvite: CallInvite?
    private val ringtonePlayer = voiceInjectorUtils
        .provideNotificationHelper(alarmApplication.context)
    /**
     * Receives this handler while it is still being constructed, before the init block runs and
     * before the fields below are initialized.
     */
    private val audioDeviceManager = voiceInjectorUtils
        .provideAudioFocusController(alarmApplication.context, this)
    /**
     * Holds the latest route list and selection reported through invoke. switchAudioDevice picks
     * from this list, and regaining audio focus reselects selectedAudioDevice.
     */
    private var audioDevices = listOf<AudioRoute>()
    private var selectedAudioDevice: AudioRoute? = null
    /**
     * Set by placeCall, onConnected and onReconnected, and cleared by onConnectFailure and by
     * onDisconnected for the tracked call. hasActiveCall and the mute methods read it.
     */
    private var call: Call? = null
    /**
     * Kept from acceptInvite until onDisconnected passes it to onCallAccepted; storeIncomingInvite
     * resets it to false.
     */
    private var whileInCall = false

    // Helper Functions
    private fun setConferenceName(conferenceName: String) {
        callStateManager.startCall(conferenceName)
    }

    // Initialize
    init {
        pendingInvite = null
        // Registers this object as the route listener, so route changes reach invoke.
        audioDeviceManager.addListener(this)
    }

    fun acceptInvite(whileInCall: Boolean = false): Boolean {
        // Stored before disconnectCall so that the flag is already in place when onDisconnected
        // runs for the call being dropped.
        this.whileInCall = whileInCall
        disconnectCall()
        ringtonePlayer.stopRinging()
        audioDeviceManager.stop()
        // When no invite is pending, this returns false and accepts nothing, but the disconnect,
        // ringing and audio steps above have already run. The invite's key1 custom parameter, or
        // an empty string when it is absent, becomes the conference name.
        pendingInvite?.let {
            // Set key on state manager
            setConferenceName(it.customParameters["key1"] ?: "")
            // Accept invite
            it.accept(alarmApplication.context, this)
            return true
        }
        return false
    }

    fun clearIncomingInvite() {
        ringtonePlayer.stopRinging()
        pendingInvite = null
        callStateManager.onInviteCanceled()
    }

    /**
     * With a call, the disconnect leads to onDisconnected, which reports the outcome. Without a
     * call, the invoked lambda reports the end and cancels requests at once.
     */
    fun disconnectCall() {
            callStateManager.retryRinging()
            audioDeviceManager.release()
            call?.let { it.disconnect() }
                ?: {
                    callStateManager.onCallException(false)
                    callStateManager.cancelRequests()
                }()
    }

    fun onAudioDeviceChange(audioDevices: List<AudioRoute>, selectedAudioDevice: AudioRoute?) {
        Logger2.logVerbose(
            "onAudioDeviceChange: " +
                    "selectedDevice= $selectedAudioDevice " +
                    "audioDevice=${audioDevices.joinToString(",")}"
        )
        this.audioDevices = audioDevices
        this.selectedAudioDevice = selectedAudioDevice
    }

    fun hasActiveCall(): Boolean {
        return call != null
    }

    fun isMuted(): Boolean {
        // Returns false when there is no call.
        return call?.isMuted ?: false
    }

    /**
     * Function-type entry point for route updates from the audio controller; it delegates to
     * onAudioDeviceChange.
     */
    override fun invoke(p1: List<AudioRoute>, p2: AudioRoute?) {
        onAudioDeviceChange(p1, p2)
    }

    fun isBluetoothSelected(): Boolean {
        return audioDeviceManager.getCurrentDevice() is AudioRoute.Speakerphone
    }

    fun toggleMute(): Boolean {
        // Flips the mute state and returns the new one, so a muted call returns false. With no
        // call, it returns false and changes nothing.
        return call?.let {
            it.mute(!it.isMuted)
            it.isMuted
        } ?: false
    }

    fun replaceIncomingInvite(callInvite: CallInvite) {
        callStateManager.onInitialInviteReceived()
        // Rejects any invite already pending before storing the new one, so at most one invite is
        // held; the ringtone then starts.
        pendingInvite?.let { it.reject(alarmApplication.context) }
        pendingInvite = callInvite
        ringtonePlayer.startRinging()
    }

    fun storeIncomingInvite(callInvite: CallInvite) {
        // Used while a call is active: the invite is stored without ringing and without rejecting
        // the earlier one, and whileInCall is reset.
        whileInCall = false
        pendingInvite = callInvite
        callStateManager.onNewIncomingCall()
    }

    fun rejectInvite(callInvite: CallInvite) {
        callInvite.reject(alarmApplication.context)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        Logger2.logVerbose("onAudioFocusChange: $focusChange")
        // Only a focus gain acts, reselecting the last route reported; other focus changes are
        // just logged.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                audioDeviceManager.selectAudioDevice(selectedAudioDevice)
            }
        }
    }

    // Overridden Functions
    override fun onCallQualityWarningsChanged(
        call: Call,
        currentWarnings: MutableSet<Call.CallQualityWarning>,
        previousWarnings: MutableSet<Call.CallQualityWarning>
    ) {
        // For example, an empty set reports NO_ACTIVE_ERROR, a set of other warnings reports
        // CALL_QUALITY_WARNINGS, and any set containing WARN_CONSTANT_AUDIO_IN_LEVEL reports
        // nothing.
        if (currentWarnings.isEmpty()) {
            callStateManager.onInCallAlert(
                CallAlert.NO_ACTIVE_ERROR
            )
        } else if (!currentWarnings.contains(Call.CallQualityWarning.WARN_CONSTANT_AUDIO_IN_LEVEL)) {
            callStateManager.onInCallAlert(
                CallAlert.CALL_QUALITY_WARNINGS
            )
        }
    }

    override fun onConnectFailure(call: Call, callException: CallException) {
        this.call = null
        // Either of the two listed error codes is reported as call not found, and any other code
        // as a generic connect failure. Requests are cancelled in both cases.
        when (callException.errorCode) {
            in listOf(31008, 31404) -> callStateManager.onCallNotFound()
            else -> callStateManager.onTwilioConnectFailure()
        }
        callStateManager.cancelRequests()
        Logger2.logVerbose(
            "TwilioCallEvent - onConnectFailure - ${callException.errorCode} : ${callException.localizedMessage}"
        )
    }

    override fun onConnected(call: Call) {
        Logger2.logVerbose("TwilioCallEvent - onConnected")
        this.call = call
        callStateManager.onCallConnected()
        // The invite is consumed once its call connects.
        pendingInvite = null
    }

    override fun onDisconnected(call: Call, callException: CallException?) {
        // Only react to the call currently tracked
        if (this.call == call) {
            this.call = null
            // A disconnect with an error reports that reconnecting failed and returns before the
            // final log line.
            if (callException != null) {
                callStateManager.onInCallAlert(
                    CallAlert.CALL_QUALITY_ISSUES_UNABLE_TO_RECONNECT
                )
                Logger2.logVerbose(
                    "TwilioCallEvent - onDisconnected - ${callException.errorCode} : " +
                            callException.localizedMessage
                )
                return
            } else if (pendingInvite?.callSid == null) {
                // Placed call ended, cancel pending requests
                callStateManager.onCallException(false)
                callStateManager.cancelRequests()
            } else {
                // An invite is still pending, so this call was dropped by acceptInvite. The
                // accepted state is reported with the flag saved there, and the flag is then
                // reset.
                callStateManager.onCallAccepted(whileInCall)
                whileInCall = false
            }
            Logger2.logVerbose("TwilioCallEvent - onDisconnected without exception")
        }
    }

    override fun onReconnected(call: Call) {
        // Tracks the call object the SDK passes back after reconnecting.
        this.call = call
        Logger2.logVerbose("TwilioCallEvent - onReconnected")
        callStateManager.onInCallAlert(
            CallAlert.ON_RECONNECTED
        )
    }

    override fun onReconnecting(call: Call, callException: CallException) {
        Logger2.logVerbose(
            "TwilioCallEvent - onReconnecting - ${callException.errorCode} : " +
                    callException.localizedMessage
        )
        // The tracked call is left in place while the SDK reconnects.
        callStateManager.onInCallAlert(
            CallAlert.CALL_DROPPED_DUE_TO_QUALITY_ISSUES
        )
    }

    override fun onRinging(call: Call) {
        Logger2.logVerbose("TwilioCallEvent - onRinging")
    }

    fun rejectPendingInvite() {
        ringtonePlayer.stopRinging()
        pendingInvite?.reject(alarmApplication.context)
        pendingInvite = null
        callStateManager.onInviteCanceled()
        // Reports the end only when no call is active, so rejecting an invite during a call leaves
        // that call's state alone.
        call ?: callStateManager.onCallException(false)
    }

    fun switchAudioDevice(): Boolean {
        // Toggles the speaker. For example, with routes [A, B, Speakerphone] and A current, it
        // selects Speakerphone and returns true. The next call selects A, the first route, and
        // returns false.
        val isSpeakerphone = audioDeviceManager.getCurrentDevice() is AudioRoute.Speakerphone
        if (!isSpeakerphone) {
            audioDeviceManager.selectAudioDevice(audioDevices.firstOrNull {
                it is AudioRoute.Speakerphone
            })
        } else {
            audioDeviceManager.selectAudioDevice(audioDevices.first())
        }
        return !isSpeakerphone
    }

    fun placeCall(accessToken: String, conferenceName: String, calleeId: String) {
        // An existing call is disconnected first, so only one call is tracked.
        if (call != null) {
            disconnectCall()
        }
        setConferenceName(conferenceName)
        audioDeviceManager.stop()
        // The returned call is tracked at once, before onConnected, so hasActiveCall is already
        // true while connecting.
        call = callClient.connect2(alarmApplication.context, this, accessToken)
        // Callee ids accumulate in the repository's list; nothing in this class removes them.
        callStateManager.alertParticipantIds.add(calleeId)
    }

    fun registerPushToken(firebaseToken: String) {
        // Passes the token to FirebaseTokenUpdateUseCase; nothing else in this class uses it.
        FirebaseTokenUpdateUseCase(alarmApplication, firebaseToken).sendFirebaseToken()
    }
}
