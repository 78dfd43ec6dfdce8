/*
 * A message with a single field holding a warning string.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarningMessage(
        val warning: String
)
