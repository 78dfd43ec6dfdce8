/*
 * Keeps the voice SDK's push registration in step with a new Firebase token. run fetches an access
 * token labelled "Initialization". On success, a previously saved token is unregistered first and
 * the new one is registered from onUnregistered; otherwise the new token is registered directly. A
 * successful registration saves the token in session info, so the next run knows which token to
 * unregister.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.usecases

import app.session.SessionInfoStore as SessionInfoPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.client.TwilioWebAPI
import com.lorvirio.alarmmobile.android.feature.ambient.voice.client.TwilioWebClientListener
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceSDKWrapper
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.AccessTokenResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener

class UpdateVoicePushTokenUseCase(private val alarmApplication: AlarmApplication, private val callerId: String, private val newFirebaseToken: String?, private val voiceSDKWrapper: VoiceSDKWrapper = VoiceSDKWrapper()) : TwilioWebClientListener, RegistrationListener, UnregistrationListener {

    /**
     * The cast throws at construction if the application's session info adapter is not a
     * SessionInfoStore.
     */
    private val sessionInfoAdapter = alarmApplication.sessionInfoAdapter as SessionInfoPreferencesAdapter

    fun run() {
        TwilioWebAPI.createConferenceToken(alarmApplication, callerId, "Initialization", this)
    }

    override fun onResponse(response: Any?) {
        if (response is AccessTokenResponse) {
            val savedFirebaseToken = sessionInfoAdapter.getString(SESSION_INFO_FIREBASE_TOKEN, null)
            // When both the saved and the new token are null, nothing is registered or
            // unregistered.
            if (savedFirebaseToken != null) {
                voiceSDKWrapper.unRegisterToken(response.accessToken, savedFirebaseToken, this)
            }
            else if (newFirebaseToken != null) {
                voiceSDKWrapper.registerToken(response.accessToken, newFirebaseToken, this)
            }
        }
    }

    override fun onFailure() {
        BaseLogger.d("Access Token generation for incoming call failed")
    }

    override fun onRegistered(accessToken: String, fcmToken: String) {
        BaseLogger.d("Push token successfully registered: $fcmToken")
        sessionInfoAdapter.putString(SESSION_INFO_FIREBASE_TOKEN, fcmToken)
    }

    override fun onUnregistered(accessToken: String, fcmToken: String?) {
        BaseLogger.d("Push token successfully unregistered: $fcmToken")
        // The saved token is cleared before re-registering, so a registration that ends in onError
        // leaves no token saved for the next run to unregister.
        sessionInfoAdapter.putString(SESSION_INFO_FIREBASE_TOKEN, null)
        newFirebaseToken?.let {
            voiceSDKWrapper.registerToken(accessToken, it, this)
        }
    }

    override fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String) {
        BaseLogger.e(registrationException, "PushToken registration error: fcmToken=$fcmToken")
    }

    companion object {
        private const val SESSION_INFO_FIREBASE_TOKEN = "SESSION_INFO_FIREBASE_TOKEN"
    }
}
