/*
 * Tracking update body read by a Moshi generated adapter. It carries only the device id.
 */
package com.lorvirio.alarmmobile.android.feature.cars.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarTrackingUpdateResponse(
    var deviceId: Int = 0
) : NullResponse()
