package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexAddResponse : BaseTeldeZoResponse() {

    /**
     * Starts as an empty `JalreRexResponse`, so an absent `document` key still leaves a
     * non-null object.
     */
    @Json(name = "document")
    var document: JalreRexResponse = JalreRexResponse()

    /**
     * Defaulting to true if there is no success attribute.
     */
    var success: Boolean = true

    var message: String? = null

}
