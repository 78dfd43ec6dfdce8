/*
 * Starts an outgoing voice call in two steps. run requests a conference access token for the
 * caller and stores the conference name that the request returns. onResponse then passes the
 * access token, that name and the callee id to the call handler. Every response triggers
 * postExecute afterwards, including one that is not an access token.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.usecases

import com.lorvirio.alarmmobile.android.feature.ambient.voice.client.TwilioWebAPI
import com.lorvirio.alarmmobile.android.feature.ambient.voice.client.TwilioWebClientListener
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallHandler
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.AccessTokenResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class StartCallUseCase(private val alarmApplication: AlarmApplication, private val voiceCallHandler: VoiceCallHandler, private val callerId: String, private val calleeId: String, private val postExecute: () -> Unit) : TwilioWebClientListener {

    /**
     * Holds the name returned by run and is read in onResponse, so run must be called first.
     */
    private var conferenceName = ""

    /**
     * Starts a VOIP call.
     *
     * A new conference name will be created and a new Twilio token will be used for making the
     * VOIP call.
     */
    fun run() {
        conferenceName = TwilioWebAPI.createConferenceToken(alarmApplication, callerId, listener = this)
    }

    override fun onResponse(response: Any?) {
        if (response is AccessTokenResponse) {
            voiceCallHandler.startCall(response.accessToken, conferenceName, calleeId)
        }
        postExecute()
    }

    override fun onFailure() { }
}
