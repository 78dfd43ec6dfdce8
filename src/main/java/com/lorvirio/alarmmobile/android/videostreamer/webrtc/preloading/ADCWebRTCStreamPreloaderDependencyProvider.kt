/*
 * Gathers every collaborator a stream preloader needs behind one interface, each obtained from a
 * no-argument provide call, so one object can supply the whole set.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading

import android.os.Handler
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCTimingEventCollector
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClient
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters

interface ADCWebRTCStreamPreloaderDependencyProvider {

    fun provideSignalingServerClient(): SignalingServerClient

    fun providePeerConnectionClient(): ADCPeerConnectionClient

    fun provideTimingEventCollector(): WebRTCTimingEventCollector

    fun provideResolutionParameters(): WebRTCResolutionParameters

    /**
     * An android.os.Handler runs posted work on its Looper's thread, so the Handler returned here
     * decides where that work executes.
     */
    fun provideHandler(): Handler

    fun provideBackgroundObserver(): BackgroundObserver
}
