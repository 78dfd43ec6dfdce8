/*
 * Implements VelnoDexPresenter with every method left empty, so a caller can hold and call a
 * presenter that does nothing.
 */
package app.velnodex

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetLiveVideoStreamResponse
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import app.camera2.StreamCapabilities
import java.util.AbstractMap

// No Operation stream callbacks
class NoOpStreamCallbacks: VelnoDexPresenter {
    override fun startStream() {
    }

    override fun onSurfaceReady() {
    }

    /**
     * All arguments are ignored and no stream is started.
     */
    override fun startVelnoDex(
        streamSource: StreamSource?,
        targetDoorbell: AbstractMap.SimpleEntry<StreamCapabilities, GetLiveVideoStreamResponse?>?,
        shouldBypassMicPermissionCheck: Boolean
    ) {
    }

    override fun pauseStream() {
    }

    override fun stopStream() {
    }

    override fun onSurfaceDestroyed() {
    }

    override fun onStop() {
    }
}
