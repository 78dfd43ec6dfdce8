/*
 * Applies car tracking socket messages to the last known location of the matching car in the
 * cached cars list. shouldUpdateFromMessage finds the car and uses isNewerTimestamp to check that
 * the event is later than the stored location time. It then writes the parsed coordinates, heading
 * and time onto the car's location and the device id onto the cached response. Every failed check
 * returns false before anything is written.
 */
package app.websocket.handlers

import android.os.Bundle
import app.cars.webservice.CarTrackingUpdateRequest
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import app.response.dispatch.NullResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.DateUtils2
import app.util4.Logger2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarTrackingUpdateResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import java.text.ParseException

class CarTrackingSocketHandler(private val alarmApplication: AlarmAppContract,
                               customerId: Int,
                               multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                               modelDelegatesUpdater: ResponseCache<CarTrackingUpdateResponse> =
                                   NullResponseCache(alarmApplication,
                                                     CarTrackingUpdateResponse()),
                               private val uberPollingManager: UberPollingManager = ShadeRepositoryFacade()
) : IxvoVelHandler<CarTrackingUpdateRequest, CarTrackingUpdateResponse>(alarmApplication,
                                                                            customerId,
                                                                            multiSystemAccessManager,
                                                                            modelDelegatesUpdater) {

    override val responseClass: Class<CarTrackingUpdateResponse> get() {
        return CarTrackingUpdateResponse::class.java
    }

    override val requestClass: Class<CarTrackingUpdateRequest> get() {
        return CarTrackingUpdateRequest::class.java
    }

    override val deviceIds: List<Int> get() {
        return listOf(555)
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage,
                                      cachedResponse: CarTrackingUpdateResponse,
                                      extraDataForModelDelegates: Bundle): Boolean {
        val keyValueMap =
            StringUtils.parseQueryParams("?" + message.qStringForExtraData)
        val eventDate = message.eventDateUtc
        val carsResponse: GetCarsListResponse? = alarmApplication.getCachedResponse(GetCarsListResponse::class.java)
        // Both a missing car and a car without lastKnownLocation end the method with false, since
        // there is no location to update.
        val car = carsResponse?.cars?.find { car -> car.id == message.deviceId } ?: return false
        val lastKnownLocation = car.lastKnownLocation ?: return false
        if (!isNewerTimestamp(eventDate, lastKnownLocation.locationDate)) return false
        // Short keys (la, lo, he) and long keys (Latitude, Longitude, Heading) are both accepted,
        // and the short key wins when both are present.
        val latitude: Double? = (keyValueMap["la"] ?: keyValueMap["Latitude"])?.toDoubleOrNull()
        val longitude: Double? = (keyValueMap["lo"] ?: keyValueMap["Longitude"])?.toDoubleOrNull()
        val heading: Double? = (keyValueMap["he"] ?: keyValueMap["Heading"])?.toDoubleOrNull()
        // Latitude and longitude must both parse, so a value such as "abc" drops the whole update;
        // a missing or unparsable heading only keeps the old heading.
        if (latitude == null || longitude == null) return false
        lastKnownLocation.latitude = latitude
        lastKnownLocation.longitude = longitude
        if (heading != null) {
            lastKnownLocation.heading = heading
        }
        // eventDate is non-empty here because isNewerTimestamp returns false for null or empty
        // input, so the empty-string fallback does not take effect.
        lastKnownLocation.locationDate = eventDate ?: ""
        cachedResponse.deviceId = message.deviceId
        return true
    }

    /**
     * Every id is reported as cached; whether the car exists is decided in
     * shouldUpdateFromMessage, which returns false for unknown cars.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: CarTrackingUpdateResponse): Boolean {
        return true
    }

    /**
     * True when the polling manager's sensor ids include this device.
     */
    override fun isPollingDevice(deviceId: Int, cachedResponse: CarTrackingUpdateResponse): Boolean {
        return uberPollingManager.getSensorIds().contains(deviceId)
    }

    /**
     * Checks if the event timestamp from the message is more recent than the last known location timestamp from the car.
     */
    private fun isNewerTimestamp(eventDateUtc: String?, lastLocationDate: String): Boolean {
        // An event without a time is never treated as newer.
        if (eventDateUtc.isNullOrEmpty()) return false
        return try {
            // A location with no stored time accepts the first timed event without parsing either
            // value.
            if (lastLocationDate.isEmpty()) return true
            val eventDate = DateUtils2.parseGmtXmlDate(eventDateUtc)
            val lastLocation = DateUtils2.parseGmtXmlDate(lastLocationDate)
            // after is strict, so an event with the same time as the stored location counts as not
            // newer and is rejected.
            eventDate.after(lastLocation)
        } catch (e: ParseException) {
            Logger2.logDebugThrowable(
                e,
                "Failed to parse timestamp: eventDateUtc=$eventDateUtc, lastLocationDate=$lastLocationDate"
            )
            // A time that fails to parse is logged and counts as not newer, so the message is
            // ignored and the exception does not propagate.
            false
        }
    }

    companion object
}
