/*
 * Turns car engine socket messages into engine state and location changes on the matching car in
 * the cached cars list. shouldUpdateFromMessage first copies the device id and event time onto the
 * cached response and parses the extra-data query string for an optional "es" state and "la"/"lo"
 * coordinates. applyEngineState then looks up the car and compares times, and only after that
 * writes the state through updateCarState and the location through updateCarLocation. The cached
 * response carries these values between the steps, so its fields must be filled before
 * applyEngineState runs. The injected polling manager decides which devices count as polling.
 */
package app.websocket.handlers

import android.os.Bundle
import app.car.PowerState
import app.cars.webservice.CarEngineStateRequest
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.manager.UberPollingManager
import app.response.dispatch.NullResponseCache
import app.response.dispatch.ResponseCache
import app.ixvovel.IxvoVelHandler
import app.util4.DateUtils2
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarEngineStateResponse
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.GetCarsListResponse
import com.lorvirio.alarmmobile.core.websocket.helpers.SocketMessage
import java.util.Date

class CarEngineStateSocketHandler(alarmApplication: AlarmAppContract,
                                  customerId: Int,
                                  multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
                                  modelDelegatesUpdater: ResponseCache<CarEngineStateResponse> =
                                      NullResponseCache(alarmApplication,
                                                        CarEngineStateResponse()),
                                  private val uberPollingManager: UberPollingManager = ShadeRepositoryFacade()
) : IxvoVelHandler<CarEngineStateRequest, CarEngineStateResponse>(alarmApplication,
                                                                      customerId,
                                                                      multiSystemAccessManager,
                                                                      modelDelegatesUpdater) {

    override val responseClass: Class<CarEngineStateResponse> get() {
        return CarEngineStateResponse::class.java
    }

    override val requestClass: Class<CarEngineStateRequest> get() {
        return CarEngineStateRequest::class.java
    }

    /**
     * Each value here has a branch in toEngineState, which matches it against message.eventType.
     */
    override val deviceIds: List<Int> get() {
        return listOf(15,
                      701,
                      702,
                      0)
    }

    override fun shouldUpdateFromMessage(message: SocketMessage.WebSocketMessage,
                                      cachedResponse: CarEngineStateResponse,
                                      extraDataForModelDelegates: Bundle): Boolean {
        // deviceId and eventDateUtc are written before any check, so they change on the cached
        // response even when the method ends up returning false.
        cachedResponse.deviceId = message.deviceId
        cachedResponse.eventDateUtc = message.eventDateUtc
        val queryParams = StringUtils.parseQueryParams(message.qStringForExtraData.toString())

        // The extra data may carry an engine state
        val extraDataEngineState = queryParams["es"]
        // A missing or non-numeric "es" value leaves no stored state.
        cachedResponse.newStateAfterIdling = null
        if (extraDataEngineState != null) {
            val engineStateValue = extraDataEngineState.toIntOrNull()
            if (engineStateValue != null) {
                cachedResponse.newStateAfterIdling = engineStateValue.toInt()
            }
        }

        // Coordinates are kept only when both parse as numbers; otherwise both become 0.0, which
        // updateCarLocation treats as no location. For example, la=12.5 with no lo stores 0.0,
        // 0.0.
        val latitude = queryParams["la"]?.toDoubleOrNull()
        val longitude = queryParams["lo"]?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            cachedResponse.latitude = latitude
            cachedResponse.longitude = longitude
        } else {
            cachedResponse.latitude = 0.0
            cachedResponse.longitude = 0.0
        }
        // The result is that of applyEngineState, so it is true only when a matching car accepted
        // a new engine state.
        return applyEngineState(message, cachedResponse)
    }

    /**
     * Returns true only when the cached cars list has a car whose id equals the response's
     * deviceId, the event is strictly later than that car's engineStatusDate, and toEngineState
     * yields a state. A missing list, an unknown car, an equal or older time, or an unmapped event
     * all leave the car untouched.
     */
    private fun applyEngineState(message: SocketMessage.WebSocketMessage,
                                 cachedSocketResponse: CarEngineStateResponse): Boolean {
        var success = false
        val carsResponse: GetCarsListResponse? = networkInterface.getCachedResponse(GetCarsListResponse::class.java)
        carsResponse?.cars?.find { it.id == cachedSocketResponse.deviceId }?.let { car ->
            // Check event was generated after latest known engine status update
            val parsedEventDate = DateUtils2.parseGmtXmlDate(cachedSocketResponse.eventDateUtc)
            // The strict comparison drops repeats: an event with the same time as engineStatusDate
            // is ignored, while one a second later is applied and then becomes the new
            // engineStatusDate.
            if (car.engineStatusDate < parsedEventDate) {
                val updatedEngineState = toEngineState(message, cachedSocketResponse)
                if (updatedEngineState != null) {
                    updateCarState(car, updatedEngineState, parsedEventDate)
                    // Location is updated only together with a newly applied engine state, never
                    // on its own.
                    updateCarLocation(car, cachedSocketResponse)
                    success = true
                }
            }
        }
        return success
    }

    private fun updateCarState(car: CarItem,
                               newEngineState: PowerState,
                               parsedEventDate: Date) {
        car.engineState = newEngineState
        car.engineStatusDate = parsedEventDate
    }

    /**
     * Coordinates of 0.0 and 0.0 mean none were sent, so the location stays as it was, and a car
     * without lastKnownLocation is also left unchanged. The heading is set to 0.0 because no
     * heading is read from this message, and locationDate keeps its old value when the event time
     * is null.
     */
    private fun updateCarLocation(car: CarItem,
                                  cachedSocketResponse: CarEngineStateResponse) {
        if (cachedSocketResponse.latitude != 0.0 || cachedSocketResponse.longitude != 0.0) {
            car.lastKnownLocation?.let {
                val eventDate = cachedSocketResponse.eventDateUtc
                if (eventDate != null) {
                    it.locationDate = eventDate
                }
                it.latitude = cachedSocketResponse.latitude
                it.longitude = cachedSocketResponse.longitude
                it.heading = 0.0
            }
        }
    }

    /**
     * Event 702 has no fixed state. It converts the "es" value saved in newStateAfterIdling
     * through PowerState.fromValue and gives null when none was sent, so applyEngineState reports
     * no update; unlisted event types also give null.
     */
    private fun toEngineState(message: SocketMessage.WebSocketMessage,
                              cachedSocketResponse: CarEngineStateResponse): PowerState? {

        return when (message.eventType) {
            15 -> PowerState.ON
            701 -> PowerState.IDLE
            0 -> PowerState.OFF
            702 -> cachedSocketResponse.newStateAfterIdling?.let { PowerState.fromValue(it) }
            else -> null
        }
    }

    /**
     * A device counts as cached only when the cached cars list exists and holds a car with this
     * id.
     */
    override fun hasCachedDevice(id: Int, cachedResponse: CarEngineStateResponse): Boolean {
        val carsResponse: GetCarsListResponse? = networkInterface.getCachedResponse(GetCarsListResponse::class.java)
        return carsResponse?.cars?.any { car -> car.id == id } ?: false
    }

    /**
     * True when the polling manager's sensor ids include this device.
     */
    override fun isPollingDevice(deviceId: Int, cachedResponse: CarEngineStateResponse): Boolean {
        return uberPollingManager.getSensorIds().contains(deviceId)
    }

    companion object
}
