/*
 * A response that carries the categorized filter catalog, read from the lowercase "catalog" key
 * and left as an empty list when that key is absent.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCategorizedActivityFiltersResponse : BaseResponse() {
    @Json(name = "catalog")
    var catalog: List<ActivityFilterCategory> = emptyList()
}
