/*
 * Holds a single required info string exchanged as JSON under the key info.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data
class InfoMessage(
    val info :String
)
