/*
 * Refreshes the alarm assessment data for the activity history view when websocket messages
 * arrive, and batches those refreshes through a debounce timer. A message schedules a delayed
 * refresh only while an alarm is active, the feature flag reports availability and no refresh is
 * already pending. ActivityHistoryState.isLoading is the shared flag that marks a pending refresh.
 * When the timer fires, it clears that flag and sends a request built from the customer ID and the
 * date selected at that moment.
 */
package app.websocket.handlers

import android.os.Bundle
import app.alarm.state.ActivityHistoryState
import raldaRa.GetAlarmAssessmentInfoRequest
import app.alarm.AlarmModePermission
import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmAssessmentInfoResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import logging2.AppLogger
import app.response.dispatch.NetworkResponseCache
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ixvovel.IxvoVelHandler
import app.threading.MainThreadHandler2
import app.activityhistory.timeline2.isAlarmEventType
import app.util3.ControlVisibilityTimer
import app.util2.FeatureFlags
import app.util2.ThrottlingDebouncer

internal class AlarmAssessmentHandler(
    alarmApplication: AlarmAppContract,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    modelDelegatesUpdater: NetworkResponseCache<GetAlarmAssessmentInfoResponse> =
        NetworkResponseCache(alarmApplication),
    private val alarmStatus: AlarmStatusHolder = ApplicationAlarmStatus
) : IxvoVelHandler<GetAlarmAssessmentInfoRequest, GetAlarmAssessmentInfoResponse>(
    alarmApplication, customerId, multiSystemAccessManager, modelDelegatesUpdater
) {

    override val responseClass = GetAlarmAssessmentInfoResponse::class.java
    override val requestClass = GetAlarmAssessmentInfoRequest::class.java

    /**
     * Falls back to an empty list when ActivityHistoryState holds no event IDs, so this property
     * never returns null.
     */
    override val deviceIds: List<Int>
        get() = ActivityHistoryState.eventIds ?: ArrayList()

    private val requestFactory = AlarmModePermission()
    /**
     * Built fresh on each refresh, so the request carries the date selected when the timer fires,
     * not the date selected when the message arrived.
     */
    private fun createRequest(): GetAlarmAssessmentInfoRequest {
        return GetAlarmAssessmentInfoRequest(customerId, ActivityHistoryState.selectedDate)
    }

    private val pollTimer = ThrottlingDebouncer<Int>(
            MainThreadHandler2(),
            object : ControlVisibilityTimer.DebounceListener<Int> {
        override fun onScheduled(scheduledValue: Int) {}
        override fun onDebounce(value: Int) {
            // Cleared before sending, so a later websocket message can schedule the next refresh;
            // shouldUpdateFromMessage set it to true when it scheduled this one.
            ActivityHistoryState.isLoading = false

            refreshCache(createRequest(), requestFactory)
            AppLogger.logDebug("Sending GetAlarmAssessmentInfoRequest from websocket message.")
        }
    }, DEBOUNCE_DELAY_MS)


    /**
     * True only when all three conditions hold. While a refresh is pending, isLoading is true and
     * this returns false, so a burst of messages leads to a single scheduled refresh.
     */
    private fun isRefreshNeeded(): Boolean =
        alarmStatus.isAlarmActive() &&
                FeatureFlags.isAlwaysAvailable()
                && !ActivityHistoryState.isLoading

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: GetAlarmAssessmentInfoResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        if (isRefreshNeeded()) {
             // Set before calling debounce, so that messages arriving during the delay skip this
             // block.
             ActivityHistoryState.isLoading = true
            // The listener ignores the value passed here; only the timing matters.
            pollTimer.debounce(1)
        }
        // collect the event dates of any Alarm events
        if (message.eventType.isAlarmEventType()) {
            // Messages with no event date add nothing to the pending dates.
            message.eventDateUtc?.let { ActivityHistoryState.addPendingDate(it) }
        }
        // Reports an update for every message, whether or not a refresh was scheduled.
        return true
    }
    override fun hasCachedDevice(id: Int, cachedResponse: GetAlarmAssessmentInfoResponse): Boolean {
        return true
    }
    override fun isPollingDevice(deviceId: Int, cachedResponse: GetAlarmAssessmentInfoResponse): Boolean {
        return false
    }
    companion object {
        /**
         * Delay handed to the debouncer: 15000 ms, that is 15 seconds.
         */
        private const val DEBOUNCE_DELAY_MS = 15000L
    }
}
