package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * Declares no fields of its own, so all parsed data comes from PelreRelResponse.
 */
@JsonClass(generateAdapter = true)
class VerifyOTPResponse : PelreRelResponse()
