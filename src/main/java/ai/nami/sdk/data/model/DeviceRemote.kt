/*
 * Holds one device record read from JSON, with every field optional and null by default. It
 * derives connection state from the nested device state, and Thread or Wi-Fi capability from the
 * model's product id mapped through NamiDeviceConnectivity.
 */
package ai.nami.sdk.data.model

import ai.nami.sdk.pairing.model.NamiDeviceConnectivity
import identifiers.toUidLong
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRemote(
    @Json(name = "urn") val urn: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "room_id") val roomId: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "ble_discriminator") val bleDiscriminator: Int? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "model") val model: ModelRemote? = null,
    @Json(name = "cloud_connection_status") val connectionStatus: ConnectionStatusRemote? = null,
    @Json(name = "device_state") val deviceState: DeviceStateRemote? = null,
) {

    /**
     * Computed once, when the object is built, from uid through toUidLong. It stays null when uid
     * is null.
     */
    val uidInLong: Long? = uid?.toUidLong()

    fun isConnectedToThread(): Boolean {
        return deviceState?.isConnectedToThread() == true
    }

    fun isConnectedToWifi(): Boolean {
        return deviceState?.isConnectedToWifi() == true
    }

    fun isThreadBorderRouter(): Boolean {
        // True only when the device state has both a non-zero Thread PAN id and a Wi-Fi BSSID.
        return isConnectedToThread() && isConnectedToWifi()
    }

    val isThreadDevice: Boolean
        get() {
            // A missing model or product id returns false without a lookup. Otherwise the id is
            // converted with toInt, and the set returned for it is checked for the wanted
            // connectivity.
            val productId = model?.productId ?: return false
            return NamiDeviceConnectivity.fromProductId(productId.toInt()).contains(NamiDeviceConnectivity.Thread)
        }

    val isWifiDevice: Boolean
        get() {
            val productId = model?.productId ?: return false
            return NamiDeviceConnectivity.fromProductId(productId.toInt()).contains(NamiDeviceConnectivity.Wifi)
        }
}
