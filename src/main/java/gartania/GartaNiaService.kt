/*
 * Contract that GartaNiaClient implements. Every method returns Unit, so callers learn of outcomes
 * only through the optional MwsRequest listeners. Those listeners default to null here, and
 * because Kotlin overrides inherit defaults from the interface, callers of GartaNiaClient may
 * leave them out.
 */
package gartania

import ambient.device.AmbientDevicePropertyItem
import dorveno.AddAmbientGartaNiaEventRequestParams
import dorveno.SetAmbientGartaNiaPermissionsRequestParams
import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaEventResponse

interface GartaNiaService : ViewCallbacks {
    /**
     * Has no listener parameter; GartaNiaClient sends this request through a network task instead.
     */
    fun loadGartaNia(customerId: Int, gartaNiaId: Int)
    fun setDeviceProperties(customerId: Int, deviceProperties: List<AmbientDevicePropertyItem>)
    fun getGartaNiaData(customerId: Int, gartaNiaId: Int, listener: MwsRequest<AmbientGartaNiaDataResponse>? = null)
    fun setGartaNiaPermissions(params: SetAmbientGartaNiaPermissionsRequestParams, requestListener: MwsRequest<AmbientGartaNiaDataResponse>? = null)
    fun addGartaNiaEvent(params: AddAmbientGartaNiaEventRequestParams, requestListener: MwsRequest<AmbientGartaNiaEventResponse>? = null)
}
