/*
 * Sends gate open/close commands through the inherited request processor, and tells the polling
 * layer which responses concern gates. openCloseGatesRequest builds the request from the system
 * id, gate ids, command and direction. It then attaches a listener that gets the same request, the
 * application, ids and command, plus the source tag "Dashboard". Finally it submits the request.
 */
package com.lorvirio.alarmmobile.android.feature.gates.client

import gates.OpenCloseGatesRequest as OpenCloseGatesRequestListener
import gates.request.GetGatesListRequest
import gates.request.OpenCloseGatesRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

import java.util.ArrayList

class GatesClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener,
) : AlarmClientImpl(application, requestProcessor, listener), GatesClient {
    public override fun openCloseGatesRequest(systemId: Int, gateIds: ArrayList<Int>, command: Int, shouldOpen: Boolean) {
        val request = OpenCloseGatesRequest(systemId, gateIds, command, shouldOpen)
        // The listener is attached before submitRequest, so it is already there when the processor
        // handles the request.
        request.setListener(
            OpenCloseGatesRequestListener(
                request,
                mAlarmApplication,
                gateIds,
                command,
                "Dashboard"
            )
        )
        mRequestProcessor.submitRequest(request)
    }

    /**
     * Only responses from GetGatesListRequest count as relevant; a null or any other class name gives
     * false.
     */
    public override fun isUpdateRelevant(responseClass: String?): Boolean {
        return responseClass == GetGatesListRequest::class.java.canonicalName
    }
}
