/*
 * Wraps the story list read from the "StoryItems" key; because the list has no default, the
 * generated adapter fails when that key is absent or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.StoryItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetStoriesResponse(
    @Json(name = "StoryItems")
    val storyItems: List<StoryItem>
) : BaseMwsResponse()
