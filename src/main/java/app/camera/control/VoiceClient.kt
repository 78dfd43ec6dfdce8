package app.camera.control

import android.content.Context
import com.twilio.voice.Call
import com.twilio.voice.ConnectOptions
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice

/**
 * Thin wrapper around the Twilio Voice SDK.
 */
class VoiceClient {
    /**
     * Registers the device for incoming calls over the FCM channel.
     */
    fun register(
        accessToken: String,
        firebaseToken: String,
        listener: RegistrationListener
    ) {
        // Uses the FCM channel, so firebaseToken must be a Firebase Cloud Messaging registration
        // token.
        Voice.register(accessToken, Voice.RegistrationChannel.FCM, firebaseToken, listener)
    }

    /**
     * Connects an outgoing call with the given access token and attaches the supplied [Call.Listener].
     */
    fun connect2(context: Context, callListener: Call.Listener, accessToken: String): Call {
        // Options carry only the access token; the returned Call reports its progress through
        // callListener.
        return Voice.connect(context, ConnectOptions.Builder(accessToken).build(), callListener)
    }

    /**
     * Unregisters the device from incoming calls over the FCM channel.
     */
    fun unregister(
            accessToken: String,
            firebaseToken: String,
            listener: UnregistrationListener
    ) {
        // Same channel as register, so pass the tokens that were used when registering.
        Voice.unregister(accessToken, Voice.RegistrationChannel.FCM, firebaseToken, listener)
    }
}
