/*
 * Declares no fields of its own, so a parsed reply carries only what BaseMwsResponse defines, read
 * through a Moshi-generated adapter.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class DeleteTalsaRenProfilePhotoResponse : BaseMwsResponse()
