/*
 * Plain data holder for one summary entry: item kind, event type id, timestamp, author name,
 * author initials and description, each mapped to a capitalized JSON key.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import app.events.model.ActionKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorviRelSummaryItem(
    @Json(name = "ItemType")
    var itemType: Int = ActionKind.ACTION.value,
    @Json(name = "EventTypeId")
    var eventTypeId: Int = -1,
    @Json(name = "Timestamp")
    var timestamp: String = "",
    @Json(name = "AuthorName")
    var authorName: String = "",
    @Json(name = "AuthorInitials")
    var authorInitials: String = "",
    @Json(name = "Description")
    var description: String = ""
)
