/*
 * Forwards each strategy entry of a stream preload response to a StreamPreloader, converting its
 * integer strategy code with WebRTCPreloadingSupport.fromInt and passing the application's
 * context.
 */
package app.preload2

import com.lorvirio.alarmmobile.android.feature.video.preloading.webservice.response.GetStreamPreloadPropertiesResponse
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport
import app.core2.AlarmAppContract

/**
 * Starts WebRTC stream preloading for every strategy listed in a stream preload properties response.
 */
class WebRtcPreloadHandler(private val application: AlarmAppContract) {

    /**
     * Entries run in list order through one StreamPreloader, so a camera that an earlier entry
     * left cached as in progress or complete is skipped for later entries.
     */
    fun handlePreloadProperties(response: GetStreamPreloadPropertiesResponse) {
        val streamPreloader = StreamPreloader()
        response.streamPreloadStrategyPropertiesList.forEach {
            streamPreloader.preloadCameras(application.context, WebRTCPreloadingSupport.fromInt(it.streamPreloadStrategyEnum),
                    it.streamPreloadCameraPropertiesList)
        }
    }
}
