package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAlarmResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * The default value lets Moshi's generated adapter build the object when welbenorAlarm is absent
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
class CancelWelbenorAlarmResponse(val welbenorAlarm: PelreRelAlarmResponse = PelreRelAlarmResponse()) :
    PelreRelResponse()
