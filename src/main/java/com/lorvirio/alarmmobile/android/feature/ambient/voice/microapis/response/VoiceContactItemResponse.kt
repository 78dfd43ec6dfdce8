/*
 * Holds one voice contact read from JSON; all four fields are required, non-null strings.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.microapis.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoiceContactItemResponse(
    val id: String,
    val nickname: String,
    val participantImageUrl: String,
    val participantId: String,
)
