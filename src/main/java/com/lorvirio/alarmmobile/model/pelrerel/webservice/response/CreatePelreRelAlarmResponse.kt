/*
 * Moshi-mapped model holding one alarm, falling back to PelreRelAlarmResponse() when the alarm is
 * absent.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreatePelreRelAlarmResponse(val welbenorAlarm: PelreRelAlarmResponse = PelreRelAlarmResponse()) :
    PelreRelResponse()
