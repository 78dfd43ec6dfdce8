package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonClass

/**
 * A missing welbenorAlarm key yields a default PelreRelAlarmResponse, never null.
 */
@JsonClass(generateAdapter = true)
data class UpdatePelreRelDeviceLocationsResponse(val welbenorAlarm: PelreRelAlarmResponse = PelreRelAlarmResponse()): PelreRelResponse()
