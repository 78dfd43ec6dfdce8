/*
 * Holds an event type id and its description, with no defaults, so both must be present.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivitySearchEventType(
    val id: Int,
    val description: String
)
