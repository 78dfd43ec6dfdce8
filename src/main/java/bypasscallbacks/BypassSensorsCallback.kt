package bypasscallbacks

import app.ambient.data2.SessionApi
import app.core2.AppHolder
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.BypassSensorsResponse
import security.arming.BypassSensorsRequest

/**
 * Once the bypass request succeeds, the sensors whose bypass changed are polled through the
 * repository's bypassed-sensor update, for the request's customer.
 */
class BypassSensorsCallback(
    request: BypassSensorsRequest,
    api: SessionApi,
    private val sensorsIdsToBypass: ArrayList<Int>,
    private val sensorsIdsToUnbypass: ArrayList<Int>
) : MwsRequest<BypassSensorsResponse>(request, api) {

    override fun onResponse(response: BypassSensorsResponse) {
        super.onResponse(response)
        AppHolder().getAppInstance().repository.updateBypassedSensors(sensorsIdsToBypass, sensorsIdsToUnbypass, customerId)
    }
}
