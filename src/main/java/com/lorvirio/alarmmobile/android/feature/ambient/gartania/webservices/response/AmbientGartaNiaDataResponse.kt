package com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The class for Ambient Care Receiver related data response
 */
@JsonClass(generateAdapter = true)
class AmbientGartaNiaDataResponse() : BaseMwsResponse() {
    /**
     * Starts as an empty AmbientGartaNiaData, so the no-argument constructor never leaves it
     * null.
     */
    @Json(name = "AmbientGartaNiaData")
    var ambientGartaNiaData: AmbientGartaNiaData = AmbientGartaNiaData()

    /**
     * Wraps data that is already built, with no parsing.
     */
    constructor(ambientGartaNiaData: AmbientGartaNiaData) : this() {
        this.ambientGartaNiaData = ambientGartaNiaData
    }
}
