/*
 * Holds alarm, trouble, arming-state and sensor-status lists plus a trouble-beeps flag as one
 * response object, and can be filled straight from a dashboard response.
 */
package com.lorvirio.alarmmobile.android.feature.issues.model

import app.model4.ProvisioningEntry
import camera.CameraStatus
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

data class BrivoFenResponse(
    val alarmItems: ArrayList<ProvisioningEntry>? = null,
    val troubleItems: ArrayList<CameraStatus>? = null,
    val armingStateItems: ArrayList<ArmingStateItem>? = null,
    val sensorStatusItems: ArrayList<SensorStatusItem>? = null,
    val shouldShowTroubleBeepsRow: Boolean = false
) : BaseMwsResponse() {

    /**
     * Maps the dashboard fields by position into the primary constructor: isEnabled becomes
     * shouldShowTroubleBeepsRow, and any null list stays null.
     */
    constructor(dashboardResponse: GetDashboardResponse) : this(
        dashboardResponse.provisioningEntries,
        dashboardResponse.cameraStatuses,
        dashboardResponse.armingStates,
        dashboardResponse.sensorStatuses,
        dashboardResponse.isEnabled
    ) {
        // The token status belongs to the base response, not the primary constructor, so it is
        // copied here after delegation.
        super.tokenStatus = dashboardResponse.tokenStatus
    }
}
