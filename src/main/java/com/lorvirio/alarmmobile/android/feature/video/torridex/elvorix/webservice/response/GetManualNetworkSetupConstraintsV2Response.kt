/*
 * Carries manual network setup rules as a Moshi-decoded response: the characters barred from an
 * SSID or password, and a default encryption type code.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.model4.WifiSecurity

/**
 * The JSON list becomes a Set<Char>, so repeated characters collapse into one. An absent type
 * falls back to WifiSecurity.WPA2.value.
 */
@JsonClass(generateAdapter = true)
data class GetManualNetworkSetupConstraintsV2Response(
    @Json(name = "DisallowedSsidOrPasswordCharactersList")
    val disallowedSsidOrPasswordCharactersSet: Set<Char> = emptySet(),

    @Json(name = "DefaultManualEncryptionType")
    val defaultManualEncryptionType: Int = WifiSecurity.WPA2.value
) : BaseMwsResponse()
