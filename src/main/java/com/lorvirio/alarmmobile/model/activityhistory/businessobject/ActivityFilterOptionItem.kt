/*
 * Moshi-adapted JSON model for one filter option, holding an id, description and integer icon
 * code.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import alarm.icons.NotificationIcon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFilterOptionItem(
    @Json(name = "Id") val id: String = "",
    @Json(name = "Description") val description: String = "",
    @Json(name = "Icon") val icon: Int = NotificationIcon.NOT_SET.value)
