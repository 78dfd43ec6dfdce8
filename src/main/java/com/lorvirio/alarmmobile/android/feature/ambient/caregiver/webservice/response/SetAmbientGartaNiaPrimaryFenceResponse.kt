/*
 * Adds nothing to GetAmbientGartaNiaFenceListResponse, so this reply parses primaryFenceId and
 * fences exactly like a fence list.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class SetAmbientGartaNiaPrimaryFenceResponse : GetAmbientGartaNiaFenceListResponse()
