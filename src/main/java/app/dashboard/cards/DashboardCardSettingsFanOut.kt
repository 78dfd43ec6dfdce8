package app.dashboard.cards

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.SetDashboardCardSettingsResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The saved card settings are re-sent as a card settings response, so handlers registered for that
 * type also run.
 */
class DashboardCardSettingsFanOut : ResponseHandler<SetDashboardCardSettingsResponse> {
    override fun apply(response: SetDashboardCardSettingsResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(GetDashboardCardSettingsResponse(response))
    }
}
