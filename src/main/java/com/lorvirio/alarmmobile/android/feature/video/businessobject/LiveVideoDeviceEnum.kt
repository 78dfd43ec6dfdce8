package com.lorvirio.alarmmobile.android.feature.video.businessobject

/**
 * The kind of device a live call or stream comes from.
 */
enum class LiveVideoDeviceEnum {
    CAMERA,
    DOORBELL,

    /** An intercom panel (its doors open from the call screen). */
    BUTTERFLY_MX_PANEL,

    /** A camera whose live stream is set up over WebRTC. */
    WEB_RTC;

    /**
     * The stream request's ForDevice value. No file holds the server's names for these kinds, so
     * the constant's own name is sent.
     */
    val stringValue: String get() = name
}
