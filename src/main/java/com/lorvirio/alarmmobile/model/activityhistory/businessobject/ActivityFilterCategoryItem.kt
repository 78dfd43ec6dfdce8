/*
 * Moshi-adapted JSON model for one filter category: a type string, a name, nested subsection items
 * and an icon code.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import alarm.icons.NotificationIcon
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityFilterCategoryItem(
    @Json(name = "CategoryType") val categoryType: String = "",
    @Json(name = "Name") val name: String,
    @Json(name = "Subsections") val subsections: List<ActivityFilterSubsectionItem> = listOf(),
    @Json(name = "IconEnum") val iconEnum: Int = NotificationIcon.NOT_SET.value)
