/*
 * Declares the device-control operations a caller can request for a customer: running action sets,
 * setting lock, light and garage door states, sending a token request with a culture string, and
 * loading widget items.
 */
package devicecontrols

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem

interface DeviceControlsApi : ViewCallbacks {

    fun applyActionSet(customerId: Int, actionSetId: Long, actionSetType: Int)

    fun addDeviceInclusion(customerId: Int, deviceInclusionData: WidgetDeviceInclusionData)

    fun setLockState(customerId: Int, lockId: Int, desiredState: Int)

    fun setLightState(customerId: Int, selectedLight: LightItem, isDimming: Boolean)

    /**
     * Unlike the other operations, this one suspends and hands the response straight back to the
     * caller.
     */
    suspend fun fetchWidgetItems(customerId: Int, deviceInclusionData: WidgetDeviceInclusionData): GetWidgetItemsResponse

    fun tellaDor(tellaDorToken: String, cultureString: String)

    fun setGarageDoorState(desiredState: Int, customerId: Int, garageDoorId: Int)
}
