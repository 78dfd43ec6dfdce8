/*
 * Moshi model for a page of notes and its paging counters.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the note list has a default, so Moshi's generated adapter fails when any counter is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class WelbenorNotesResponse(
    @Json(name = "welbenorContextMessages")
    val welbenorNotes: List<WelbenorNoteResponse> = emptyList(),
    val totalRecords: Int,
    var nextOffset: Int,
    val remainingRecords: Int
)
