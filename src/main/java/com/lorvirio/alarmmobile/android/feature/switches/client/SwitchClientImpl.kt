/*
 * Connects the Switches screen to the shared request queue inherited from AlarmClientImpl. Each
 * request method asks the request provider for a request object, asks the listener provider for a
 * listener built from that same request and the application, and passes both to
 * queueBaseModelRequest. Both providers default to anonymous objects that override nothing, so the
 * interfaces' own method bodies are used unless other providers are passed in. isUpdateRelevant
 * accepts an update message only when it equals the canonical class name of the switches list
 * request or of the on/off request.
 */
package com.lorvirio.alarmmobile.android.feature.switches.client

import switches5.SwitchesListRequest as GetSwitchesListRequest
import switches5.SwitchOnOffRequest as OnOffSwitchesRequest
import com.lorvirio.alarmmobile.android.feature.switches.webservices.request.SwitchesRequestListenerProvider
import com.lorvirio.alarmmobile.android.feature.switches.webservices.request.SwitchesRequestProvider
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * @see AlarmClientImpl for more info
 */
class SwitchClientImpl(application: AlarmApplication?,
                       requestProcessor: RequestClient,
                       listener: AlarmClient.AlarmClientListener,
                       private val switchesRequestProvider: SwitchesRequestProvider = object : SwitchesRequestProvider {},
                       private val switchesRequestListenerProvider: SwitchesRequestListenerProvider = object : SwitchesRequestListenerProvider {}) :

        AlarmClientImpl(application, requestProcessor, listener), SwitchClient {
    /**
     * @see AlarmClientImpl.isUpdateRelevant for details
     */
    override fun isUpdateRelevant(updateMessage: String?) =
        updateMessage == GetSwitchesListRequest::class.java.canonicalName ||
                updateMessage == OnOffSwitchesRequest::class.java.canonicalName

    // Builds the switches list request for the given currentSystem and queues it.
    override fun doSwitchesRequest(currentSystem: Int) {
        val request = switchesRequestProvider.getGetSwitchesListRequest(currentSystem)
        // The listener is created from the same request instance that is queued, together with the
        // application held by the base client.
        queueBaseModelRequest(request, switchesRequestListenerProvider.getGetSwitchesListRequestListener(request, mAlarmApplication))
    }

    override fun sendTurnOnOffSwitchRequest(switchId: Int, onOffState: Int, switchIDs: List<Int>) {
        // The provider takes its arguments in the order switchId, switchIDs, onOffState, which
        // differs from this method's order, so take care when changing either signature.
        val request = switchesRequestProvider.getOnOffSwitchesRequest(switchId, switchIDs, onOffState)
        // onOffState goes to the listener as well as into the request.
        queueBaseModelRequest(request, switchesRequestListenerProvider.getOnOffSwitchesListRequestListener(request, mAlarmApplication, onOffState))
    }
}
