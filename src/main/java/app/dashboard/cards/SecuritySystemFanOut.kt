package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.GetCynoRelAlarmResponse
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The security system list also carries the alarms that can be cancelled or verified: they are
 * dispatched as their own response.
 */
class SecuritySystemFanOut : ResponseHandler<GetSecuritySystemListResponse> {
    override fun apply(response: GetSecuritySystemListResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(GetCynoRelAlarmResponse(response))
    }
}
