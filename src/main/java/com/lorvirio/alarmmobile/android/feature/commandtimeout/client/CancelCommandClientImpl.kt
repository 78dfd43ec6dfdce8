/*
 * Sends command cancellation requests through the shared alarm client base class.
 * queueCommandCancelRequest wraps the customer and device ids in a CancelCommandRequest and queues
 * it, and isUpdateRelevant answers true only for that request class's canonical name.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.client

import com.lorvirio.alarmmobile.android.feature.commandtimeout.webservice.request.CancelCommandRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class CancelCommandClientImpl(alarmApplication: AlarmApplication?, requestProcessor: RequestClient, listener: AlarmClient.AlarmClientListener?)
    : AlarmClientImpl(alarmApplication, requestProcessor, listener), CancelCommandClient {

    override fun queueCommandCancelRequest(customerId: Int, deviceId: Long) {
        queueBaseModelRequest(CancelCommandRequest(customerId, deviceId))
    }

    override fun isUpdateRelevant(className: String?): Boolean {
        // A null className never equals the canonical name, so it yields false.
        return className == CancelCommandRequest::class.java.canonicalName
    }
}
