/*
 * JSON model with device name, challenge, sig and certificate strings, each empty by default, plus
 * an intent that defaults to "pairing". The Json names are the keys used on the wire.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DevicePairingRequest(
    @Json(name = "device_name") val deviceName: String = "",
    @Json(name = "challenge") val cloudChallenge: String = "",
    @Json(name = "sig") val deviceSig: String = "",
    @Json(name = "certificate") val deviceCertificate: String = "",
    @Json(name = "intent") val intent: String = "pairing",
)
