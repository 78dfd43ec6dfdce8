/*
 * Holds one rule card read through Moshi, with JSON keys renamed onto Kotlin properties. Chart
 * type, title, reporting state and camera are required; the rest may be null.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.businessobject

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaaRuleCard(
    @Json(name = "ruleChartType") var chartType: Int,
    @Json(name = "ruleName") var title: String,
    @Json(name = "timeStamp") var timestamp: String?,
    @Json(name = "comparisonTimeStamp") var comparisonTimestamp: String?,
    @Json(name = "devType") var deviationType: String?,
    @Json(name = "displayData") var currentValue: Int?,
    @Json(name = "GraphMax") val maxValue: Int?,
    @Json(name = "GraphAvg") val averageValue: Int?,
    @Json(name = "Thresholds") val thresholds: String?,
    @Json(name = "stateType") var dataReporting: Int,
    @Json(name = "cameras") var cameraId: Int,
) {
    /**
     * This value is computed once, at construction; because dataReporting is a var, later changes
     * to it update neither this value nor isReporting.
     */
    val isDataReportingNone: Boolean = dataReporting == 0

    /**
     * What the card mappers read: the data is reporting unless its reporting state is none.
     */
    val isReporting: Boolean
        get() = !isDataReportingNone
}
