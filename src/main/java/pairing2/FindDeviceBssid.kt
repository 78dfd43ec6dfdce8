/*
 * Fetches the devices of one place on the repository's dispatcher and returns the Wi-Fi BSSID of
 * the first device that carries device info.
 */
package pairing2

import app.nami.repository.DevicesFetchContinuation
import kotlinx.coroutines.withContext

internal class FindDeviceBssid(
    private val session: ThreadNetworkPairing,
    private val placeId: Int
) {
    suspend operator fun invoke(): ByteArray? {
        val deviceRepository = session.deviceRepository

        val devicesData =
            withContext(deviceRepository.dispatcher) {
                DevicesFetchContinuation(deviceRepository, placeId).invoke()
            }

        // Devices without device info are skipped; if none has it, or its Wi-Fi info or BSSID is
        // absent, the result is null.
        val firstDeviceInfo = devicesData
            .firstOrNull { it.deviceInfo != null }
            ?.deviceInfo ?: return null

        return firstDeviceInfo.wifiInfo?.bssid
    }
}
