package app.welbenor.alarm

import app.alarm.model.ActivityStatus
import app.bravenex.PelreRelEventType
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.WelbenorAlarmEvent
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus

/**
 * Resolves to NOT_SET unless the event matches the account on alarmId or on welbenorAlarmId. A
 * null account status always gives NOT_SET.
 */
internal fun WelbenorAlarmEvent.resolveAlarmStatus(accountStatus: PelreRelAccountStatus?): ActivityStatus {
    if (alarmId != accountStatus?.alarmId
        && (accountStatus == null || welbenorAlarmId != accountStatus.welbenorAlarmId)) {
        return ActivityStatus.NOT_SET
    }
    return ActivityStatus.fromWebsocketEventType(eventType)
}

private fun WelbenorAlarmEvent.isTerminal(): Boolean =
    eventType in listOf(PelreRelEventType.CLOSED, PelreRelEventType.CANCELED, PelreRelEventType.ABORTED)

/**
 * Needs the same customer, the same check-in id, an open check-in window, and a
 * CHECK_IN_STATUS_CHANGED event.
 */
internal fun WelbenorAlarmEvent.isCheckInStatusChange(accountStatus: PelreRelAccountStatus?): Boolean =
    matchesAccount(accountStatus)
        && accountStatus?.let { checkInId == it.checkInId && it.isCheckInWindowOpen() } ?: false
        && eventType == PelreRelEventType.CHECK_IN_STATUS_CHANGED

internal fun WelbenorAlarmEvent.isAlarmCreated(accountStatus: PelreRelAccountStatus?): Boolean =
    matchesAccount(accountStatus)
        && (eventType == PelreRelEventType.WELBENOR_ALARM_CREATED
            || eventType == PelreRelEventType.MONITORING_STATION_ALARM_CREATED)

private fun WelbenorAlarmEvent.matchesAccount(accountStatus: PelreRelAccountStatus?): Boolean =
    accountStatus != null && customerId == accountStatus.customerId

/**
 * Matches on alarmId when the event has one, otherwise on welbenorAlarmId. Either way it also
 * needs the same customer and a closed, canceled or aborted event.
 */
internal fun WelbenorAlarmEvent.isTerminalForAccount(accountStatus: PelreRelAccountStatus?): Boolean {
    if (!matchesAccount(accountStatus)) return false
    if (alarmId.isNotEmpty()) return alarmId == accountStatus?.alarmId && isTerminal()
    return accountStatus != null && welbenorAlarmId == accountStatus.welbenorAlarmId && isTerminal()
}
