/*
 * Describes one check-in as returned by the service; the JSON key checkinId maps onto checkInId,
 * and only description and status have defaults.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PelreRelCheckInResponse(
        @Json(name = "checkinId") val checkInId : Int,
        val description : String = "",
        var status : Int = 0,
        val includeEmergencyContacts : Boolean,
        val scheduledDateTime : String,
        val responseDueBy : String
)
