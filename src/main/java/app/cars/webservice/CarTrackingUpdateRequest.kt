/*
 * Names an EventHandlerBase specialization for CarTrackingUpdateResponse, adding no members of its
 * own.
 */
package app.cars.webservice

import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarTrackingUpdateResponse
import eventhandler.EventHandlerBase

class CarTrackingUpdateRequest : EventHandlerBase<CarTrackingUpdateResponse>()
