/*
 * Holds the activity level for the daily summary card, either at its low default or copied from a
 * dashboard response.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.webservice.response

import activity.ActivityLevel
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class GetDailySummaryActivityLevelResponse : BaseMwsResponse {
    var activityLevel: ActivityLevel = ActivityLevel.ACTIVITY_LOW

    constructor() : super()

    constructor(response: GetDashboardResponse) : this() {
        // Falls back to low when the dashboard response yields null, so activityLevel is never
        // null.
        activityLevel = response.getAlarmSystem() ?: ActivityLevel.ACTIVITY_LOW
    }
}
