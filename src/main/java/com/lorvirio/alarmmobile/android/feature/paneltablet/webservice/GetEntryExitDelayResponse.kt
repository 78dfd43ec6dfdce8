/*
 * A Moshi-generated model for a web service reply that carries entry and exit delays, each with a
 * stay variant. Any field missing from the JSON takes its default of 0.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetEntryExitDelayResponse(
    @Json(name = "EntryDelay1") val entryDelay1: Long = 0,
    @Json(name = "EntryDelay2") val entryDelay2: Long = 0,
    @Json(name = "ExitDelay") val exitDelay: Long = 0,
    @Json(name = "EntryDelay1Stay") val entryDelay1Stay: Long = 0,
    @Json(name = "EntryDelay2Stay") val entryDelay2Stay: Long = 0,
    @Json(name = "ExitDelayStay") val exitDelayStay: Long = 0) : BaseMwsResponse() {
}
