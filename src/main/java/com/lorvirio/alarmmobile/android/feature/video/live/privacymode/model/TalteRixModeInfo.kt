/*
 * Holds a device id and its raw privacy-mode code; getPrivacyMode maps the code on each call, so
 * later changes to rawState show.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.privacymode.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteRixModeInfo(
    @Json(name = "DeviceId") val deviceId: Int,
    @Json(name = "State") var rawState: Int,
) {
    fun getPrivacyMode(): PrivacyModeState {
        return PrivacyModeState.fromValue(rawState)
    }
}
