/*
 * Moshi-serialised parameter set whose every field has a default, so JSON that omits any key still
 * parses. Nested PBKDF parameters default to a freshly constructed instance.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model

import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model.PBKDFParametersResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirmwareParams(
    val initiatorRandom: String = "",
    val responderRandom: String = "",
    val responderSessionId: Int = 0,
    val pbkdfParameters: PBKDFParametersResponse = PBKDFParametersResponse(),
    val gattVersion: String = ""
)
