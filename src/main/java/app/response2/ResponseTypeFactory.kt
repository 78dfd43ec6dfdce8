/*
 * Picks which response class a temperature sensor load is parsed into, depending on whether
 * incremental loading is supported.
 */
package app.response2

import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.DashboardTemperatureSensorsResponse
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.GetRTSListResponse

internal object ResponseTypeFactory {
    interface ResponseType {
        val responseClass: Class<out ResponseBase>
    }

    internal class FullLoadResponseType : ResponseType {
        override val responseClass = DashboardTemperatureSensorsResponse::class.java
    }

    internal class IncrementalLoadResponseType : ResponseType {
        override val responseClass = GetRTSListResponse::class.java
    }

    /**
     * true gives IncrementalLoadResponseType backed by GetRTSListResponse; false gives
     * FullLoadResponseType backed by DashboardTemperatureSensorsResponse. A new instance is
     * created on every call.
     */
    fun getResponseType(isIncrementalLoadSupported: Boolean): ResponseType =
        if (isIncrementalLoadSupported) {
            IncrementalLoadResponseType()
        } else {
            FullLoadResponseType()
        }
}
