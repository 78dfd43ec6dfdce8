/*
 * Holds access token, identity and room name as mutable strings that start empty.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwilioAccessTokenResult : BaseTeldeZoResponse() {
  var accessToken = ""
  var identity = ""
  var roomName = ""
}
