/*
 * Models the web-service reply holding a list of stream preload strategy property items, which
 * Moshi's generated adapter fills from the JSON key StreamPreloadStrategyPropertiesList; the class
 * extends BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.video.preloading.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.preloading.businessobject.StreamPreloadStrategyPropertiesItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetStreamPreloadPropertiesResponse(
    @Json(name = "StreamPreloadStrategyPropertiesList") val streamPreloadStrategyPropertiesList: List<StreamPreloadStrategyPropertiesItem>
) : BaseMwsResponse()
