/*
 * Builds one shared PeerConnectionFactory that uses hardware-aware video codecs, creating it
 * lazily and reusing it on every later call. Creation is allowed only on the dedicated
 * peer-connection thread.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger

import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.PeerConnectionFactory

object PeerConnectionFactoryProvider {

    @Volatile
    private var factory: PeerConnectionFactory? = null

    @Synchronized
    fun get(eglBaseContext: EglBase.Context): PeerConnectionFactory? {
        // A call from any other thread returns null and does not create a factory, even when a
        // cached one already exists, so callers must be prepared for null.
        if (Thread.currentThread().name != PeerConnectionThreadRuntime.PEER_CONNECTION_THREAD_NAME) {
            AlarmVideoLogger.d("[WebRTC] Factory created on wrong thread: ${Thread.currentThread().name}")
            return null
        }
        factory?.let {
            return it
        }
        val options = PeerConnectionFactory.Options()
        // The two flags turn on the Intel VP8 encoder and H.264 High Profile in WebRTC's default
        // encoder factory.
        val videoEncoderFactory = DefaultVideoEncoderFactory(eglBaseContext, true, true)
        val videoDecoderFactory = DefaultVideoDecoderFactory(eglBaseContext)
        val peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setVideoEncoderFactory(videoEncoderFactory)
            .setVideoDecoderFactory(videoDecoderFactory)
            .createPeerConnectionFactory()
        // Once cached, later calls return this factory even if they pass a different EGL context.
        factory = peerConnectionFactory
        AlarmVideoLogger.d("[WebRTC] Factory created on ${Thread.currentThread().name}")
        return factory
    }
}
