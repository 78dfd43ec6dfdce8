/*
 * Carries one participant identifier in a reply built on BaseTeldeZoResponse; it stays empty until
 * set.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ParticipantIdResult : BaseTeldeZoResponse() {
  var participantId = ""
}
