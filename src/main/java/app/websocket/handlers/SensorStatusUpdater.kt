/*
 * Applies a sensor status socket message to the matching sensor in the cached sensor list.
 * shouldUpdateFromMessage finds the sensor whose id equals the message deviceId, requires
 * qStringForExtraData, and hands both to applyStatusText. applyStatusText sets deviceStatus from
 * the event type and primaryDeviceStatusText from the openClosedStatusWord query parameter. A
 * missing sensor, query string, known event type or status word makes the method return false, and
 * the three failures after the lookup are logged.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionApi
import app.ixvovel.IxvoVelHandler
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import java.util.Locale
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusModel

class SensorStatusUpdater(
    appNetworkInterface: SessionApi,
    customerId: Int,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : IxvoVelHandler<SensorStatusModel, GetSensorStatusItemListResponse>(
    appNetworkInterface,
    customerId,
    multiSystemAccessManager,
) {
    override val responseClass: Class<GetSensorStatusItemListResponse> = GetSensorStatusItemListResponse::class.java
    override val requestClass: Class<SensorStatusModel> = SensorStatusModel::class.java
    /**
     * These are the same three values that applyStatusText accepts as event types.
     */
    override val deviceIds: List<Int> = listOf(
        15,
        0,
        100,
    )

    override fun shouldUpdateFromMessage(
        message: SocketMessage.WebSocketMessage,
        cachedResponse: GetSensorStatusItemListResponse,
        extraDataForModelDelegates: Bundle,
    ): Boolean {
        // Ensure sensor/device exists
        val sensor = cachedResponse.sensors.firstOrNull {
            it.id == message.deviceId
        } ?: run {
            // A message for a sensor that is not in the cache is dropped without logging.
            return false
        }
        // The status text is read from qStringForExtraData; without it nothing is updated.

        if (message.qStringForExtraData == null) {
            Logger2.logError("No qStringForExtraData passed with sensor message")
            return false
        } else {
            // Map event type codes into status types
            return applyStatusText(sensor, message.eventType, message.qStringForExtraData ?: "")
        }
    }

    private fun extractStatusWord(qString: String?): String? {
        if (qString == null) {
            return null
        }
        // The '?' is prepended so the raw text is parsed as a query string; for
        // "openClosedStatusWord=closed", the lookup yields "closed".
        val map = StringUtils.parseQueryParams("?$qString")
        return map["openClosedStatusWord"] as String?
    }

    // Sets the sensor status from the event type and the status text from the query string
    private fun applyStatusText(
        sensor: SensorStatusItem,
        eventType: Int,
        qString: String,
    ): Boolean {
        // For example, event type 0 sets deviceStatus to 2, and 15 or 100 set it to 3. Any other
        // value is logged and returns false before the query string is read.
        when (eventType) {
            0 ->
                sensor.deviceStatus = 2
            15, 100 ->
                sensor.deviceStatus = 3
            else -> {
                Logger2.logError(
                    "Unexpected event type in " + SensorStatusUpdater::class.java.getCanonicalName(),
                )
                return false
            }
        }

        // Extract and save the status text. If no status text is found, don't save.
        var statusText = extractStatusWord(qString)
        if (statusText != null) {
            // Only the first character is title-cased, using the default locale, so "closed"
            // becomes "Closed" and "Open" is left as it is.
            statusText = statusText.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        // deviceStatus has already been written at this point, so it stays changed even when the
        // status text is missing and false is returned.
        if (statusText == null) {
            Logger2.logError("Unable to parse device status text from qString")
            return false
        } else {
            sensor.primaryDeviceStatusText = statusText
            return true
        }
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: GetSensorStatusItemListResponse): Boolean {
        return false
    }

    override fun hasCachedDevice(id: Int, cachedResponse: GetSensorStatusItemListResponse): Boolean {
        return cachedResponse.sensors.any {
            it.id == id
        }
    }
}
