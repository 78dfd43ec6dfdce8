/*
 * Client that queues the noise sensors list request through the shared base-model request path and
 * treats only updates for that request class as relevant.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.client

import app.talsaro.request.GetNoiseSensorsListRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import app.torvavio.RequestClient

class NoiseClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?
) : AlarmClientImpl(application, requestProcessor, listener), NoiseClient {

    override fun doGetNoiseSensorsListRequest(forceLoad: Int) {
        // forceLoad is passed through as given; the two trailing flags are always false here.
        val request = GetNoiseSensorsListRequest(forceLoad, false, false)
        val listener = BaseModelRequestListener(request, mAlarmApplication)
        queueBaseModelRequest(request, listener)
    }

    override fun isUpdateRelevant(requestClassName: String?): Boolean {
        // Matches on the exact, case-sensitive canonical name; a null requestClassName gives
        // false, because Kotlin's nullable String equals returns true for a null receiver only
        // when the other value is also null.
        return requestClassName.equals(
            GetNoiseSensorsListRequest::class.java.canonicalName,
            ignoreCase = false
        )
    }
}
