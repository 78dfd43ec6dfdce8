/*
 * Request and response shapes for the GetFaceInfo command, converted to JSON by Moshi adapters;
 * only faceNames may be null in the response.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

class GetFaceInfoTrait {
  /**
   * Callers need to set only params, because command defaults to the GetFaceInfo command string.
   */
  @JsonClass(generateAdapter = true)
  data class GetFaceInfoRequest(
      val params: Params,
      val command: String = "sdm.devices.commands.FaceInfo.GetFaceInfo",
  ) {
    @JsonClass(generateAdapter = true)
    data class Params(val eventSessionId: String, val eventId: String)
  }

  @JsonClass(generateAdapter = true)
  @StabilityInferred(parameters = 0)
  data class GetFaceInfoResponse(val results: Results) {
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class Results(val faceNames: List<String>?)
  }
}
