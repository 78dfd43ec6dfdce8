/*
 * Client for the car device screen that forwards scene and garage-door commands to a
 * ScenesClientImpl and a GarageClientImpl, both built from the inherited application, request
 * processor and listener and tagged "Android Auto". Because the helpers share this client's
 * listener, their responses reach the same presenter. isUpdateRelevant merges the helpers'
 * relevance with two more request classes, and the send methods only pass their arguments on.
 */
package com.lorvirio.alarmmobile.android.feature.auto.client

import com.lorvirio.alarmmobile.android.feature.auto.request.AlarmCarLogoutNullRequest
import com.lorvirio.alarmmobile.android.feature.dashboard.client.ScenesClientImpl
import com.lorvirio.alarmmobile.android.feature.garage.client.GarageClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.UberPollRequest
import app.torvavio.RequestClient

class AlarmCarDeviceClientImpl(alarmApplication: AlarmApplication,
                               requestProcessor: RequestClient,
                               listener: AlarmClient.AlarmClientListener)
    : AlarmClientImpl(alarmApplication, requestProcessor, listener) {

    /**
     * Both helpers are built from the inherited m-prefixed fields, so they submit through the same
     * request processor and report to the same listener as this client.
     */
    private val scenesClient = ScenesClientImpl(mAlarmApplication, mRequestProcessor, mAlarmClientListener,
            "Android Auto")
    private val garageClient = GarageClientImpl(mAlarmApplication, mRequestProcessor, mAlarmClientListener,
            "Android Auto")

    override fun isUpdateRelevant(requestClass: String): Boolean {
        // A request class counts as relevant if either helper claims it, or if its name matches
        // the canonical name of the logout null request or the poll request.
        return (scenesClient.isUpdateRelevant(requestClass)
                || garageClient.isUpdateRelevant(requestClass)
                || requestClass == AlarmCarLogoutNullRequest::class.java.canonicalName
                || requestClass == UberPollRequest::class.java.canonicalName)
    }

    fun sendSceneRequest(customerId: Int, actionSetId: Long, actionSetType: Int) {
        scenesClient.executeActionSet(customerId, actionSetId, actionSetType)
    }

    fun sendGarageDoorRequest(customerId: Int, deviceId: Int, action: Int) {
        // The garage client takes the action first, so the arguments are reordered here; the
        // trailing true is always passed.
        garageClient.openCloseSingleGarageDoor(action, customerId, deviceId, true)
    }
}
