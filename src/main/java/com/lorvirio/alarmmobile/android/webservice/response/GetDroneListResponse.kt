/*
 * Holds a drone list reply, built either empty or from a dashboard reply; equals and hashCode add
 * the drone list to BaseMwsResponse's own checks.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.model4.DroneItem

class GetDroneListResponse : BaseMwsResponse {
    var drones: List<DroneItem> = emptyList()
        private set

    constructor()

    constructor(dashboardResponse: GetDashboardResponse) : this() {
        // A null drones list on the dashboard becomes an empty list, so drones is never null.
        drones = dashboardResponse.drones ?: emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as GetDroneListResponse

        return drones == other.drones
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + drones.hashCode()
    }
}
