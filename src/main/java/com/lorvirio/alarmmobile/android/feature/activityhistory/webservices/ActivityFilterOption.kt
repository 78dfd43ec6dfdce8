/*
 * One filter option with an id and a description, which default to -1 and empty text when absent.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFilterOption(
    @Json(name = "Id") val id: Long = -1L,
    @Json(name = "Description") val description: String = ""
)
