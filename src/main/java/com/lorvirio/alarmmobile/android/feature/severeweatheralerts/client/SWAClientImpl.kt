/*
 * Sends requests to silence severe weather alerts for one customer through the shared
 * AlarmClientImpl machinery. silenceSWARequest builds the request with the injected provider and
 * queues it with the caller's listener, but only when the customer id is not the sentinel -1.
 * isUpdateRelevant tells the base client which finished request classes this client cares about:
 * the dashboard request and the alerts request.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.client

import mivofen.SilenceCommand as SWACommandRequestEnum
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.request.MivoFenAlertsRequestProvider
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.request.MivoFenRequest
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.torvavio.RequestClient

/**
 * Implementation of the SWA Client
 */
internal class SWAClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener,
    // Default provider relies on the interface's default request creation
    private val fennoRaRequestProvider: MivoFenAlertsRequestProvider = object : MivoFenAlertsRequestProvider {}
) : AlarmClientImpl(application, requestProcessor, listener), SWAClient {

    // Compares canonical names as strings, so only those two exact classes match; a subclass has
    // its own canonical name and returns false.
    override fun isUpdateRelevant(className: String): Boolean {
        return GetDashboardRequest::class.java.canonicalName == className || MivoFenRequest::class.java.canonicalName == className
    }

    override fun silenceSWARequest(customerId: Int, command: SWACommandRequestEnum, listener: BaseModelRequestListener<MivoFenResponse>?) {
        // A customerId of -1 is treated as having no customer, so no request is built.
        if (customerId != -1) {
            queueBaseModelRequest(fennoRaRequestProvider.getMivoFenAlertsRequest(customerId, command), listener)
        } else {
            // The listener is never called on this branch, so a caller waiting on it gets no
            // response at all, only this warning in the log.
            BaseLogger.w("MivoFenAlertsRequest dropped because customerId is -1")
        }
    }

}
