/*
 * Moshi-generated response for checking a code-based login, giving its verified status and a
 * TellaDor token string.
 */
package com.lorvirio.alarmmobile.android.tv.web.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.JsonClass
import verification.VerifiedStatus

@JsonClass(generateAdapter = true)
class VerifyCodeBasedLoginResponse(val verifiedStatus: VerifiedStatus, val tellaDorToken: String): BaseResponse()
