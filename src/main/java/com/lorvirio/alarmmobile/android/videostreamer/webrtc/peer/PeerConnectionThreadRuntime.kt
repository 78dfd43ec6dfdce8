/*
 * Holds the single handler thread that WebRTC peer-connection work runs on, started on first use.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import android.os.Handler
import android.os.HandlerThread

object PeerConnectionThreadRuntime {
    const val PEER_CONNECTION_THREAD_NAME = "WebRTC-PeerConnection-Thread"

    /**
     * The first access to handler triggers thread's lazy start, so the looper exists before the
     * Handler is built.
     */
    val handler: Handler by lazy {
        Handler(thread.looper)
    }

    val thread: HandlerThread by lazy {
        HandlerThread(PEER_CONNECTION_THREAD_NAME).apply {
            start()
        }
    }
}
