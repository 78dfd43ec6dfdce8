/*
 * Carries the outcome of joining a Thread network, with device, location and paired-device
 * details.
 */
package ai.nami.sdk.pairing.model

import ai.nami.sdk.model.DeviceCategory

/**
 * isJoined, zoneName, productId, isWidar and placeId must be given.
 */
data class JoinThreadResult(
  val isJoined: Boolean,
  val zoneName: String?,
  val productId: Int,
  val isWidar: Boolean,
  val placeId: Int,
  val deviceCategory: DeviceCategory = DeviceCategory.OTHERS,
  val listPairedDevices: List<PairingDeviceInfo> = emptyList(),
  val zoneId: Int = -1,
  val roomId: Int = -1,
  val deviceName: String? = null,
)
