/*
 * Response model for alarm assessment info, read from JSON under the AlarmAssessmentInfo key or
 * built from a dashboard response by reusing its assessment and session fields.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAlarmAssessmentInfoResponse(
    @Json(name = "AlarmAssessmentInfo")
    var alarmAssessmentInfo: AlarmAssessmentInfo? = AlarmAssessmentInfo()
) : BaseMwsResponse() {

    constructor(
        getDashboardResponse: GetDashboardResponse
    ) : this(
        getDashboardResponse.alarmAssessment
    ) {
        // Login and token status are not parameters of the primary constructor, so this
        // constructor copies them from the dashboard response after delegating.
        didSeamlesslyLogin = getDashboardResponse.didSeamlesslyLogin
        tokenStatus = getDashboardResponse.tokenStatus
        alarmAssessmentInfo = getDashboardResponse.alarmAssessment
    }
}
