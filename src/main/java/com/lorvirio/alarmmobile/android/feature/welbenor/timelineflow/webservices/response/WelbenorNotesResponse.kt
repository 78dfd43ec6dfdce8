package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only welbenorNotes has a default, so a missing welbenorContextMessages key gives an empty
 * list.
 */
@JsonClass(generateAdapter = true)
public data class WelbenorNotesResponse(
  @Json(name = "welbenorContextMessages")
  public val welbenorNotes: List<WelbenorNoteResponse> = emptyList(),
  public val totalRecords: Int,
  public var nextOffset: Int,
  public val remainingRecords: Int
)
