package com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.webservice.model.ContinuousCameraDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Derived class of [GetContinuousCamerasResponse] that disables caching.
 */
@JsonClass(generateAdapter = true)
data class NotCachedGetContinuousCamerasResponse(
    @Json(name = "Cameras") override val cameraList: List<ContinuousCameraDataModel>
) : GetContinuousCamerasResponse(cameraList) {

    /**
     * The parent class leaves isDataResponse() as inherited; this subclass overrides it.
     */
    override fun isDataResponse(): Boolean = false
}
