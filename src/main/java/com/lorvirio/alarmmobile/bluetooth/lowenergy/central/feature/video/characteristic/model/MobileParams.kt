/*
 * Moshi-serialised parameter set with defaults for every field. moduleVersion defaults to
 * FirmwareVersions.currentVersion, or an empty string when that is null.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.characteristic.model

import com.squareup.moshi.JsonClass
import firmware.compat.FirmwareVersions

@JsonClass(generateAdapter = true)
data class MobileParams(
  val initiatorRandom: String = "",
  val initiatorSessionId: Int = 0,
  val passcodeId: Int = 0,
  val hasPBKDFParameters: Boolean = false,
  val moduleVersion: String = FirmwareVersions.currentVersion.orEmpty(),
)
