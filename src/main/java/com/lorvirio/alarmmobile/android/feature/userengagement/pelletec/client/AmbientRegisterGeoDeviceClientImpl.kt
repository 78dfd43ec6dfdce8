/*
 * Builds a RegisterGeoDeviceRequest from the request ID and device name through the GartaNia
 * request builder and queues it on the inherited client queue. Relevance is an exact match against
 * that request class's canonical name, so a null or any other name yields false.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import gartania.GartaNiaRequestBuilder as AmbientGartaNiaRequestBuilder
import nordevio.request.RegisterGeoDeviceRequest
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient

/**
 * Queues geo device registration requests.
 */
class AmbientRegisterGeoDeviceClientImpl(application: AlarmApplication?,
                                         requestProcessor: RequestClient,
                                         listener: AlarmClient.AlarmClientListener?,
                                         private val requestBuilder: AmbientGartaNiaRequestBuilder =
                                                 AmbientGartaNiaRequestBuilder()) :
        AlarmClientImpl(application, requestProcessor, listener),
        AmbientRegisterGeoDeviceClient {

    override fun isUpdateRelevant(className: String?): Boolean =
            RegisterGeoDeviceRequest::class.java.canonicalName == className

    /**
     * The listener may be null and is handed to the queue unchanged; the default builder can be
     * replaced through the constructor to control how the request is created.
     */
    override fun doRegisterGeoDevice(requestId: Int, deviceName: String,
                                     listener: BaseModelRequestListener<RegisterGeoDeviceResponse>?) {

        queueBaseModelRequest(
                requestBuilder.createRegisterGeoDeviceRequest(requestId, deviceName),
                listener
        )
    }
}
