/*
 * Fetches stream properties for one OpenEye device and routes the answer to the presenter.
 */
package com.lorvirio.alarmmobile.android.tv.client

import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.request.GetOpenEyeStreamPropertiesRequest
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.tv.presenter.OpenEyeVideoPresenter
import com.lorvirio.alarmmobile.android.tv.web.listener.GetOpenEyeStreamPropertiesRequestListener
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class OpenEyeVideoClientImpl(
    private val application: AlarmApplication,
    private val presenter: OpenEyeVideoPresenter
) {
    fun doGetOpenEyeStreamPropertiesRequest(deviceId: Int) {
        // The request is scoped to the application's currently selected customer.
        val openEyeRequest = GetOpenEyeStreamPropertiesRequest(application.selectedCustomerId,  deviceId)
        // The listener is attached before submission so the response or error reaches the
        // presenter.
        openEyeRequest.setListener(GetOpenEyeStreamPropertiesRequestListener(openEyeRequest, presenter))
        // A fresh wrapper still submits through the shared companion client.
        RequestProcessor().submitRequest(openEyeRequest)
    }
}
