/*
 * Implements the welcome client as a pass-through: update relevance and geo device registration
 * both go to a registration client, which by default is built from the same application, request
 * processor and listener given here. Apart from what it inherits, this class queues no requests of
 * its own.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient

class AmbientWelcomeClientImpl(application: AlarmApplication?,
                               requestProcessor: RequestClient,
                               listener: AlarmClient.AlarmClientListener?,
                               private val registerGeoDeviceClient: AmbientRegisterGeoDeviceClient =
                                       AmbientRegisterGeoDeviceClientImpl(
                                               application, requestProcessor, listener)) :
        AlarmClientImpl(application, requestProcessor, listener), AmbientWelcomeClient  {

    override fun isUpdateRelevant(className: String?) =
            registerGeoDeviceClient.isUpdateRelevant(className)

    /**
     * Supplying a different registerGeoDeviceClient changes registration and relevance together,
     * since both calls use the same delegate.
     */
    override fun doRegisterGeoDevice(requestId: Int, deviceName: String,
                                     listener: BaseModelRequestListener<RegisterGeoDeviceResponse>?) {
        this.registerGeoDeviceClient.doRegisterGeoDevice(requestId, deviceName, listener)
    }
}
