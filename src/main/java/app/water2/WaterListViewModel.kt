/*
 * Runs a water list session request through MwsRequest with an empty Bundle. When a response
 * arrives, it closes shades for the meter ids it was given.
 */
package app.water2

import android.os.Bundle
import app.teldezo.MwsRequest
import teldezo.request.BaseSessionRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import app.ambient.data.SystemGroupStore
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse

class WaterListViewModel(
    request: BaseSessionRequest<GetWaterListResponse>,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val waterMeterIds: ArrayList<Int>,
    private val comingFrom: String,
    msaManager: SystemGroupStore
) : MwsRequest<GetWaterListResponse>(request, modelRequestListenerDelegate, Bundle(), msaManager) {

    /**
     * The response itself is not read; only waterMeterIds, the inherited customerId and comingFrom
     * are passed to the shade facade.
     */
    override fun onResponse(response: GetWaterListResponse) {
        ShadeRepositoryFacade().closeShades(waterMeterIds, customerId, comingFrom)
    }
}
