/*
 * Holds one bar graph entry read through Moshi; the start label and actual value are required,
 * while the historical value and OnlyFirstWeek may be null.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarGraphCoupling(
    @Json(name = "TimeFrameStart") var timeFrameStart: String,
    @Json(name = "ActualDatum") var data: Int,
    @Json(name = "HistoricalDatum") var historicalData: Int?,
    @Json(name = "OnlyFirstWeek")var onlyFirstWeek: OnlyFirstWeek?,
)
