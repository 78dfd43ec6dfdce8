/*
 * Names an EventHandlerBase specialization for CarEngineStateResponse, adding no members of its
 * own.
 */
package app.cars.webservice

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarEngineStateResponse
import eventhandler.EventHandlerBase

class CarEngineStateRequest : EventHandlerBase<CarEngineStateResponse>()
