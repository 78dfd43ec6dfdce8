/*
 * Moshi-generated model of the redirect URL reply that maps the "RedirectUrl" and "ShowPassword"
 * JSON fields, which default to an empty string and false when absent.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSsoRedirectUrlResponse(
    @Json(name = "RedirectUrl")
    val redirectUrl: String = "",
    @Json(name = "ShowPassword")
    val showPassword: Boolean = false
) : BaseMwsResponse() {

    fun shouldCacheResponse(): Boolean {
        return false
    }
}
