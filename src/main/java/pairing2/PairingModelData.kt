/*
 * Immutable snapshot of one pairing attempt: the chosen place, zone and room, the found device and
 * QR data, Thread credentials, the selected Wi-Fi and its password, and certificate data. Callers
 * change a field by replacing the whole value with copy(), as SavedWifiLookup and
 * ValidateQrCodeAction do.
 */
package pairing2

import ai.nami.sdk.common.NamiDeviceType
import ai.nami.sdk.model.Device
import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.pairing.model.FoundDeviceInfo
import ai.nami.sdk.pairing.model.PairingDeviceInfo
import ai.nami.sdk.pairing.model.PairingWifiInfo
import ai.nami.sdk.pairing.model.QRPairingDeviceData
import com.google.android.gms.threadnetwork.ThreadNetworkCredentials

data class PairingModelData(
    val placeId: Int = 0,
    val zoneId: Int = 0,
    val roomId: Int = 0,
    val zoneName: String = "",
    val foundDeviceInfo: FoundDeviceInfo? = null,
    val qrPairingDeviceData: QRPairingDeviceData? = null,
    val threadNetworkCredentials: ThreadNetworkCredentials? = null,
    val namiDeviceType: NamiDeviceType = NamiDeviceType.Wifi_Only_Device,
    val wifiPassword: String? = null,
    val wifiNetwork: PairingWifiInfo? = null,
    val deviceInfo: PairingDeviceInfo? = null,
    val devicesInPlace: List<Device> = listOf(),
    val deviceCertificate: String = "",
    val deviceChallenge: String = "",
    val timeRequestDeviceCertificate: String = "",
    val pinnedBSSID: ByteArray? = null,
    val numberOfRetriesScanningWifiNetWork: Int = 0,
    val deviceCategory: DeviceCategory = DeviceCategory.OTHERS
)
