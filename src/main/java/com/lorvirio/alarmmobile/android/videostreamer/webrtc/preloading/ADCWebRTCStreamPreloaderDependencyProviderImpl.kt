/*
 * Implements the dependency provider by storing each collaborator as a constructor property and
 * returning it from the matching provide method. Being a data class, it derives equals, hashCode,
 * toString and copy from all six properties, and internal limits its use to this module.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import android.os.Handler
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCTimingEventCollector
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters

/**
 * Two providers built with equal collaborators compare equal, and copy can replace one dependency
 * while keeping the other five.
 */
internal data class ADCWebRTCStreamPreloaderDependencyProviderImpl(
    val signalingServerClient: SignalingServerClient,
    val peerConnectionClient: ADCPeerConnectionClient,
    val timingEventCollector: WebRTCTimingEventCollector,
    val resolutionParameters: WebRTCResolutionParameters,
    val handler: Handler,
    val backgroundObserver: BackgroundObserver,
) : ADCWebRTCStreamPreloaderDependencyProvider {

    /**
     * Each call returns the same instance passed to the constructor; no new client is created, so
     * every caller shares one client.
     */
    override fun provideSignalingServerClient(): SignalingServerClient = signalingServerClient

    override fun providePeerConnectionClient(): ADCPeerConnectionClient = peerConnectionClient

    override fun provideTimingEventCollector(): WebRTCTimingEventCollector = timingEventCollector

    override fun provideResolutionParameters(): WebRTCResolutionParameters = resolutionParameters

    /**
     * Every caller receives this one Handler, so all work posted through it goes to the same
     * Looper.
     */
    override fun provideHandler(): Handler = handler

    override fun provideBackgroundObserver(): BackgroundObserver = backgroundObserver
}
