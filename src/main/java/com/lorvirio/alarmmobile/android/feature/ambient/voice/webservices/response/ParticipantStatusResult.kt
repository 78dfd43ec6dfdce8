/*
 * Immutable record of one participant's id, status and call identifier, each defaulting to an
 * empty string.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantStatusResult(
  val participantId: String = "",
  val participantStatus: String = "",
  val callSid: String = ""
)
