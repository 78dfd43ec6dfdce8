/*
 * Builds the ADC and Nest WebRTC stream objects and the ADC stream preloader from parameters and
 * clients the caller supplies. Only the ADC stream receives a Handler, which each call creates on
 * the main looper. The Nest stream takes just its parameters and peer connection client, and the
 * preloader is returned through its ADCWebRTCStreamPreloader interface.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream

import android.os.Handler
import android.os.Looper
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.NestPeerConnectionClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.ADCWebRTCStreamPreloader
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.ADCWebRTCStreamPreloaderDependencyProvider
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.ADCWebRTCStreamPreloaderImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCStreamPreloadingParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClient

/**
 * Factory to create WebRTC stream related objects.
 */
object WebRTCStreamFactory {
    /**
     * Creates a WebRTC stream for ADC
     */
    fun createADCWebRTCStream(parameters: ADCWebRTCStreamParameters,
                              adcPeerConnectionClient: ADCPeerConnectionClient,
                              signalingServerClient: SignalingServerClient
    ): ADCWebRTCStream {
        // Each call creates a new Handler bound to the main looper, so any work the stream posts
        // through it runs on the main thread.
        return ADCWebRTCStream(
            adcWebRTCParameters = parameters,
            peerConnectionClient = adcPeerConnectionClient,
            signalingServerClient = signalingServerClient,
            handler = Handler(Looper.getMainLooper())
        )
    }

    fun createADCWebRTCStreamPreloader(mandatoryParameters: WebRTCStreamPreloadingParameters,
                                       provider: ADCWebRTCStreamPreloaderDependencyProvider
    ): ADCWebRTCStreamPreloader {
        // The caller receives only the interface type, so the implementation can change without
        // affecting callers.
        return ADCWebRTCStreamPreloaderImpl(
            mandatoryParameters = mandatoryParameters,
            provider = provider)
    }

    /**
     * Creates a WebRTC stream for a Nest stream
     */
    fun createNestWebRTCStream(parameters: WebRTCStreamParameters,
                               nestPeerConnectionClient: NestPeerConnectionClient
    ): NestWebRTCStream {
        // Unlike the ADC stream, this stream is given no signaling client and no Handler.
        return NestWebRTCStream(parameters, nestPeerConnectionClient)
    }
}
