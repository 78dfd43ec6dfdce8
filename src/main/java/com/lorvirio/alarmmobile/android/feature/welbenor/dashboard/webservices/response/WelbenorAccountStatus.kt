/*
 * Holds one account's status entry, with -1 ids, empty strings and NOT_SET statuses as defaults
 * for anything not supplied.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import app.alarm.model.ActivityStatus
import app.alarm.model.DeviceStatus

data class WelbenorAccountStatus(
    var loginId: Int = -1,
    var accountStatus: DeviceStatus = DeviceStatus.NOT_SET,
    var welbenorAlarmId: Int = -1,
    var alarmId: String = "",
    var alarmStatus: ActivityStatus = ActivityStatus.NOT_SET,
    var availableSubscriptions: Int = 0,
    var deviceUid: String = ""
): BaseResponse() {

    /**
     * Zero and negative counts both mean no subscriptions.
     */
    fun hasSubscriptions() = availableSubscriptions > 0

    fun isInactive() = accountStatus == DeviceStatus.INACTIVE

}
