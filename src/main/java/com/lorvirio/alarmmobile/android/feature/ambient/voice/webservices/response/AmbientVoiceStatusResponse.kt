/*
 * Holds four string fields of a voice status reply; each starts empty, so an absent key leaves it
 * empty.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AmbientVoiceStatusResponse : NullResponse() {
  var status = ""
  var callSid = ""
  var participantId = ""
  var message = ""
}
