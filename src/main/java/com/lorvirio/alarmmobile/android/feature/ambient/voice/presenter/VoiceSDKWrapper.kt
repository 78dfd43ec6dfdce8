package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import android.content.Context
import com.twilio.voice.Call
import com.twilio.voice.ConnectOptions
import com.twilio.voice.RegistrationListener
import com.twilio.voice.UnregistrationListener
import com.twilio.voice.Voice

/**
 * Wrapper class around Twilio functionality to assist in clean testable code. Contains calls to the
 * Twilio SDK
 */
class VoiceSDKWrapper {

  /**
   * Function to start a call with twilio
   *
   * @param context: Application Context
   * @param callListener: Twilio SDK call listener
   * @param callParams: object used to pass the MakeCall params used to start a call with
   * twilio
   */
  fun startCall(
    context: Context,
    callListener: Call.Listener,
    callParams: StartCallParams
  ): Call {
    // LinkedHashMap keeps insertion order, so Conference goes before To.
    val params: MutableMap<String, String> = LinkedHashMap()
    params["Conference"] = callParams.conferenceName
    // The client prefix targets a Twilio client identity. For example, calleeId "abc" becomes
    // "client:abc".
    params["To"] = "client:" + callParams.calleeId
    val connectOptions =
      ConnectOptions.Builder(callParams.accessToken).
        params(params).build()

    // Returns the Call right away. Connection progress and failures arrive through callListener.
    return Voice.connect(context, connectOptions, callListener)
  }

  /**
   * Function to register a token with twilio
   *
   * @param accessToken: Access token generated from twilio
   * @param firebaseToken: Firebase token used for push notifications on a voice call.
   * @param listener: Twilio SDK registration listener, used to interact with twilio.
   */
  fun registerToken(
    accessToken: String,
    firebaseToken: String,
    listener: RegistrationListener
  ) {
    // Ties firebaseToken to the FCM channel so call pushes reach this device. Success or failure
    // is reported to listener.
    Voice.register(accessToken, Voice.RegistrationChannel.FCM, firebaseToken, listener)
  }

  /**
   * Function to unregister a token with twilio
   *
   * @param accessToken: Access token generated from twilio
   * @param firebaseToken: Firebase token used for push notifications on a voice call.
   * @param listener: Twilio SDK unregistration listener, used to interact with twilio.
   */
  fun unRegisterToken(accessToken: String, firebaseToken: String, listener: UnregistrationListener) {
    // Needs the same channel and firebaseToken as registerToken to remove that registration.
    Voice.unregister(
      accessToken,
      Voice.RegistrationChannel.FCM,
      firebaseToken,
      listener)
  }

  /** Object used to pass the makeCall params used to start a call with twilio */
  data class StartCallParams(
    val accessToken: String,
    val calleeId: String,
    val conferenceName: String
  )
}
