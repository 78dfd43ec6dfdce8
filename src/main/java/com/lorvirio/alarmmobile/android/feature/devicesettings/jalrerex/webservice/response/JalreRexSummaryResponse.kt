/*
 * Maps a document summary reply: a success flag plus total and expired document counts.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexSummaryResponse : BaseTeldeZoResponse() {

    /**
     * Defaulting to true if there is no success attribute.
     */
    var success: Boolean = true

    /**
     * Both counts default to 0, so a missing key reads the same as zero documents.
     */
    @Json(name = "expiredDocumentCount")
    var expiredDocumentCount: Int = 0

    @Json(name = "documentCount")
    var documentCount: Int = 0

}
