/*
 * Makes the sensor status item list request, which the security card also lists, the sensors
 * card's only relevant request.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest

class SensorsDashboardCardDelegate : DashboardCardDelegate {

    override val relevantRequests: Set<String> = hashSetOf(GetSensorStatusItemListRequest::class.java.canonicalName)

}
