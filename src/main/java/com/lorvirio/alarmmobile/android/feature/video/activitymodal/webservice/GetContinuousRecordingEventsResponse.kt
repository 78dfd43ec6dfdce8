package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.ContinuousRecordingEventDataModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import video.playback.ContinuousRecordingEvent

/**
 * Top level [BaseMwsResponse], wrapping list of [ContinuousRecordingEventDataModel]
 * summaries.
 */
@JsonClass(generateAdapter = true)
data class GetContinuousRecordingEventsResponse(
    @Json(name = "ContinuousRecordingEvents") val continuousRecordingEventList: List<ContinuousRecordingEventDataModel>
) : BaseMwsResponse() {

    /**
     * Returns false for every instance, regardless of how many events were parsed.
     */
    override fun isDataResponse(): Boolean = false

    /** Gets list of recording event summaries */
    fun getRecordingEventSummaries(): List<ContinuousRecordingEvent> =
        continuousRecordingEventList.map { it.toDomainModel() }
}
