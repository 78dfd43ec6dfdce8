/*
 * Contract for registering a geo device and for reporting which request class names concern the
 * client.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.client

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.RegisterGeoDeviceResponse
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener

interface AmbientRegisterGeoDeviceClient {

    fun isUpdateRelevant(className: String?): Boolean

    /**
     * Kotlin overrides inherit this null listener default, so callers may omit the listener
     * whether they hold the interface or an implementing class.
     */
    fun doRegisterGeoDevice(requestId: Int, deviceName: String,
                            listener: BaseModelRequestListener<RegisterGeoDeviceResponse>? = null)
}
