/*
 * Lists report types, streaming and ice, with their lowercase string values.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

enum class ReportMessageType(val value: String) {
    STREAMING("streaming"),
    ICE("ice")
}
