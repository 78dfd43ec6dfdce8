package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.model4.DashboardCardSettings

/**
 * The generated `equals` and `hashCode` use only the list, so base response data is not compared.
 */
@StabilityInferred(parameters = 0)
data class GetDashboardCardSettingsResponse(
    var dashboardCardSettingsList: List<DashboardCardSettings> = emptyList()
) : BaseMwsResponse() {

    /**
     * The map is rebuilt on every access. If two entries share a `cardType`, the later one wins.
     */
    val cardSettingsMap: Map<Int, DashboardCardSettings>
        get() = dashboardCardSettingsList.associateBy { it.cardType }

    /**
     * The list under the name that GetDashboardResponse gives it, which the card registry and the
     * dashboard read.
     */
    val cardSettings: List<DashboardCardSettings>
        get() = dashboardCardSettingsList

    /**
     * Converts a GetDashboardResponse into a new object
     * @param dashboardResponse - the GetDashboardResponse object
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(dashboardResponse.cardSettings) {
        // The primary constructor takes only the list, so base response data has to be copied
        // separately.
        this.setMwsBaseResponse(dashboardResponse.getMwsBaseResponse())
    }

    /**
     * Converts a SetDashboardCardSettingsResponse into a new object
     * @param setDashboardCardSettingsResponse - the SetDashboardCardSettingsResponse object
     */
    constructor(setDashboardCardSettingsResponse: SetDashboardCardSettingsResponse) : this(setDashboardCardSettingsResponse.cardSettings) {
        this.setMwsBaseResponse(setDashboardCardSettingsResponse.getMwsBaseResponse())
    }
}
