/*
 * Holds one account's status from the web service and answers questions about its current
 * check-in. The check-in times arrive as GMT XML date strings and are parsed on every call against
 * the device clock. Fields default to -1, 0 or empty, and the methods treat those defaults as
 * absent data, returning false or null.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.util4.DateUtils2
import app.util4.DateUtils2.parseGmtXmlDate
import app.alarm.model.ActivityStatus
import app.alarm.model.DeviceStatus

data class PelreRelAccountStatus(
        var loginId : Int = -1,
        var customerId : Int = -1,
        var accountStatus : DeviceStatus = DeviceStatus.NOT_SET,
        var welbenorAlarmId : Int = -1,
        var alarmId : String = "",
        var alarmStatus: ActivityStatus = ActivityStatus.NOT_SET,
        var availableSubscriptions: Int = 0,
        var deviceUid: String = "",
        var deviceId: Int = 0,
        var checkInId: Int = -1,
        var checkInScheduledTime: String = "",
        var checkInResponseDueBy: String = "",
        var checkInStatus : Int = 0
) : BaseMwsResponse () {

    fun isCheckInWindowOpen(): Boolean {
        //if scheduledDatetime has passed till responseDueBy
        var open : Boolean = false

        if(checkInScheduledTime.isNotEmpty()) {
            var scheduleTime = parseGmtXmlDate(checkInScheduledTime).time
            var currentTime = System.currentTimeMillis()

            // The window is open only when scheduled time <= now < due time. With scheduled 10:00
            // and due 10:30, now 10:15 gives true, but exactly 10:30 gives false because the due
            // time must be strictly later. An empty string for either time also gives false.
            if (scheduleTime <= currentTime) {
                if (checkInResponseDueBy.isNotEmpty()) {
                    var checkInDueTime = parseGmtXmlDate(checkInResponseDueBy).time
                    if (checkInDueTime > currentTime) {
                        open = true
                    }
                }
            }
        }

        return open
    }

    fun hasAvailableSubscriptions() : Boolean {
        return  availableSubscriptions > 0
    }

    fun isCheckInStatusThree(): Boolean {
        return (checkInStatus == 3)
    }

    //if checkin is scheduled on current day then checkin is overdue.
    fun isCheckInOverdue() : Boolean {
        var open : Boolean = false

        if(checkInScheduledTime.isNotEmpty()) {
            var scheduleTime = parseGmtXmlDate(checkInScheduledTime).time

            // Returns true for any scheduled time that DateUtils2.isToday accepts, whether it
            // falls before or after now.
            if (DateUtils2.isToday(scheduleTime)) {
                open = true
            }
        }

        return open
    }

    fun toOngoingCheckInModel(): OngoingCheckInModel? {
        // Any checkInId of zero or less, including the -1 default, yields null.
        return if (checkInId > 0) {
            OngoingCheckInModel(checkInId, checkInScheduledTime, checkInResponseDueBy)
        } else {
            null
        }
    }

    fun isAccountInactive() : Boolean {
        return this.accountStatus == DeviceStatus.INACTIVE
    }
}
