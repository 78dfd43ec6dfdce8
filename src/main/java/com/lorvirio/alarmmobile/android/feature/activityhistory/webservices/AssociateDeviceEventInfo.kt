/*
 * Holds three mutable booleans read from JSON, each defaulting to false, and reports them through
 * EventHistoryCapabilities, with each method returning one field unchanged.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.eventhistory.model.EventHistoryCapabilities

@JsonClass(generateAdapter = true)
data class AssociateDeviceEventInfo(

    @Json(name = "IsEligibleToBeLinked")
    var isEligibleToBeLinked: Boolean = false,

    @Json(name = "CanBeInformedByVideo")
    var canBeInformedByVideo: Boolean = false,

    @Json(name = "IsGeneratedByVideoDevice")
    var isGeneratedByVideoDevice: Boolean = false

): EventHistoryCapabilities {

    /**
     * Because the fields are var, later changes to them change what these methods report.
     */
    override fun canDelete(): Boolean = isEligibleToBeLinked

    override fun canShare(): Boolean = canBeInformedByVideo

    override fun canSave(): Boolean = isGeneratedByVideoDevice
}
