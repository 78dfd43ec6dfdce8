/*
 * Runs WebRTC's global initialization once per process, with the H.264 High Profile field trial
 * turned on.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.content.Context

import org.webrtc.PeerConnectionFactory

object PeerConnectionInitializerImpl {

    private const val WEBRTC_H264_HIGH_PROFILE = "WebRTC-H264HighProfile/Enabled/"

    private var initialized = false

    @Synchronized
    fun initialize(context: Context) {
        // The flag is guarded by @Synchronized, so two threads cannot both run
        // PeerConnectionFactory.initialize. Contexts passed on later calls are ignored.
        if (!initialized) {
            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(context)
                    .setFieldTrials(WEBRTC_H264_HIGH_PROFILE)
                    .createInitializationOptions()
            )
            initialized = true
        }
    }
}
