package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * A session request of the given customer that names one device: the device id is posted as
 * "DeviceId" beside the session fields.
 */
abstract class BaseDeviceIdTokenRequest<T : BaseMwsResponse?>(customerId: Int, deviceId: Int) :
    BaseSessionRequest<T>(customerId) {

    init {
        putIntParam("DeviceId", deviceId)
    }
}
