package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse
import responses.processing.BaseResponseProcessorConfig

/**
 * Keeps the Android Auto list of supported gates (device type 115) in step with each customer's
 * gates in the response.
 */
class GateStateSync : ResponseHandler<GetGatesListResponse> {
    override fun apply(response: GetGatesListResponse, config: BaseResponseProcessorConfig) {
        val preferences = config.androidAutoPreferences
        response.gates.groupBy { it.customerId }.forEach { (customerId, gates) ->
            preferences.setSupportedDevices(customerId, gates.filter { it.supportsAndroidAuto }.map { it.id }, 115)
        }
    }
}
