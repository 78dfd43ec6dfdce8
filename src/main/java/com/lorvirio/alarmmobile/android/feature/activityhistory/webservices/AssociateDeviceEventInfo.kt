package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.eventhistory.model.EventHistoryCapabilities

/**
 * The properties are mutable and implement EventHistoryCapabilities. Any key missing from the JSON
 * leaves false.
 */
@JsonClass(generateAdapter = true)
data class AssociateDeviceEventInfo(

    @Json(name = "IsEligibleToBeLinked")
    override var isEligibleToBeLinked: Boolean = false,

    @Json(name = "CanBeInformedByVideo")
    override var canBeInformedByVideo: Boolean = false,

    @Json(name = "IsGeneratedByVideoDevice")
    override var isGeneratedByVideoDevice: Boolean = false

): EventHistoryCapabilities
