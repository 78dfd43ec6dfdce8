package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

/**
 * State of a single preload attempt, from NOT_STARTED through INTERRUPTED, COMPLETE or FAILED.
 */
enum class PreloadingState {
    /**
     * No attempt was made to preload or initialize a preloaded video stream.
     */
    NOT_STARTED,

    /**
     * Currently preloading.
     */
    IN_PROGRESS,

    /**
     * This preload attempt was interrupted.
     */
    INTERRUPTED,

    /**
     * Preloading completed successfully.
     */
    COMPLETE,

    /**
     * Preloading failed.
     */
    FAILED
}
