/*
 * Moshi-deserialized SSO reply carrying a redirect URL and a ShowPassword flag; missing fields
 * default to an empty string and false.
 */
package com.lorvirio.alarmmobile.android.feature.login.sso.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetSsoRedirectUrlResponse (@Json(name = "RedirectUrl") val redirectUrl: String = "",
                                 @Json(name = "ShowPassword") val showPassword: Boolean = false) : BaseMwsResponse() {

    fun requiresValidation(): Boolean {
        return false
    }
}
