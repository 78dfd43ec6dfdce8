/*
 * Moshi-deserialized login setup reply that adds an integer ResultCode to the base response,
 * defaulting to 0.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginSetupResponse : BaseMwsResponse() {
    @Json(name = "ResultCode")
    var resultCode: Int = 0
}
