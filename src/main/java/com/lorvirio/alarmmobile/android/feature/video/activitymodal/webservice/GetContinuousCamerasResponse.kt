/*
 * Reads the "Cameras" JSON array into data models through a Moshi-generated adapter.
 * getCameraSummaries maps each model to a ContinuousCamera, in list order, on every call. The
 * class is open, so subclasses can override cameraList.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.ContinuousCameraDataModel
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import video.playback.ContinuousCamera

/**
 * Top level [BaseMwsResponse], wrapping list of [ContinuousCameraDataModel]
 * summaries.
 */
@JsonClass(generateAdapter = true)
open class GetContinuousCamerasResponse(
    @Json(name = "Cameras") open val cameraList: List<ContinuousCameraDataModel>
) : BaseMwsResponse() {

    /** Gets list of camera summaries */
    fun getCameraSummaries(): List<ContinuousCamera> = cameraList.map { it.toContinuousCamera() }

    /**
     * Equality rests on the camera list alone. The type check accepts any
     * GetContinuousCamerasResponse, subclasses included, and compares lists through the open
     * property, so overrides take part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetContinuousCamerasResponse) return false

        if (cameraList != other.cameraList) return false

        return true
    }

    /**
     * Hashes only the field that equals compares, so equal responses share a hash code.
     */
    override fun hashCode(): Int {
        return cameraList.hashCode()
    }
}
