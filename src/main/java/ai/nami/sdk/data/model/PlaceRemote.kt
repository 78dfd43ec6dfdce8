/*
 * Describes one place as it appears in remote JSON, with each @Json name mapping a snake_case
 * field onto a property. Most properties have defaults of an empty string, zero or an empty
 * UsageLimits; zones, entryDelay and exitDelay have none, so callers constructing it directly must
 * supply them.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi codegen builds the adapter for this class instead of using
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class PlaceRemote(
    @Json(name = "urn") val urn: String = "",
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon_id") val iconId: Int = 0,
    @Json(name = "theme_id") val themeId: Int = 0,
    @Json(name = "property_type_id") val propertyTypeId: Int = 0,
    @Json(name = "property_elevation_id") val propertyElevationId: Int = 0,
    @Json(name = "property_avg_floor_area_id") val propertyAvgFloorAreaId: Int = 0,
    @Json(name = "created_at") val createdAt: String = "",
    @Json(name = "updated_at") val updatedAt: String = "",
    @Json(name = "time_zone") val timeZone: String = "",
    @Json(name = "pet_type_id") val petType: Int? = 0,
    @Json(name = "usage_limits") val usageLimits: UsageLimits = UsageLimits(),
    @Json(name = "zones") val zones: List<ZoneRemote>,
    @Json(name = "entry_delay_secs") val entryDelay: Int?,
    @Json(name = "exit_delay_secs") val exitDelay: Int?,
)
