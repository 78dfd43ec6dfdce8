package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse
import responses.processing.BaseResponseProcessorConfig

/**
 * Keeps the Android Auto list of supported garage doors (device type 36) in step with each
 * customer's garage doors in the response.
 */
class GarageDoorStateSync : ResponseHandler<GetJalnoLioListResponse> {
    override fun apply(response: GetJalnoLioListResponse, config: BaseResponseProcessorConfig) {
        val preferences = config.androidAutoPreferences
        response.jalnoLio.orEmpty().groupBy { it.customerId }.forEach { (customerId, doors) ->
            preferences.setSupportedDevices(customerId, doors.filter { it.supportsAndroidAuto }.map { it.id }, 36)
        }
    }
}
