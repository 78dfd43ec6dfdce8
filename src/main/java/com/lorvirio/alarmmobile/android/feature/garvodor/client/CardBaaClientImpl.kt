/*
 * Implements the card client on top of the shared alarm client base. The builder turns a card id
 * into a request, and the request is handed to the base class queue. The request processor and the
 * builder are constructor parameters with defaults, so a caller can supply other ones.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.client

import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.request.BaaDashboardCardDataRequest
import com.lorvirio.alarmmobile.android.feature.garvodor.webservices.response.BaaDashboardCardDataResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient

class CardBaaClientImpl(
    application: AlarmApplication,
    requestProcessor: RequestClient = RequestProcessor(),
    alarmListener: AlarmClient.AlarmClientListener,
    private val requestBuilder: BaaCardRequestBuilder = BaaCardRequestBuilder()
) : AlarmClientImpl(application, requestProcessor, alarmListener), CardBaaClient {

    /**
     * Treats an update as relevant only when the class name equals the canonical name of the
     * dashboard card data request. A null name never matches.
     */
    override fun isUpdateRelevant(className: String?): Boolean =
        BaaDashboardCardDataRequest::class.java.canonicalName == className

    override fun doGetDashboardCardData(cardId: Int, listener: BaseModelRequestListener<BaaDashboardCardDataResponse>?) {
        // With no listener, the request goes through the single-argument overload. Otherwise the
        // listener is passed along so it receives the response.
        if (listener == null)
            queueBaseModelRequest(requestBuilder.buildBaaDashboardCardDataRequest(cardId))
        else
            queueBaseModelRequest(requestBuilder.buildBaaDashboardCardDataRequest(cardId), listener)
    }
}
