/*
 * Feature-access flags for this area; neither boolean has a default, so JSON must supply both.
 */
package com.lorvirio.alarmmobile.model.pelrerel.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPelreRelAccessResponse(
    val hasFeatureAccess: Boolean,
    val isFlexibleProfilesEnabled: Boolean
) : BaseTeldeZoResponse()
