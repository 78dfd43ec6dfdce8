/*
 * Moshi response body holding the Discover dashboard's article groups on top of the shared base
 * response fields; a missing list falls back to empty.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.response

import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDiscoverDashboardResponse(
    var articleGroupList: List<DiscoverArticleGroupItem> = ArrayList()
) : BaseTeldeZoResponse()
