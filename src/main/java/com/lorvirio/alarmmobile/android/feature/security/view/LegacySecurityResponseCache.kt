/*
 * Keeps the last security system list and sensor status list read from the application, while
 * panic items and the dashboard arming flag are read from the application's stored responses on
 * every access. refreshFromApplication is the only way new lists come in, and it changes nothing
 * unless both responses are present. clear drops the two kept lists, so the next successful
 * refresh reports them as new.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import com.lorvirio.alarmmobile.android.webservice.response.PanicItemListResponse
import app.core2.AlarmAppContract

class LegacySecurityResponseCache(private val alarmApplication: AlarmAppContract) {

    var securitySystemList: GetSecuritySystemListResponse? = null

    var sensorStatusItemList: GetSensorStatusItemListResponse? = null

    val panicItems: ArrayList<PanicItem>?
        get() = alarmApplication.getResponse(PanicItemListResponse::class.java)?.panicItems

    fun clear() {
        securitySystemList = null
        sensorStatusItemList = null
    }

    val isDashboardSecurityActive: Boolean
        get() = alarmApplication.getResponse(GetDashboardResponse::class.java)?.armingStates?.firstOrNull()?.isEnabled2 == true

    fun refreshFromApplication(): Boolean {
        val oldStatus = securitySystemList
        val oldSensor = sensorStatusItemList

        // No need to refesh if data can't be queried
        val status = alarmApplication.getResponse(
            GetSecuritySystemListResponse::class.java
        )
        if (status == null) {
            return false
        }
        val sensor = alarmApplication.getResponse(
            GetSensorStatusItemListResponse::class.java
        )
        if (sensor == null) {
            return false
        }

        // Compared by equals before the kept lists are replaced: the same security list with a
        // different sensor list still gives true, and the first load after construction or clear
        // always gives true.
        val anyEquipmentListIsNew =
            oldStatus == null || oldSensor == null || oldStatus != status || oldSensor != sensor

        securitySystemList = status
        sensorStatusItemList = sensor

        return anyEquipmentListIsNew
    }
}
