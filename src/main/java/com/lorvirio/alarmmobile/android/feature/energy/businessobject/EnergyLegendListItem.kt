/*
 * Energy meter legend entry mapped from the JSON keys ID, StartDate, EndDate, LegendText and
 * Color; every field has a default, so any key may be absent.
 */
package com.lorvirio.alarmmobile.android.feature.energy.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnergyLegendListItem(
    @Json(name = "ID") var meterId: Int = 0,
    @Json(name = "StartDate") var startTime: String? = null,
    @Json(name = "EndDate") var stopTime: String? = null,
    @Json(name = "LegendText") var text: String? = null,
    @Json(name = "Color") var color: String? = null
) {
    /**
     * Yields just the legend text, or an empty string when it is null.
     */
    override fun toString(): String {
        return text ?: ""
    }
}
