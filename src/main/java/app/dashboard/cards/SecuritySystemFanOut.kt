package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The security system list also carries the alarms that can be cancelled or verified and the
 * system's sensors: each is dispatched as its own response (the security card reads the sensor list
 * beside the system list, as it builds it from a system list it receives itself).
 */
class SecuritySystemFanOut : ResponseHandler<GetSecuritySystemListResponse> {
    override fun apply(response: GetSecuritySystemListResponse, config: BaseResponseProcessorConfig) {
        val dispatcher = ResponseDispatcher(config)
        dispatcher.dispatch(GetCynoRelAlarmResponse(response))
        dispatcher.dispatch(GetSensorStatusItemListResponse(response.sensors ?: emptyList()))
    }
}
