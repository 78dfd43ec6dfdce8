package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import welbenor.AccountStatus
import welbenor.AlarmStatus

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class WelbenorAccountStatus(
    var loginId: Int = -1,
    var accountStatus: AccountStatus = AccountStatus.NOT_SET,
    var welbenorAlarmId: Int = -1,
    var alarmId: String = "",
    var alarmStatus: AlarmStatus = AlarmStatus.NOT_SET,
    var availableSubscriptions: Int = 0,
    var deviceUid: String = ""
): BaseResponse() {

    /**
     * Zero and any negative count both mean no subscriptions.
     */
    fun hasSubscriptions() = availableSubscriptions > 0

    fun isInactive() = accountStatus == AccountStatus.INACTIVE

}
