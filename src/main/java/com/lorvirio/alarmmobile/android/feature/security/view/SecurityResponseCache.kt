/*
 * Holds the security system list and sensor status list for the security card, taking panic items
 * and the active flag from the stored security list. refreshFromApplication copies both lists from
 * the application, and clear resets only the security list.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import app.core2.AlarmAppContract

/**
 * A class to hold the Security Card data
 *
 */
class SecurityResponseCache(private val alarmApplication: AlarmAppContract) {

    var securitySystemList: GetSecuritySystemListResponse? = null

    var sensorStatusItemList: GetSensorStatusItemListResponse? = null

    val panicItems: ArrayList<PanicItem>?
        get() = securitySystemList?.panicItems

    fun clear() {
        securitySystemList = null
    }

    val isSecurityActive: Boolean
        get() = securitySystemList?.isFirstStateEnabled() == true

    fun refreshFromApplication(): Boolean {
        val oldStatus = securitySystemList

        // No need to refesh if data can't be queried
        val list = alarmApplication.getResponse(
            GetSecuritySystemListResponse::class.java,
        )
        if (list == null) {
            return false
        }

        // Only the security list decides the result; the sensor list is replaced afterwards, even
        // with null when the application has no sensor response.
        val anyEquipmentListIsNew = oldStatus == null || oldStatus != list

        securitySystemList = list
        sensorStatusItemList = alarmApplication.getResponse(
            GetSensorStatusItemListResponse::class.java
        )

        return anyEquipmentListIsNew
    }
}
