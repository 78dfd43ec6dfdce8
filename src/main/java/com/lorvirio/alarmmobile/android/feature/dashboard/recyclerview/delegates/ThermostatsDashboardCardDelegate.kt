/*
 * Lists the canonical names of ThermostatsListRequest and SetThermostatModeRequest as relevant
 * requests, so the set holds two entries; the list request also appears on the temperature sensors
 * card.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import app.thermostat.request.SetThermostatModeRequest
import app.schedule.ThermostatsListRequest

class ThermostatsDashboardCardDelegate : DashboardCardDelegate {
    override val relevantRequests = hashSetOf(
        ThermostatsListRequest::class.java.canonicalName,
        SetThermostatModeRequest::class.java.canonicalName
    )
}
