package ai.nami.sdk.pairing.model

/**
 * Represents information about a device found during the pairing process.
 *
 * This data class contains the details of a discovered device, including its connectivity
 * capabilities. It provides helper methods to easily determine if the device supports Thread or
 * Wifi.
 *
 * @property productId The product ID of the device. This is used to determine the device's
 *   capabilities.
 * @property deviceName The name of the device.
 * @property deviceUrn The Uniform Resource Name (URN) of the device.
 * @property deviceUID The unique identifier (UID) of the device.
 * @property deviceId The ID of the device.
 */
data class FoundDeviceInfo(
  val productId: Int = -1,
  val deviceName: String = "",
  val deviceUrn: String = "",
  val deviceUID: Long = 0L,
  val deviceId: Int? = null,
) {
  /**
   * The list of connectivity protocols supported by the device. This is derived from the
   * `productId`.
   */
  private val deviceConnectivity: List<NamiDeviceConnectivity> =
    NamiDeviceConnectivity.fromProductId(productId)

  /** Checks if the device supports Thread connectivity. */
  fun isCommissioningDeviceSupportThread(): Boolean =
    deviceConnectivity.contains(NamiDeviceConnectivity.Thread)

  /** Checks if the device supports Wifi connectivity. */
  fun isSupportWifi(): Boolean = deviceConnectivity.contains(NamiDeviceConnectivity.Wifi)
}
