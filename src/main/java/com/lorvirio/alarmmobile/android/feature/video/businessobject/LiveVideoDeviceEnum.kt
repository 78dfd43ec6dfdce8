package com.lorvirio.alarmmobile.android.feature.video.businessobject

/**
 * The kind of device a live call or stream comes from.
 */
enum class LiveVideoDeviceEnum {
    CAMERA,
    DOORBELL,

    /** An intercom panel (its doors open from the call screen). */
    BUTTERFLY_MX_PANEL,
}
