/*
 * Holds the recommended items from the service response, empty by default; shouldShowTopRecCard is
 * @Transient, so the JSON adapter never reads or writes it and parsing leaves it false.
 */
package com.lorvirio.alarmmobile.model.galnolor.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.lorvirio.alarmmobile.model.galnolor.business.RecommendedItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetGalnoLorCardInfoResponse(
    @Json(name = "recommendedItems") val recommendedItems: List<RecommendedItem> = listOf(),
    @Transient val shouldShowTopRecCard: Boolean = false
) : BaseTeldeZoResponse()
