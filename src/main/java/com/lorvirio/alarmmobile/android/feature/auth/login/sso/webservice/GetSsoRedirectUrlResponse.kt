package com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice

import com.lorvirio.alarmmobile.android.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing fields fall back to an empty URL and showPassword false.
 */
@JsonClass(generateAdapter = true)
class GetSsoRedirectUrlResponse(
    @Json(name = "RedirectUrl")
    val redirectUrl: String = "",
    @Json(name = "ShowPassword")
    val showPassword: Boolean = false
) : BaseResponse() {

    /**
     * This response is never cached.
     */
    fun shouldCacheResponse(): Boolean {
        return false
    }
}
