/*
 * Holds a device's raw state. Its payload is decoded into a local protobuf message on every access
 * to bSSID or panID, and the two connection checks reduce to whether those lookups find a value.
 */
package ai.nami.sdk.data.model

import ai.nami.android.protobuf.NamiAndroidProtobuf
import android.util.Base64
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nami.localmsgs.v1.Localmsgs

@JsonClass(generateAdapter = true)
data class DeviceStateRemote(
    @Json(name = "payload") val payload: String? = null,
    @Json(name = "seq_time") val seqTime: Long? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
) {

    // The payload is a Base64-encoded protobuf local message.
    private fun localMessage(): Localmsgs.Message =
        NamiAndroidProtobuf.parsePelleVoMessage(Base64.decode(payload, Base64.DEFAULT))

    val bSSID: ByteArray?
        get() = payload?.let {
            // Takes the first endpoint whose Wi-Fi info serializes to non-empty bytes. If none is
            // found, the getter returns null, which isConnectedToWifi reads as not connected.
            val wifiInfo = localMessage()?.gettable?.endpointsList?.firstOrNull {
                it.wifiInfo?.toByteArray()?.isNotEmpty() == true
            }?.wifiInfo ?: return null
            wifiInfo?.bssid?.toByteArray()
        }

    val panID: Int?
        get() = payload?.let {
            // A PAN id of zero counts as absent, so only an endpoint with a non-zero id is taken.
            localMessage()?.gettable?.endpointsList?.firstOrNull {
                it?.threadNetworkInfo?.panId != null && it?.threadNetworkInfo?.panId != 0
            }?.threadNetworkInfo?.panId
        }


    fun isConnectedToThread(): Boolean {
        return panID != null
    }

    fun isConnectedToWifi(): Boolean {
        return bSSID != null
    }
}
