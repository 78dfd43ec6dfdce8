/*
 * Data class reply with a success flag defaulting to false and a message with no default, so
 * equality covers both.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedParticipantResult(
  val status: Boolean = false,
  val statusMessage: String
) : BaseTeldeZoResponse()
