/*
 * Base for the activity and video event history responses, adding activity flags to
 * BaseGetEventHistoryV2Response.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetEventHistoryV2Response : BaseGetEventHistoryV2Response() {
        @Json(name = "ActivityFlags") var activityFlags: ActivityFlags? = null
}
