package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexFilesUploadResponse : BaseTeldeZoResponse() {

    /**
     * Defaulting to true if there is no success attribute.
     */
    var success: Boolean = true

    /**
     * Null unless the reply includes a message. `success` is read separately and is not derived
     * from it.
     */
    var message: String? = null

}
