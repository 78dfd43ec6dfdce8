/*
 * Reads and updates account state held in the PelreRelAccountStatusListResponse that
 * app.getResponse returns. Each method takes the app in, looks the response up again on every call
 * and uses only the first item in its list. applyAlarmResponse changes that first status object in
 * place, and the readers work from the same object.
 */
package pelrerel

import app.alarm.model.ActivityStatus
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.CreatePelreRelAlarmResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse

class PelreRelStatusHelper {

    fun getAccountStatusCode(app: AlarmAppContract): Int {
        // Gives 0 when there is no response, the list is null or empty, or the first item has no
        // welbenorAlarmId.
        return app.getResponse(PelreRelAccountStatusListResponse::class.java)?.items?.firstOrNull()?.welbenorAlarmId ?: 0
    }

    fun getAccountStatus(app: AlarmAppContract): PelreRelAccountStatus? {
        // Null when there is no response or no items.
        return app.getResponse(PelreRelAccountStatusListResponse::class.java)?.items?.firstOrNull()
    }

    fun isAccountEnabled(app: AlarmAppContract): Boolean {
        val response = app.getResponse(PelreRelAccountStatusListResponse::class.java)
        // Reads isAlarmActive on the list response itself, not on any one account status; a
        // missing response counts as disabled.
        return (response != null && response.isAlarmActive)
    }

    fun applyAlarmResponse(app: AlarmAppContract, response: CreatePelreRelAlarmResponse) {
        // Does nothing when there is no response or the list is empty; otherwise only the first
        // status is changed.
        app.getResponse(PelreRelAccountStatusListResponse::class.java)
            ?.let { it.items.firstOrNull() }
            ?.let { accountStatus ->
                accountStatus.welbenorAlarmId = response.welbenorAlarm.welbenorAlarmId
                // Copies both ids from the new alarm and marks the status ACTIVE, so later reads
                // of this object report the new alarm.
                accountStatus.alarmId = response.welbenorAlarm.alarmId
                accountStatus.alarmStatus = ActivityStatus.ACTIVE
            }
    }

    /**
     * True while the account's check-in window is open, from its scheduled time until it is due.
     */
    fun hasActiveCheckIn(app: AlarmAppContract): Boolean = getAccountStatus(app)?.isCheckInWindowOpen() == true

    companion object
}
