/*
 * Holds a list of VoiceContactResult entries, starting as an empty list until a reply supplies
 * one.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VoiceContactListResult : BaseTeldeZoResponse() {
  var contacts: List<VoiceContactResult> = listOf()
}
