/*
 * Holds one search category by id and name, with event type, device and user lists that fall back
 * to empty when the JSON leaves them out.
 */
package com.lorvirio.alarmmobile.model.aisearch.businessobject

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivitySearchCatalog(
    val categoryId: Int,
    val name: String,
    val eventTypes: List<ActivitySearchEventType> = emptyList(),
    val devices: List<ActivitySearchDevice> = emptyList(),
    val users: List<ActivitySearchUser> = emptyList()
)
