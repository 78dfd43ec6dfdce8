/*
 * Reply with a success flag and a message that has no default; cachedValue is transient and stays
 * out of data class equality.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovedParticipantResult(
  val status: Boolean = false,
  val statusMessage: String
) : BaseTeldeZoResponse() {
  @Transient
  var cachedValue: String = ""
}
