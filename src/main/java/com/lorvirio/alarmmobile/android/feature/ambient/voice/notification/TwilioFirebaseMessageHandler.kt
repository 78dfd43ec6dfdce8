/*
 * Hands push message data to the Twilio Voice SDK and, as its MessageListener, turns each call
 * invite or cancelled invite into a service start, using intents built by the VoiceIntentProvider.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.notification

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.ambient.voice.common.VoiceIntentProvider
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice

/** Handles incoming messages from twilio SDK. */
class TwilioFirebaseMessageHandler(
  context: Context,
  provider: VoiceIntentProvider?
) : MessageListener {

  private val appContext: Context = context.applicationContext
  /**
   * Falls back to a default VoiceIntentProvider when null is passed.
   */
  private val _intentProvider = provider ?: VoiceIntentProvider()

  /** process twilio message via Twilio SDK */
  fun handleMessage(data: Map<String, String>): Boolean {
    // Returns the SDK's result; because this handler is the listener, a recognised message arrives
    // at onCallInvite or onCancelledCallInvite.
    return Voice.handleMessage(appContext, data, this)
  }

  /** handles call invite from twilio */
  override fun onCallInvite(callInvite: CallInvite) {
    appContext.startService(_intentProvider.getNewIncomingCallServiceAction(appContext, callInvite))
  }

  /** handles invite cancelled from twilio */
  override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, e: CallException?) {
    // The CallException is ignored; the cancel service starts the same way with or without one.
    appContext.startService(
      _intentProvider.getCancelledIncomingCallServiceAction(appContext, cancelledCallInvite))
  }
}
