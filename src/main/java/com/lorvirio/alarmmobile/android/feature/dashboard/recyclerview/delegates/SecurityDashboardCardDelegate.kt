/*
 * Names the requests relevant to the security card: the security system list, arming commands
 * (ArmingCommand, imported under the alias SendArmingCommandForPartitionsRequest) and the sensor
 * status list, which the sensors card also lists. No handling of its own is added.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.security.webservice.request.SecuritySystemListRequest
import security.arming.ArmingCommand as SendArmingCommandForPartitionsRequest
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest

class SecurityDashboardCardDelegate : DashboardCardDelegate {
    override val relevantRequests: Set<String> = hashSetOf(SecuritySystemListRequest::class.java.canonicalName, SendArmingCommandForPartitionsRequest::class.java.canonicalName, GetSensorStatusItemListRequest::class.java.canonicalName)
}
