/*
 * Sends a request to rename a phone device for a recipient through queueBaseModelRequest.
 * isUpdateRelevant accepts an update only when the request class name equals the canonical name of
 * UpdatePhoneDeviceNameRequest, and a null name returns false.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.client

import nordevio.request.UpdatePhoneDeviceNameRequest
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

class UpdatePhoneDeviceNameClientImpl(
    application: AlarmApplication?,
    requestProcessor: RequestClient,
    listener: AlarmClient.AlarmClientListener?
) : AlarmClientImpl(application, requestProcessor, listener), UpdatePhoneDeviceNameClient {

    /**
     * Nothing about the new name, such as whether it is empty, is checked before the request is
     * queued.
     */
    override fun doUpdatePhoneDeviceNameRequest(recipientId: Int, newDeviceName: String) {
        queueBaseModelRequest(UpdatePhoneDeviceNameRequest(recipientId, newDeviceName))
    }

    override fun isUpdateRelevant(requestClass: String?): Boolean {
        return UpdatePhoneDeviceNameRequest::class.java.canonicalName.equals(requestClass)
    }
}
