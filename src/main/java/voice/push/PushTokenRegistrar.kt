/*
 * Registers a Firebase token with the voice client under an access token and reports the outcome
 * only through logging.
 */
package voice.push

import app.camera.control.VoiceClient
import app.util4.Logger2
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener

class PushTokenRegistrar(
        private val accessToken: String,
        private val firebaseToken: String,
        private val voiceSDKWrapper: VoiceClient = VoiceClient()
) : RegistrationListener {

    fun registerToken() {
        Logger2.logDebugPii("UseCase Run")
        // Passes itself as the listener, so the outcome arrives in onError or onRegistered;
        // neither rethrows nor returns anything, so the caller of registerToken gets no signal of
        // failure.
        voiceSDKWrapper.register(accessToken, firebaseToken, this)
    }

    override fun onError(
        registrationException: RegistrationException,
        accessToken: String,
        fcmToken: String
    ) {
        Logger2.logErrorPiiThrowable(
            registrationException,
            "PushToken registration error"
        )
    }

    override fun onRegistered(accessToken: String, fcmToken: String) {
        Logger2.logDebugPii("Push token successfully registered")
    }

}
