/*
 * Groups the request and response shapes for a clip event history list call, each marked with
 * JsonClass so Moshi uses a dedicated adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

class ClipEventHistoryTraits {

    /**
     * command defaults to the list command string, so callers pass only params; the request
     * adapter in this package applies this default when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 1)
    data class ClipEventHistoryRequest(
        val params: RequestParams,
        val command: String = "sdm.devices.commands.ClipEventHistory.List"
    ) {
        @JsonClass(generateAdapter = true)
        @StabilityInferred(parameters = 1)
        data class RequestParams(
            val queryStartTime: String,
            val queryEndTime: String,
            val pageSize: Int,
            val manifestUrlType: String,
        )
    }

    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class ClipEventHistoryResponse(
        val results: Results
    ) {
        /**
         * eventSessions may be null, which callers must handle apart from an empty list.
         */
        @JsonClass(generateAdapter = true)
        @StabilityInferred(parameters = 0)
        data class Results(
            val eventSessions: List<EventSession>?,
            val hasMoreEvents: Boolean
        )

        /**
         * The three URL fields are mutable and start empty, so they can be filled in after an
         * instance exists.
         */
        @JsonClass(generateAdapter = true)
        @StabilityInferred(parameters = 0)
        data class EventSession(
            val eventSessionId: String,
            val startTime: String,
            val endTime: String,
            val events: List<String>,
            var previewUrl: String = "",
            var manifestUrl: String = "",
            var downloadUrl: String = "",
        )
    }
}
