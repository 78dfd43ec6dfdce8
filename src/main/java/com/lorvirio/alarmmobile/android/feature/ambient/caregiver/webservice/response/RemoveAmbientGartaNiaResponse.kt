/*
 * Adds no fields to BaseMwsResponse, so this reply parses only the inherited ones through the
 * generated Moshi adapter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class RemoveAmbientGartaNiaResponse : BaseMwsResponse()
