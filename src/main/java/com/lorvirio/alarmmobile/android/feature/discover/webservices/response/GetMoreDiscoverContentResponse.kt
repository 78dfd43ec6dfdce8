/*
 * Moshi response carrying one more Discover article group on top of the shared base response
 * fields. If the group is absent, a default-constructed item takes its place.
 */
package com.lorvirio.alarmmobile.android.feature.discover.webservices.response

import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class GetMoreDiscoverContentResponse(
    var articleGroupItem: DiscoverArticleGroupItem = DiscoverArticleGroupItem()
) : BaseTeldeZoResponse()
