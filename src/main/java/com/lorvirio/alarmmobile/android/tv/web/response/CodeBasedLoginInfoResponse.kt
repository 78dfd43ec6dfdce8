/*
 * Moshi-generated response for a code-based login, with the verification code, verification URL
 * and expiration date as strings.
 */
package com.lorvirio.alarmmobile.android.tv.web.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CodeBasedLoginInfoResponse(
    val verificationCode: String,
    val verificationUrl: String,
    val expirationDate: String
) : BaseResponse()
