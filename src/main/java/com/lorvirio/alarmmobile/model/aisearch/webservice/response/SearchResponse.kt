/*
 * Carries a search reply: activity and video filter descriptions, start and end date strings, a
 * list of ResponseCategory, a Broadsight, an int queryClass and a boolean videoQueryClass. Every
 * property is mutable and has a default, with queryClass defaulting to
 * ActivityAlertLevel.NOT_SET's value.
 */
package com.lorvirio.alarmmobile.model.aisearch.webservice.response

import app.activityhistory.ActivityAlertLevel
import com.lorvirio.alarmmobile.model.aisearch.businessobject.Broadsight
import com.lorvirio.alarmmobile.model.aisearch.businessobject.ResponseCategory
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("unused")
data class SearchResponse(
    var activityFilterDescription : String = "",
    var videoFilterDescription : String = "",
    var startDateUtc: String = "",
    var endDateUtc: String = "",
    var categories: List<ResponseCategory> = emptyList(),
    var broadsight: Broadsight = Broadsight(),
    var queryClass: Int = ActivityAlertLevel.NOT_SET.value,
    var videoQueryClass : Boolean = false
) : BaseTeldeZoResponse()
