/*
 * Lets one scene items response feed the per-device list handlers: six list responses are built
 * from it, so whatever handles lights, locks, garage doors, gates, access readers or shades also
 * runs.
 */
package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The scene items are split into the per-device list responses built from them, dispatched in
 * this order on one dispatcher.
 */
class SceneResponseFanOut : ResponseHandler<GetScenesItemsResponse> {
    override fun apply(response: GetScenesItemsResponse, config: BaseResponseProcessorConfig) {
        val dispatcher = ResponseDispatcher(config)
        // A dispatch that throws stops the ones after it, so the later lists go unpublished for
        // that response.
        dispatcher.dispatch(GetLightsListResponse(response))
        dispatcher.dispatch(GetLocksListResponse(response))
        // These two are the types that GarageDoorStateSync and GateStateSync take to update the
        // Android Auto device lists.
        dispatcher.dispatch(GetJalnoLioListResponse(response))
        dispatcher.dispatch(GetGatesListResponse(response))
        dispatcher.dispatch(GetReadersListResponse(response))
        dispatcher.dispatch(GetShadesListResponse(response))
    }
}
