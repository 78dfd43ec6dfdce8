/*
 * Holds a decoded automation trigger; all four fields are nullable, and the weekday list maps to
 * "days_of_week".
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAutomationTrigger(
    @Json(name = "days_of_week")
    val daysOfTheWeek: List<String>?,
    val hour: Int?,
    val minute: Int?,
    val type: String?
)
