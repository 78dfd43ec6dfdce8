/*
 * Model holding every check-in returned, with no default for the list.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAllPelreRelCheckInResponse(val checkins: List<PelreRelCheckInResponse>) :
    PelreRelResponse()
