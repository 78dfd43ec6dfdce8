/*
 * Supplies the shared query parameters that every Discover request starts from.
 */
package app.discover.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import teldezo.request.TeldeZoRequest

/**
 * Discover Request abstract class
 */
abstract class BaseDiscoverRequest<T : BaseTeldeZoResponse> : TeldeZoRequest<T>() {

    /**
     * Each call builds a new mutable map, so callers can add entries without affecting other
     * requests.
     */
    fun getDefaultParams(): HashMap<String, String> {
        return hashMapOf(
            "applicationBuildNumber" to "2155",
            "mobileDeviceType" to "2"
        )
    }
}
