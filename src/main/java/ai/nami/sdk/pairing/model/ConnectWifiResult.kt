/*
 * Carries a Wi-Fi connection outcome: success and failure flags, device details, location ids and
 * paired devices.
 */
package ai.nami.sdk.pairing.model

import ai.nami.sdk.model.DeviceCategory

/**
 * Only productId, zoneName, deviceName and isSuccess lack defaults.
 */
data class ConnectWifiResult(
  val productId: Int,
  val zoneName: String,
  val deviceName: String?,
  val isWidar: Boolean = false,
  val placeId: Int = -1,
  val isSuccess: Boolean,
  val isJoinedThreadNetworkFail: Boolean = false,
  val isConnectWifiFail: Boolean = false,
  val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,
  val listPairedDevices: List<PairingDeviceInfo> = emptyList(),
  val zoneId: Int = -1,
  val roomId: Int = -1,
)
