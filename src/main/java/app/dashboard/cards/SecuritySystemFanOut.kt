package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The security systems' alarm state is re-sent as the cancel/verify alarm response built from it.
 */
class SecuritySystemFanOut : ResponseHandler<GetSecuritySystemListResponse> {
    override fun apply(response: GetSecuritySystemListResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(GetCynoRelAlarmResponse(response))
    }
}
