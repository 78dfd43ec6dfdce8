/*
 * Models one document entry: its id, an optional description and an integer expiration status,
 * each keeping its initial value when its key is missing.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JalreRexResponse {

    @Json(name = "documentId")
    var documentId: String = ""

    @Json(name = "description")
    var description: String? = null

    @Json(name = "expirationStatus")
    var expirationStatus: Int = 0

}
