/*
 * Wraps the snapshot list read from the "SnapshotItems" key; because the list has no default,
 * Moshi's generated adapter fails when that key is absent or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.SnapshotItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GetSnapshotsByOVReadyEventsResponse(
    @Json(name = "SnapshotItems")
    val snapshotItems: List<SnapshotItem>
) : BaseMwsResponse()
