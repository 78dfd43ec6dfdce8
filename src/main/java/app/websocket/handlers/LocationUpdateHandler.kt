/*
 * Turns location update websocket messages into fields on a cached LocationUpdateEvent. The
 * handler registers a single event-type code, LOCATION_UPDATE_EVENT. For each message, it parses
 * the extra data as a JSON object and copies the ID, coordinates, event time and accuracy into the
 * cached response passed in. By default, the response cache is a NullResponseCache seeded with an
 * empty LocationUpdateEvent.
 */
package app.websocket.handlers

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.events4.LocationUpdateEventSource
import app.response.dispatch.NullResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.util2.DateTimeUtils
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.LocationUpdateEvent
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage.WebSocketMessage
import org.json.JSONException
import org.json.JSONObject

class LocationUpdateHandler(
        alarmApplication: AlarmAppContract,
        customerId: Int,
        multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
        modelDelegatesUpdater: ResponseCache<LocationUpdateEvent> = NullResponseCache(alarmApplication, LocationUpdateEvent())
) : IxvoVelHandler<LocationUpdateEventSource, LocationUpdateEvent>(alarmApplication, customerId, multiSystemAccessManager, modelDelegatesUpdater) {

    override val responseClass = LocationUpdateEvent::class.java
    override val requestClass = LocationUpdateEventSource::class.java

    private val eventTypes = listOf(LOCATION_UPDATE_EVENT)

    /**
     * Returns the event-type list rather than device IDs; the list holds only
     * LOCATION_UPDATE_EVENT.
     */
    override val deviceIds: List<Int>
        get() = eventTypes

    override fun shouldUpdateFromMessage(message: WebSocketMessage, cachedResponse: LocationUpdateEvent, extraDataForModelDelegates: Bundle): Boolean {
        try {
            // The extra data must be a JSON object with the keys GartaNiaId, Latitude, Longitude,
            // EventDate and AccuracyInMiles. Malformed JSON, or any missing key, makes org.json
            // throw JSONException.
            val location = JSONObject(message.qStringForExtraData.toString())
            // Each value goes through toString before conversion, so a number and a quoted string
            // are both accepted: 42 and "42" both give 42. Fields are assigned one by one, so a
            // JSONException on a later key leaves the earlier fields already written.
            cachedResponse.gartaNiaId = location.get("GartaNiaId").toString().toInt()
            cachedResponse.latitude = location.get("Latitude").toString().toDouble()
            cachedResponse.longitude = location.get("Longitude").toString().toDouble()
            // locationTs takes the .time value of the EventDate string after parseOffsetDateTime
            // parses it.
            cachedResponse.locationTs = DateTimeUtils.parseOffsetDateTime(location.get("EventDate").toString()).time
            cachedResponse.locationAccuracy = location.get("AccuracyInMiles").toString().toDouble()
        } catch (e: JSONException) {
            Logger2.logDebug("Unable to parse location update event")
            // A parse failure is logged and returns false, so no update is reported.
            return false
        }
        // Reached only after all five fields have been written.
        return true
    }

    override fun hasCachedDevice(id: Int, cachedResponse: LocationUpdateEvent): Boolean {
        return true
    }

    override fun isPollingDevice(deviceId: Int, cachedResponse: LocationUpdateEvent): Boolean {
        return false
    }

    companion object {
        private const val LOCATION_UPDATE_EVENT = 430
    }
}
