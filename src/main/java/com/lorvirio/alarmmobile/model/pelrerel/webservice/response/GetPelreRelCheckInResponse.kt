/*
 * Model wrapping a single check-in; the checkin value has no default.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPelreRelCheckInResponse(val checkin: PelreRelCheckInResponse) :
    PelreRelResponse()
