package app.caregiver

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Locations and fences of the location history screen. The list requests answer through the
 * presenter's dispatcher; [refreshFences] asks the care receiver's device for a fresh location
 * and returns once the command is sent.
 */
interface FenceContract : ViewCallbacks {
    fun requestGartaNiaLocations(customerId: Int, gartaNiaId: Int)

    fun requestCustomerFences(customerId: Int)

    /** Makes the fence the care receiver's primary location; the reply carries the fence list. */
    fun setPrimaryFence(customerId: Int, gartaNiaId: Int, fenceId: Long)

    suspend fun refreshFences(customerId: Int, gartaNiaId: Int): BaseMwsResponse
}
