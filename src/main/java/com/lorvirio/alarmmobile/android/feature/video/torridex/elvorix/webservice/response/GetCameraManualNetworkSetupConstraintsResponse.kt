/*
 * Describes the reply that lists the characters a manually entered camera SSID or password may not
 * contain, and the encryption type code to preselect.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.model4.WifiSecurity

@JsonClass(generateAdapter = true)
data class GetCameraManualNetworkSetupConstraintsResponse(
    @Json(name = "DisallowedSsidOrPasswordCharactersList")
    val disallowedSsidOrPasswordCharactersSet: Set<Char> = setOf(),

    @Json(name = "DefaultManualEncryptionType")
    val defaultManualEncryptionType: Int = WifiSecurity.WPA2.value
) : BaseResponse()
