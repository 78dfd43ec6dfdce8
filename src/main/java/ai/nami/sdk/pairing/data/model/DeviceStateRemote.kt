package ai.nami.sdk.pairing.data.model

import android.util.Base64
import androidx.annotation.Keep
import nami.localmsgs.v1.Localmsgs.Message as DeviceStateMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceStateRemote(
    @Json(name = "payload")
    val payload: String? = null,
    @Json(name = "seq_time")
    val seqTime: Long? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
) {

    val isConnectedToThread get() = (panID != null)

    val isConnectedToWifi get() = (BSSID != null)

    /**
     * Takes the first endpoint whose Thread PAN ID is present and nonzero, so a zero PAN ID reads
     * as not on Thread. A null payload gives null.
     */
    val panID: Int?
        get() = payload?.let {
            localMessage().gettable.endpointsList
                .find {
                    it.threadNetworkInfo?.panId != null && it.threadNetworkInfo?.panId != 0
                }?.threadNetworkInfo?.panId
        }

    /**
     * This is the MAC address of the Wi-Fi router that a device
     * is connected to.
     *
     * The BSSID is a unique identifier of a wireless access point (AP) or router that a
     * device is connected to in a Wi-Fi network. It is formatted as a 6-byte hexadecimal
     * number that looks like a MAC address.
     */
    val BSSID: ByteArray?
        get() = payload?.let {
            // The first endpoint whose serialized wifiInfo is non-empty supplies the BSSID bytes.
            localMessage().gettable.endpointsList
                .find { it.wifiInfo.toByteArray().isNotEmpty() }
                ?.wifiInfo?.bssid?.toByteArray()
        }

    // True when the first endpoint carrying Widar data has it set.
    val isWidar: Boolean
        get() = payload?.let {
            localMessage().gettable.endpointsList
                .find { it.hasWidar() }?.widar != null
        } ?: false

    /**
     * Decodes and parses on every call. Each derived property reparses the payload, and bad Base64
     * or bytes that don't parse throw here.
     */
    private fun localMessage() = DeviceStateMessage.parseFrom(
        Base64.decode(payload, Base64.DEFAULT)
    )
}
