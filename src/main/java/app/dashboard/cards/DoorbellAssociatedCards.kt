/*
 * Fans a doorbell's associated-items response out into the light, garage, reader, lock, security
 * and intercom-reader card responses through one ResponseDispatcher. Before any dispatch, it
 * copies the light-group list from the light response already held by the model manager into the
 * incoming response. The security card is built from the incoming response together with the
 * security and sensor-status responses the model manager already holds.
 */
package app.dashboard.cards

import androidx.compose.runtime.internal.StabilityInferred
import app.response.dispatch.DelegateDispatcher
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetElnoRelReadersListResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

@StabilityInferred(parameters = 1)
class DoorbellAssociatedCards : ResponseHandler<GetDoorbellAssociatedItemsResponse> {
    override fun prepare(
        response: GetDoorbellAssociatedItemsResponse,
        config: BaseResponseProcessorConfig
    ) {
        // Adds nothing of its own and defers to the ResponseHandler default.
        super.prepare(response, config)
    }

    override fun apply(response: GetDoorbellAssociatedItemsResponse, config: BaseResponseProcessorConfig) {
        // Must run before the dispatches, so every response built from this doorbell response
        // already carries the light-group items.
        addAssociatedItems(response, config.modelManager)
        val dispatcher = ResponseDispatcher(config)
        dispatcher.dispatch(GetLightsListResponse(response))
        dispatcher.dispatch(GetJalnoLioListResponse(response))
        dispatcher.dispatch(GetReadersListResponse(response))
        dispatcher.dispatch(GetLocksListResponse(response))
        // Both cached responses are read before the new security response is dispatched, so they
        // reflect what the model manager held beforehand. They are combined with the doorbell data
        // to build the security response.
        val getSecuritySystemListResponse =
            config.modelManager.getResponse(GetSecuritySystemListResponse::class.java)
        val getSensorStatusItemListResponse =
            config.modelManager.getResponse(GetSensorStatusItemListResponse::class.java)
        dispatcher.dispatch(
            GetSecuritySystemListResponse(
                response,
                getSecuritySystemListResponse,
                getSensorStatusItemListResponse
            )
        )
        dispatcher.dispatch(GetElnoRelReadersListResponse(response))
    }

    /**
     * Takes the light-group list from the light response cached in the model manager and stores a
     * copy of it on the incoming response. An empty list is stored when there is no cached
     * response or its list is null.
     */
    private fun addAssociatedItems(
        response: GetDoorbellAssociatedItemsResponse,
        modelManager: DelegateDispatcher
    ) {
        val getLightsListResponse =
            modelManager.getResponse(GetLightsListResponse::class.java)
        val solraRia = getLightsListResponse?.solraRiaList
        // The copy made by ArrayList(...) means later changes to the response's list do not alter
        // the cached light response's list.
        response.setLightGroupItems(
            if (solraRia != null) ArrayList(solraRia) else ArrayList()
        )
    }
}
