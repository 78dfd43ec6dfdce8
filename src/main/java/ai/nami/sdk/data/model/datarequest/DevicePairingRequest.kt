/*
 * Pairing request body: an optional device name, plus challenge, signature and certificate strings
 * that default to empty, and an intent that defaults to "pairing".
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicePairingRequest(
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "challenge") val cloudChallenge: String = "",
    @Json(name = "sig") val deviceSig: String = "",
    @Json(name = "certificate") val deviceCertificate: String = "",
    @Json(name = "intent") val intent: String = "pairing",
)
