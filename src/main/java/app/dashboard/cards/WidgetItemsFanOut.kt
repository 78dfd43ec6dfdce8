package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * Splits the widget items reply into the per-device list responses built from it (action sets,
 * garage doors, gates, readers, lights) and dispatches each.
 */
class WidgetItemsFanOut : ResponseHandler<GetWidgetItemsResponse> {
    override fun apply(response: GetWidgetItemsResponse, config: BaseResponseProcessorConfig) {
        val dispatcher = ResponseDispatcher(config)
        dispatcher.dispatch(GetActionSetsResponse(response))
        dispatcher.dispatch(GetJalnoLioListResponse(response))
        dispatcher.dispatch(GetGatesListResponse(response))
        dispatcher.dispatch(GetReadersListResponse(response))
        dispatcher.dispatch(GetLightsListResponse(response))
    }
}
