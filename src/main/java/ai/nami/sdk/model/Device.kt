/*
 * Holds one device record and derives its network role and door-sensor state from it. The
 * connectivity checks read the attached device info. The Thread and Wi-Fi device checks instead
 * map the model's product id to connectivity types. Door-sensor answers come from parsing the
 * state payload again on every call, so nothing is cached, and a missing or blank payload yields
 * no sensor info.
 */
package ai.nami.sdk.model

import ai.nami.android.protobuf.NamiAndroidProtobuf
import ai.nami.android.protobuf.ProtobufDeviceInfo
import ai.nami.android.protobuf.ProtobufDoorSensorInfo
import ai.nami.sdk.model.device.PlaceDeviceState
import ai.nami.sdk.pairing.model.NamiDeviceConnectivity
import com.calmezo.android.pellevo.model.NamiDeviceInfo

data class Device(
    val urn: String = "",
    val id: Int = 0,
    val uid: Long?,
    val name: String = "",
    val zoneName: String = "",
    val roomId: Int = 0,
    val zoneId: Int = 0,
    val isCloudConnected: Boolean = false,
    val deviceInfo: NamiDeviceInfo?,
    val model: DeviceModel?,
    val bleDiscriminator: Int? = 0,
    val createdAt: String = "",
    val updatedAt: String = "",
    val deviceCategory: DeviceCategory,
    val state: PlaceDeviceState? = null,
    val peers: List<NamiDevicePeerInfo> = emptyList(),
) {
    private fun getDoorSensorInfo(): ProtobufDoorSensorInfo? {
        return state?.payload
            ?.takeUnless { it.isNullOrBlank() }
            ?.let { payload ->
                val message = NamiAndroidProtobuf.pelleVoMessage(state?.payload.orEmpty())
                ProtobufDeviceInfo.from(message).doorSensorInfo
            }
    }

    fun getBssid(): ByteArray? {
        return deviceInfo?.wifiInfo?.bssid
    }

    fun isConnectedToThread(): Boolean {
        return deviceInfo?.hasThreadInfo == true
    }

    fun isConnectedToWifi(): Boolean {
        return deviceInfo?.hasWifiInfo == true
    }

    fun isOpened(): Boolean {
        // A missing payload or an absent open-state flag reads as closed (false).
        return this.getDoorSensorInfo()?.isOpenState ?: false
    }

    fun isThreadBorderRouter(): Boolean {
        // A border router is a device that reports Thread info and Wi-Fi info at the same time.
        return isConnectedToThread() && isConnectedToWifi()
    }

    fun isThreadDevice(): Boolean {
        val productId = model?.productId
        // Without a model or a product id, the device counts as neither a Thread nor a Wi-Fi
        // device.
        return if (productId != null) {
            val connectivity = NamiDeviceConnectivity.fromProductId(productId)
            connectivity.contains(NamiDeviceConnectivity.Thread)
        } else {
            false
        }
    }

    fun isWaitingForDeviceState(): Boolean {
        // True for a contact sensor whose payload gives no open state yet, including a blank
        // payload; every other category returns false.
        return deviceCategory == DeviceCategory.CONTACT_SENSOR && this.getDoorSensorInfo()?.isOpenState == null
    }

    fun isWidar(): Boolean {
        return deviceInfo?.widarInfo?.isContainWidarInfo ?: false
    }

    fun isWifiDevice(): Boolean {
        val productId = model?.productId
        return if (productId != null) {
            val connectivity = NamiDeviceConnectivity.fromProductId(productId)
            connectivity.contains(NamiDeviceConnectivity.Wifi)
        } else {
            false
        }
    }
}
