/*
 * Starts WebRTC stream preloads for a list of cameras and records each preloader in the shared
 * VideoStreamPreloaderCacheImpl, keyed by camera MAC address. For each camera it checks the cache
 * first and skips cameras whose cached preload is complete or in progress. Otherwise it wires a
 * signaling client, a peer connection client and a timing collector into a dependency provider,
 * builds the preloader through WebRTCStreamFactory, starts it, and then caches it.
 */
package app.preload2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.analytics4.SignalingWebSocket
import app.ui.doorbell.WebRtcEglHolder
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.video.preloading.businessobject.StreamPreloadCameraPropertiesItem
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCTimingEventCollectorImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.peer.ADCPeerConnectionClientImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.ADCWebRTCStreamPreloaderDependencyProviderImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.BackgroundObserver
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.PreloadingState
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.VideoStreamPreloaderCache
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.VideoStreamPreloaderCacheImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCStreamPreloadingParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.MessageHandler
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientImpl
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCResolutionParameters
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.stream.WebRTCStreamFactory

class StreamPreloader {
    fun preloadCameras(context: Context,
                       strategyEnum: WebRTCPreloadingSupport,
                       cameraPropertiesItemList: List<StreamPreloadCameraPropertiesItem>) {
        // With NO_PRELOADING the whole list is ignored and the cache is left untouched.
        if (strategyEnum != WebRTCPreloadingSupport.NO_PRELOADING) {
            cameraPropertiesItemList.forEach {
                // The cache is one shared object, so entries written here persist across calls and
                // across instances of this class.
                val cache = VideoStreamPreloaderCacheImpl
                if (cache.containsKey(it.macAddress)) {
                    val preloadCachedValue = cache.getWebRTCStreamPreloader(it.macAddress)
                    if (preloadCachedValue != null) {
                        // Only these two states suppress a new preload; a missing entry, an entry
                        // with null data or any other status falls through, and a new preloader
                        // then replaces the cached value under the same key.
                        if (preloadCachedValue.data?.preloadStatus == PreloadingState.COMPLETE ||
                                preloadCachedValue.data?.preloadStatus == PreloadingState.IN_PROGRESS) {
                            Logger2.logVerbose("[WebRTC] ${it.macAddress} already preloaded, " +
                                    "skipping preloading on this pass")

                            // Re-cache the existing entry instead of starting a new preload.
                            cache.cacheWebRTCStreamPreloader(it.macAddress, preloadCachedValue)
                            return@forEach
                        }
                    }
                }
                val identifier = Identifier<Void>(it.macAddress, "")
                // Delay and timeout values come straight from the camera's stream properties, and
                // the EGL base is the shared one from WebRtcEglHolder.
                val preloadParameters = WebRTCStreamPreloadingParameters(context, identifier, WebRtcEglHolder.getEglBase(),
                        it.videoStreamProperties.halfDuplexReenableAudioDelayMs,
                        it.videoStreamProperties.maxLoadingTimeSeconds,
                        strategyEnum)

                // These parameters are built before the URL check below, so for a camera with no
                // URL they are created and then discarded.
                val signalingServerParameters = SignalingServerParameters(
                        it.videoStreamProperties.signalingServerUrl ?: "",
                        it.videoStreamProperties.signalingServerToken,
                        it.videoStreamProperties.cameraAuthToken
                )
                // Skip preloading when there is no signaling server URL.
                val url = it.videoStreamProperties.signalingServerUrl
                if (url == null || url.isEmpty()) return@forEach

                val signalingServerClient = SignalingServerClientImpl(identifier, SignalingWebSocket(), MessageHandler(), signalingServerParameters)
                // One main-looper handler is given to both the peer connection client and the
                // dependency provider, so the work they post runs on the UI thread.
                val handler = Handler(Looper.getMainLooper())
                val peerConnectionClient = ADCPeerConnectionClientImpl(identifier, handler)
                val timingEventCollector = WebRTCTimingEventCollectorImpl(identifier)
                // A null stream id defaults to 1 and a null resolution to an empty string.
                val dependencyProvider = ADCWebRTCStreamPreloaderDependencyProviderImpl(signalingServerClient, peerConnectionClient, timingEventCollector, WebRTCResolutionParameters(it.streamId ?: 1, it.resolution ?: ""), handler, BackgroundObserver())

                val webRtcStreamPreloader = WebRTCStreamFactory.createADCWebRTCStreamPreloader(preloadParameters, dependencyProvider)
                Logger2.logDebugPii("[WebRTC] Preloading stream for ${it.macAddress} with strategy ${strategyEnum.name}")
                // The preload starts before the entry is cached, so the cache write happens only
                // after preload() returns; if it throws, nothing is cached for this camera and the
                // remaining cameras in the list are not processed.
                webRtcStreamPreloader.preload()
                cache.cacheWebRTCStreamPreloader(it.macAddress, VideoStreamPreloaderCache.Entry.Success(webRtcStreamPreloader))
            }
        }
    }

    companion object
}
