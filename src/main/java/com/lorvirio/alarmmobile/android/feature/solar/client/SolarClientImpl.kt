/*
 * Sends solar data requests for a customer through the inherited request queue and tells the base
 * client which finished request types concern it. Callers pass a customer id to doSolarRequest. A
 * valid id makes the injected builder produce the request, which is then queued through the
 * inherited queueBaseModelRequest.
 */
package com.lorvirio.alarmmobile.android.feature.solar.client

import app.solar.webservice.GetSolarDataRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.torvavio.RequestClient

class SolarClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener,
    private val solarRequestBuilder: SolarRequestBuilder
) :  AlarmClientImpl(application, requestProcessor, listener), SolarClient {

    override fun isUpdateRelevant(className: String?): Boolean {
        // Compares canonical class names, so a null name matches neither type and the result is
        // false.
        return className == GetSolarDataRequest::class.java.canonicalName
                || className == GetDashboardRequest::class.java.canonicalName
    }

    override fun doSolarRequest(customerId: Int) {
        // An id of -1 means there is no customer, so nothing is queued. The id is never passed to
        // the builder.
        if (customerId != -1) {
            queueBaseModelRequest(solarRequestBuilder.buildRequest())
        } else {
            BaseLogger.w("SolarDashboardRequest dropped because customerId is -1")
        }
    }
}
