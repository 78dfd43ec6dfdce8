/*
 * The cA string from JSON, empty when absent.
 */
package com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pake3Response(
  val cA: String = ""
)
