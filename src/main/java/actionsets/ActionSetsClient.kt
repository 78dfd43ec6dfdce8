/*
 * Declares a suspending fetch of action sets for one customer, plus view callbacks.
 */
package actionsets

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse

interface ActionSetsClient : ViewCallbacks{
    suspend fun getActionSets(
        customerId: Int
    ): GetActionSetsResponse
}
