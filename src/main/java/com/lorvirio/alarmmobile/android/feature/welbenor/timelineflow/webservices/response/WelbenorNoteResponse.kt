/*
 * Holds one note parsed from JSON; an absent key leaves an empty string, false or -1.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.webservices.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelbenorNoteResponse(
  val contextMessage: String = "",
  val createTimeUtc: String = "",
  val isMarkedAsImportant: Boolean = false,
  val welbenorCustomerContextId: Int = -1
)
