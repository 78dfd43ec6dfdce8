/*
 * Open Moshi-parsed command response adding a BraleRioFound flag, which stays false when the key
 * is absent.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseBraleRioResponse : BaseCommandResponse() {
    @Json(name = "BraleRioFound")
    var braleRioFound = false
}
