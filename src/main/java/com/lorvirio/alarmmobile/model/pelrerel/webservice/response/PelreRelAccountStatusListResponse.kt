/*
 * Wraps a list of account statuses plus configuration, and every helper reads only the first item,
 * so later items never change the results. An empty list makes the Int and String helpers return 0
 * and empty, and each Boolean helper return false.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.bravenex.PelreRelConfiguration
import eligibility.Eligible
import app.alarm.model.ActivityStatus
import app.alarm.model.DeviceStatus

data class PelreRelAccountStatusListResponse(
    var items: List<PelreRelAccountStatus> = ArrayList(),
    var pelreRelConfiguration : PelreRelConfiguration = PelreRelConfiguration()
) : BaseMwsResponse(), Eligible {

    // Helper methods
    val firstDeviceId: Int
        get() = items.firstOrNull()?.deviceId ?: 0
    val firstDeviceUid: String
        get() = items.firstOrNull()?.deviceUid ?: ""
    val isAccountActive: Boolean
        get() = items.firstOrNull()?.accountStatus == DeviceStatus.ACTIVE
    val isAlarmActive: Boolean
        get() = items.firstOrNull()?.alarmStatus == ActivityStatus.ACTIVE
    val isFirstCheckInWindowOpen: Boolean
        get() = items.firstOrNull()?.isCheckInWindowOpen() == true
    val hasFirstAvailableSubscriptions: Boolean
        get() = items.firstOrNull()?.let {
            it.availableSubscriptions > 0
        } ?: false

    val isAlarmPending: Boolean
        get() = items.firstOrNull()?.alarmStatus == ActivityStatus.PENDING

    /**
     * Eligible when the first account is ACTIVE or has at least one subscription available; an
     * empty list is never eligible.
     */
    override fun isEligible(): Boolean = isAccountActive || hasFirstAvailableSubscriptions
}
