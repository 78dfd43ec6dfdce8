/*
 * Moshi model for one note as the server returns it.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.webservices.response

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a missing key yields an empty string, false or -1.
 */
@JsonClass(generateAdapter = true)
data class WelbenorNoteResponse(
    val contextMessage: String = "",
    val createTimeUtc: String = "",
    val isMarkedAsImportant: Boolean = false,
    val welbenorCustomerContextId: Int = -1
)
