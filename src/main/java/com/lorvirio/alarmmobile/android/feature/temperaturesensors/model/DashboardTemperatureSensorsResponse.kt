/*
 * Carries a dashboard response's flag for the remote temperature sensor card and reports it
 * through RemoteTempSensorCardProvider.
 */
package com.lorvirio.alarmmobile.android.feature.temperaturesensors.model

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse

import dashboard.RemoteTempSensorCardProvider

data class DashboardTemperatureSensorsResponse(private val showRemoteTempSensorMobileAppCard: Boolean) : BaseResponse(), RemoteTempSensorCardProvider {
    override fun showsRemoteTempSensorCard(): Boolean {
        return this.showRemoteTempSensorMobileAppCard
    }

    /**
     * tokenStatus is copied on its own because it comes from BaseResponse, outside the primary
     * constructor, so equals and copy ignore it.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(dashboardResponse.showRemoteTempSensorMobileAppCard) {
        tokenStatus = dashboardResponse.tokenStatus
    }
}
