/*
 * Declares controller operations for setting switch states and fetching the switch list.
 */
package switches2

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse

import app.controller.ViewCallbacks

/**
 * API for toggling switches.
 */
interface SwitchesApi : ViewCallbacks {

    fun setSwitchesStatus(clientId: Int, desiredStatus:Int, switchIDs: List<Int>)

    /**
     * Suspends until the list response arrives, then returns it.
     */
    suspend fun fetchSwitches(clientId: Int, suppressServerErrorMessage: Boolean, forceServerError: Boolean): GetSwitchesListResponse
}
