/*
 * Holds the decoded reply of the continuous recording events call, which Moshi reads from the
 * ContinuousRecordingEvents key. It turns each data model into a ContinuousRecordingEventV2,
 * keeping the same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import androidx.annotation.Keep
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.ContinuousRecordingEventV2DataModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetContinuousRecordingEventsV2Response(
    @Json(name = "ContinuousRecordingEvents")
    val continuousRecordingEventList: List<ContinuousRecordingEventV2DataModel>,
) : BaseMwsResponse() {
    /**
     * An empty list yields an empty list, and the mapping runs again on every call.
     */
    fun toContinuousRecordingEventList(): List<ContinuousRecordingEventV2> =
        continuousRecordingEventList
            .map { continuousRecordingEventV2DataModel ->
                continuousRecordingEventV2DataModel.toContinuousRecordingEvent()
            }
}
