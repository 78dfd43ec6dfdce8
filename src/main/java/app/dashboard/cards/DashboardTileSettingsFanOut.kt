package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.GetDashboardTileSettingsResponse
import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.SetDashboardTileSettingsResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The saved tile settings are re-sent as a tile settings response, so handlers registered for that
 * type also run.
 */
class DashboardTileSettingsFanOut : ResponseHandler<SetDashboardTileSettingsResponse> {
    override fun apply(response: SetDashboardTileSettingsResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(GetDashboardTileSettingsResponse(response))
    }
}
