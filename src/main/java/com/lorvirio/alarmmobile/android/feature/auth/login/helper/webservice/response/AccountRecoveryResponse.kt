/*
 * Moshi-generated model for an account recovery reply, adding the JSON "ResultCode" integer to the
 * shared base response fields.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountRecoveryResponse : BaseResponse() {
    @Json(name = "ResultCode")
    var resultCode: Int = 0
}
