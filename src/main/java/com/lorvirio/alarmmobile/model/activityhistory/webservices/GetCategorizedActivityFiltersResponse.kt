/*
 * Maps a categorized activity filters reply onto an object that adds a display flag and a list of
 * filter categories to the fields of the shared base response.
 */
package com.lorvirio.alarmmobile.model.activityhistory.webservices

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCategoryItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCategorizedActivityFiltersResponse : BaseMwsResponse() {
    /**
     * Matched against a key that starts lowercase; if the reply leaves it out, the flag stays
     * false.
     */
    @Json(name = "canViewOnlyShowOpenEyeEvents")
    var canViewOnlyShowOpenEyeEvents: Boolean = false

    /**
     * Stays an empty list, never null, when the reply has no catalog key.
     */
    @Json(name = "catalog")
    var catalog: List<ActivityFilterCategoryItem> = emptyList()
}
