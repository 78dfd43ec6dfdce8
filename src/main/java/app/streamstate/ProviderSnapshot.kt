/*
 * Answers every CameraStreamingStateDependencyProvider query from values fixed at construction, so
 * its answers never change afterward. The caller reads these values from the live provider and
 * passes them in. No setter exists, and the timing map is copied.
 */
package app.streamstate

import app.dependency.CameraStreamingStateDependencyProvider
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport

/**
 * A stream's logging state copied from its provider at one moment: a stream log manager kept
 * while no screen shows the stream reads these values, not the screen's later ones.
 */
class ProviderSnapshot(
    private val location: String?,
    private val connectionType: String?,
    private val errorType: String?,
    private val streamPreloadStrategy: WebRTCPreloadingSupport?,
    timingData: Map<String, StreamTimingEventEntry>?,
    private val serverName: String?,
    private val hostName: String?,
    private val clientVersion: String?,
    private val viewMode: String?,
    private val protocolType: String?,
    private val used2WA: Boolean
) : CameraStreamingStateDependencyProvider {

    /**
     * toMap makes a new map, so entries the source later adds or removes are not seen here. The
     * entry objects themselves are shared, and a null map stays null.
     */
    private val timingData: Map<String, StreamTimingEventEntry>? = timingData?.toMap()

    override fun getLocation(): String? = location

    override fun getConnectionType(): String? = connectionType

    override fun getErrorType(): String? = errorType

    override fun getStreamPreloadStrategy(): WebRTCPreloadingSupport? = streamPreloadStrategy

    override fun getTimingData(): Map<String, StreamTimingEventEntry>? = timingData

    override fun serverName(): String? = serverName

    override fun hostName(): String? = hostName

    override fun clientVersion(): String? = clientVersion

    override fun viewMode(): String? = viewMode

    override fun protocolType(): String? = protocolType

    /**
     * Unlike the other values, this one is never null.
     */
    override fun used2WA(): Boolean = used2WA
}
