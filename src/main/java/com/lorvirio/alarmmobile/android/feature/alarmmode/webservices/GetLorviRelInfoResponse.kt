/*
 * Holds the parsed LorviRelInfo of a web service reply and decides whether its recap can be
 * offered.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ambient.data.SystemGroupStore
import recap.AlarmRecapPermission
import app.util4.StringUtils

@JsonClass(generateAdapter = true)
data class GetLorviRelInfoResponse(
    @Json(name = "LorviRelInfo") val lorviRelInfo: LorviRelInfo,
) : BaseMwsResponse() {

    /** True for the placeholder recap shown while its info is requested; not read from the response. */
    @Transient
    var isLoading: Boolean = false

    /**
     * Needs all of: AlarmRecapPermission granted, didCompletePaa false, a non-empty summaryItems
     * list and a non-empty alarmStartDateUtc; checks stop at the first failure.
     */
    fun isRecapAvailable(msaManager: SystemGroupStore): Boolean {
        return msaManager.checkPermission(AlarmRecapPermission()) &&
            !lorviRelInfo.didCompletePaa &&
            lorviRelInfo.summaryItems.isNotEmpty() &&
            !StringUtils.isNullOrEmpty(lorviRelInfo.alarmStartDateUtc)
    }
}
