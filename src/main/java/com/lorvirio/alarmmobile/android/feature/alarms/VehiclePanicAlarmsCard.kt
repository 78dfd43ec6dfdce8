/*
 * Narrows the alarms card to vehicle panic options. The card is shown only when
 * AlarmModePermission passes and at least one such option exists.
 */
package com.lorvirio.alarmmobile.android.feature.alarms

import app.alarm.AlarmModePermission
import app.alarm.state.AlarmActionType
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import permissions6.PermissionCheck
import app.webservice.coroutine.ResponseBase

class VehiclePanicAlarmsCard: AlarmsDashboardCard() {
    override fun getDataSource(): PermissionCheck = AlarmModePermission()
    /**
     * Keeps only the options whose kind is VEHICLE_PANIC, and the layout renders this filtered
     * list, so the first vehicle panic item becomes the header.
     */
    override fun getAlarmItems(response: GetSecuritySystemListResponse) =
        response.options?.filter { it.kind == AlarmActionType.VEHICLE_PANIC } ?: emptyList()

    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return when (response) {
            is GetSecuritySystemListResponse -> {
                getAlarmItems(response).isNotEmpty()
            }
            else -> false
        }
    }
}
