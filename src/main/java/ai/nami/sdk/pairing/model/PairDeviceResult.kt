/*
 * Holds a paired device's identity and whether its product ID supports Wi-Fi or Thread.
 */
package ai.nami.sdk.pairing.model

data class PairDeviceResult(
    val productId: Int,
    val deviceName: String,
    val deviceUrn: String,
    val deviceUID: Long,
    val deviceId : Int
) {
    /**
     * Looked up once at construction; an unknown product ID yields an empty list, so both checks
     * return false.
     */
    private val deviceConnectivity: List<NamiDeviceConnectivity> = NamiDeviceConnectivity.fromProductId(productId)

    fun isCommissioningDeviceSupportThread() = deviceConnectivity.contains(NamiDeviceConnectivity.Thread)

    fun isCommissioningDeviceSupportWifi() = deviceConnectivity.contains(NamiDeviceConnectivity.Wifi)
}
