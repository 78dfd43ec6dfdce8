package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonClass

/**
 * A missing pA key yields "". An explicit null is rejected.
 */
@JsonClass(generateAdapter = true)
data class Pake1Response(
  val pA: String = ""
)
