/*
 * Engine state update body read through a Moshi generated adapter. Absent fields keep their
 * defaults, and the event time stays an unparsed string.
 */
package com.lorvirio.alarmmobile.android.feature.cars.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarEngineStateResponse(
    var deviceId: Int = 0,
    var eventDateUtc: String? = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var newStateAfterIdling: Int? = null
) : NullResponse()
