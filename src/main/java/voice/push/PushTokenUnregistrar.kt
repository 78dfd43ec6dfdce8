/*
 * Unregisters a Firebase token from the voice client under an access token, with both success and
 * failure only logged.
 */
package voice.push

import app.camera.control.VoiceClient
import app.util4.Logger2
import com.twilio.voice.RegistrationException
import com.twilio.voice.UnregistrationListener

class PushTokenUnregistrar(
    private val accessToken: String,
    private val firebaseToken: String,
    private val voiceSDKWrapper: VoiceClient = VoiceClient()
) : UnregistrationListener {

    fun unregisterToken() {
        Logger2.logDebugPii("UseCase Run")
        // The outcome comes back through onError or onUnregistered on this object; the caller of
        // unregisterToken gets no signal of failure.
        voiceSDKWrapper.unregister(accessToken, firebaseToken, this)
    }

    /**
     * Unlike the registrar's callback, every parameter here is declared nullable, and the
     * exception is handed to the logger as it arrives.
     */
    override fun onError(
        registrationException: RegistrationException?,
        accessToken: String?,
        fcmToken: String?
    ) {
        Logger2.logErrorPiiThrowable(
            registrationException,
            "PushToken un-register error"
        )
    }

    override fun onUnregistered(accessToken: String?, fcmToken: String?) {
        Logger2.logDebugPii("Push token successfully unregistered")
    }

}
