package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

/**
 * Declares no fields of its own, so the generated adapter reads only what PelreRelResponse
 * declares.
 */
@JsonClass(generateAdapter = true)
class ResendOTPResponse : PelreRelResponse()
