package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * Declares no fields of its own; only the inherited PelreRelResponse content is parsed.
 */
@JsonClass(generateAdapter = true)
class VerifyWelbenorAlarmPinResponse : PelreRelResponse()
