/*
 * Adds no members to BaseCommandResponse and has its Moshi adapter generated from the annotation.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TurnLightsOnOffWithDimmingResponse : BaseCommandResponse()
