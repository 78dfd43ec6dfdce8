/*
 * Declares no members of its own; all of its state and behavior come from BaseMwsResponse, with a
 * Moshi-generated adapter requested.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
class DeleteGalleryItemsResponse : BaseMwsResponse()
