/*
 * Holds one device record read from JSON, with every field nullable and defaulting to null. It
 * derives connectivity flags from that data: current Thread and Wi-Fi links come from the nested
 * device state, and Thread or Wi-Fi capability comes from the model's product id through
 * NamiDeviceConnectivity. If any link in those chains is null, the flag is false.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ai.nami.sdk.pairing.model.NamiDeviceConnectivity

@Keep
@JsonClass(generateAdapter = true)
data class DeviceRemote(
    @Json(name = "urn")
    val urn: String? = null,
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "uid")
    val uid: Long? = null,
    @Json(name = "room_id")
    val roomId: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "ble_discriminator")
    val bleDiscriminator: Int? = null,
    @Json(name = "created_at")
    val createdAt: String? = null,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "model")
    val model: ModelRemote? = null,
    @Json(name = "cloud_connection_status")
    val connectionStatus: ConnectionStatusRemote? = null,
    @Json(name = "device_state")
    val deviceState: DeviceStateRemote? = null,
) {

    /**
     * True only when the device state shows both a Thread network and a Wi-Fi link; a device with
     * no state gives false.
     */
    val isThreadBorderRouter get() = isConnectedToThread && isConnectedToWifi

    val isConnectedToThread
        get() = deviceState?.isConnectedToThread ?: false

    val isConnectedToWifi
        get() = deviceState?.isConnectedToWifi ?: false

    /**
     * Reports capability, not a live connection, so a device with no model or no product id counts
     * as not a Thread device.
     */
    val isThreadDevice
        get() = model?.productId?.let { productId ->
            NamiDeviceConnectivity.fromProductId(productId).contains(NamiDeviceConnectivity.Thread)
        } ?: false

    /**
     * Same lookup as isThreadDevice, checking for the Wi-Fi entry instead.
     */
    val isWifiDevice
        get() = model?.productId?.let { productId ->
            NamiDeviceConnectivity.fromProductId(productId).contains(NamiDeviceConnectivity.Wifi)
        } ?: false
}
