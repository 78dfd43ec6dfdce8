/*
 * Holds a filter id and an optional description read from JSON; absent keys give 0 and null.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventFilterItem(

    @Json(name = "EventFilterId")
    val eventFilterId: Int = 0,

    @Json(name = "EventFilterDescription")
    val eventFilterDescription: String? = null
)
