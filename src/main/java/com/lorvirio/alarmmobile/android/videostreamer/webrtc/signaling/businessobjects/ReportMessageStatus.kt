/*
 * Lists report statuses, each with the lowercase string held in value.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

enum class ReportMessageStatus(val value: String) {
    CONNECTED("connected"),
    STARTED("started"),
    FAILED("failed")
}
