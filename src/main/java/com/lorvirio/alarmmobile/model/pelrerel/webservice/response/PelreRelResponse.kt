package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

/**
 * Open so responses such as UpdatePelreRelDeviceLocationsResponse can extend it. Both fields
 * default to empty strings.
 */
@JsonClass(generateAdapter = true)
open class PelreRelResponse(val statusMessage: String = "", val id: String = ""): BaseTeldeZoResponse()
