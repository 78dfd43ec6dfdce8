/*
 * Requests fresh water-list data for the valves that report they need a refresh. Nothing is sent
 * without WaterPermission or when no item needs a refresh.
 */
package water.status

import app.water.WaterPermission
import app.model.GenericItem
import app.water.requests.GetWaterListRequest
import app.water2.WaterListViewModel
import responses.processing.BaseResponseProcessorConfig

class WaterMeterValveRequester(
    private val waterMeterValveItems: java.util.ArrayList<GenericItem>,
    private val config: BaseResponseProcessorConfig
) {

    fun sendRequest() {
        if (config.msaManager.checkPermission(WaterPermission())) {
            // For example, items A (stale) and B (fresh) give [A.id]. The result is a new list,
            // not the caller's items.
            val waterMeterValveIds = ArrayList(waterMeterValveItems
                .filter { it.needsRefresh() }
                .map { it.id })
            if (waterMeterValveIds.isNotEmpty()) {
                val request = GetWaterListRequest(config.msaManager.getCustomerIndex())
                // The listener gets the ids, the "Dashboard" source tag and the permission
                // manager, so only the stale ids are handled in the response.
                request.setListener(WaterListViewModel(
                    request,
                    config.application,
                    waterMeterValveIds,
                    "Dashboard",
                    config.msaManager
                ))
                config.requestProcessor.submitRequest(request)
            }
        }
    }
}
