package app.network.teldezo

import app.ambient.data2.SessionApi
import app.teldezo.TeldeZoCallback
import teldezo.request.TeldeZoRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

/**
 * Factory for creating instances of [TeldeZoCallback] instead of calling its constructor directly
 */
open class TeldeZoRequestFactory {
    /**
     * The class is open, so a subclass can supply a different callback for the same request.
     */
    fun <T : BaseTeldeZoResponse?> createRequest(
        teldeZoRequest: TeldeZoRequest<T>,
        appNetworkInterface: SessionApi
    ): TeldeZoCallback<T> {
        return TeldeZoCallback(teldeZoRequest, appNetworkInterface)
    }
}
