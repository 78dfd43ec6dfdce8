package app.websocket.handlers

import android.os.Bundle
import raldaRa.GetAlarmModeDeviceLocationsRequest
import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmModeDeviceLocationsResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import permission.AlarmModeLocations
import logging2.AppLogger
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import app.threading.MainThreadHandler2
import app.util3.ControlVisibilityTimer
import app.util2.FeatureFlags
import app.util2.ThrottlingDebouncer

/**
 * A [IxvoVelHandler] that listens for [GetAlarmModeDeviceLocationsResponse] updates. It debounces the messages
 * and does not update any cached data. It sends a [GetAlarmModeDeviceLocationsRequest] to get updated alarm mode
 * locations.
 */
open class AlarmModeSocketHandler(
    appNetworkInterface: SessionApi,
    customerId: Int,
    private val alarmStatus: AlarmStatusHolder = ApplicationAlarmStatus,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) : IxvoVelHandler<GetAlarmModeDeviceLocationsRequest, GetAlarmModeDeviceLocationsResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager
) {
    override val deviceIds: List<Int> = listOf(623)
    override val requestClass: Class<GetAlarmModeDeviceLocationsRequest> = GetAlarmModeDeviceLocationsRequest::class.java
    override val responseClass: Class<GetAlarmModeDeviceLocationsResponse> = GetAlarmModeDeviceLocationsResponse::class.java

    /**
     * One AlarmModeLocations instance is shared by every request the debouncer sends.
     */
    private val locations = AlarmModeLocations()

    /**
     * Messages do not send requests directly. sendRequest runs only from onDebounce, so a burst
     * of messages leads to a single request. The debounced Int is not read.
     */
    private val debouncer = ThrottlingDebouncer(MainThreadHandler2(), object: ControlVisibilityTimer.DebounceListener<Int> {
        override fun onScheduled(scheduledValue: Int) {}
        override fun onDebounce(value: Int) {
            refreshCache(createRequest(), locations)
            AppLogger.leaveBreadCrumb("Sending GetAlarmModeDeviceLocationsRequest from websocket message.")
        }
    }, REFRESH_DEBOUNCE_TIME_MILLIS)

    /**
     * Open so subclasses can supply a different request. The default is built from customerId
     * alone.
     */
    protected open fun createRequest(): GetAlarmModeDeviceLocationsRequest {
        return GetAlarmModeDeviceLocationsRequest(customerId)
    }

    companion object {
        /**
         * 15000 ms, that is 15 seconds between a burst of messages and the refresh request.
         */
        private const val REFRESH_DEBOUNCE_TIME_MILLIS = 15000L
    }

    override fun shouldUpdateFromMessage(
        message: WebSocketMessage,
        cachedResponse: GetAlarmModeDeviceLocationsResponse,
        extraDataForModelDelegates: Bundle
    ): Boolean {
        // Both an active alarm and the trial flag are required. Otherwise the message is ignored
        // and nothing is scheduled.
        if (alarmStatus.isAlarmActive() && FeatureFlags.isTrialEnabled()) {
            // schedule a debounced refresh of the alarm mode locations
            debouncer.debounce(1)
            // Returns true even though no cached data changed. The refresh arrives later through
            // the debounced request.
            return true
        }

        return false
    }

    /**
     * Always returns true because this handler does not manipulate any cached data.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: GetAlarmModeDeviceLocationsResponse): Boolean {
        return true
    }

    /**
     * Always returns false because this handler does not manipulate any cached data.
     */
    override fun isPollingDevice(deviceId: Int, cachedResponse: GetAlarmModeDeviceLocationsResponse): Boolean {
        return false
    }
}
