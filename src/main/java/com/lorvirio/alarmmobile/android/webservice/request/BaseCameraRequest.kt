package com.lorvirio.alarmmobile.android.webservice.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import teldezo.request.BaseSessionRequest

/**
 * A session request of the given customer about one camera, named by its MAC address, which is
 * posted as "MacAddress" beside the session fields.
 */
abstract class BaseCameraRequest<T : BaseMwsResponse?>(customerId: Int, macAddress: String) :
    BaseSessionRequest<T>(customerId) {

    init {
        addParameter("MacAddress", macAddress)
    }
}
