package app.streamlog

import app.stream.StreamData
import app.streamlog2.StreamLogObserver
import app.dependency.CameraStreamingStateDependencyProvider
import app.util2.utcCalendar
import app.util3.DateUtils2
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.StreamTimingEventEntry
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent
import java.util.Date

/**
 * Class that performs lifecycle and state management of [StreamData] objects and their appropriate data.
 *
 * @param provider The streaming provider, updated on state changes.
 * @param streamLogManagerListener The listener to se to the stream manager.
 * @param streamData The stream data for the current stream.
 * @param isWebRTCFallback Whether the video event originated WebRTC fallback.
 */
class StreamLogManager2(
    private var provider: CameraStreamingStateDependencyProvider?,
    private var streamLogManagerListener: StreamLogObserver?,
    private val streamData: StreamData,
    private val isWebRTCFallback: Boolean,
) : StreamLogManager {

    /**
     * Last known view mode and connection type, compared against new values to detect switches.
     */
    private var lastSourceType: String = ""
    private var lastSourceId: String = ""
    /**
     * Zero means the step has not happened yet; each value guards a step that runs once.
     */
    private var loadingStartedAt: Long = 0
    private var playingStartedAt: Long = 0
    private var sessionStartedAt: Long = 0
    private var userInitiatedAt: Long = 0
    /**
     * These are read once from the provider given at construction; updateProvider does not change
     * them.
     */
    private val location: String = provider?.location ?: ""
    private val defaultState = "NONE"
    private val defaultMode = "NONE"
    private val serverName: String = this.provider?.serverName() ?: ""
    private val hostName: String = this.provider?.hostName() ?: ""
    private val clientVersion: String = this.provider?.clientVersion() ?: ""
    /**
     * Taken when the manager is created, not when loading starts.
     */
    private val startTimestamp: String = DateUtils2.formatIsoUtc(utcCalendar().time)

    /**
     * Converts timing data from [StreamTimingEventEntry] to timestamp.
     *
     * @param timingData Timing data in [StreamTimingEventEntry] format.
     * @return Timing data in timestamp format.
     */
    private fun toTimestampMap(timingData: Map<String, StreamTimingEventEntry>): Map<String, String> {
        return timingData.mapValues { it.value.timestamp }
    }

    /**
     * Fetches event meta-data associated to the given [event].
     *
     * @param event The event to fetch metadata from.
     *
     * @return The metadata for the given [event]. Returns an empty map if no metadata was found.
     */
    private fun findEventMetaData(event: WebRTCStreamTimingEvent): Map<String, String> {
        return provider?.timingData?.get(event.eventName)?.let {
            it.metaData ?: emptyMap()
        } ?: emptyMap()
    }

    /**
     * Indicates whether the connection type of [streamData] has switched away from a previously known one.
     */
    private fun isNonStandardSource(streamData: StreamData) =
        streamData.hasSwitchedConnectionType ||
            (lastSourceId !in EMPTY_PLACEHOLDERS && streamData.connectionType != lastSourceId)

    /**
     * Indicates whether the view mode of [streamData] has switched.
     *
     * @return true if the view mode switched or differs from the last known one.
     */
    private fun isTypeChanged(streamData: StreamData) =
        streamData.switchedViewMode || streamData.viewMode != lastSourceType

    /**
     * Indicates that the current stream state is initiated by the user.
     */
    override fun markUserInitiated() {
        // Only the first call counts; later calls keep the original time.
        if (userInitiatedAt != 0L) {
            return
        }
        userInitiatedAt = System.currentTimeMillis()
        streamData.timingData["UserInitiatedStream"] = DateUtils2.formatIsoUtc(Date(userInitiatedAt))
    }

    /**
     * The stream is handed to another screen, or taken over from one: its time goes into the
     * stream's timing data, as the user's request does.
     */
    override fun markHandoffSent() {
        streamData.timingData["HandoffSent"] = DateUtils2.formatIsoUtc(Date(System.currentTimeMillis()))
    }

    override fun markHandoffReceived() {
        streamData.timingData["HandoffReceived"] = DateUtils2.formatIsoUtc(Date(System.currentTimeMillis()))
    }

    /**
     * Indicates that the current stream has begun loading.
     */
    override fun markLoadingStarted() {
        if (loadingStartedAt != 0L) {
            return
        }
        // Behind the guard, so the listener hears about this manager once per loading start.
        streamLogManagerListener?.onStreamClosed(this)

        loadingStartedAt = System.currentTimeMillis()
        with(streamData) {
            startLocation = location
            startAction = defaultState
            endAction = defaultMode
            feature = serverName
            modelName = hostName
            firmwareVersion = clientVersion
            timestamp = startTimestamp
            viewMode = provider?.viewMode() ?: ""
            connectionType = provider?.connectionType ?: ""
            protocolType = provider?.protocolType() ?: ""
            isWebRTCFallback = this@StreamLogManager2.isWebRTCFallback
            errorType = "NONE"

            // An existing StartedLoading entry is kept rather than overwritten.
            if (!timingData.containsKey("StartedLoading")) {
                timingData["StartedLoading"] = DateUtils2.formatIsoUtc(Date(loadingStartedAt))
            }
        }
        // Baseline for later switch detection in markPlayingStarted, markFailed and finish.
        lastSourceType = streamData.viewMode
        lastSourceId = streamData.connectionType
    }

    /**
     * Adds a listener that is triggered when a [StreamData] is complete collecting data and is ready for upload.
     *
     * @param listener The lister to be set.
     */
    override fun attachListener(listener: StreamLogObserver) {
        streamLogManagerListener = listener
    }

    /**
     * Indicates the current stream has failed.
     */
    override fun markFailed() {
        // Not guarded, so each failure notifies the listener again.
        streamLogManagerListener?.onStreamError(this)
        with(streamData) {
            provider?.let {
                viewMode = it.viewMode()
                // Must be computed before lastSourceType is updated, or the view mode would be
                // compared with itself.
                switchedViewMode = isTypeChanged(this)
            }
        }
        lastSourceType = streamData.viewMode
    }

    /**
     * Updates the [provider] object.
     *
     * @param provider The current [CameraStreamingStateDependencyProvider] for the stream.
     */
    override fun updateProvider(provider: CameraStreamingStateDependencyProvider) {
        this.provider = provider
    }

    /**
     * When called, removes the current [streamLogManagerListener] object.
     */
    override fun detachListener() {
        streamLogManagerListener = null
    }

    /**
     * Updates the connection type while the stream has not started playing.
     */
    override fun refreshConnectionType() {
        // Connection type is only refreshed until playback starts; finish() still reads it from
        // the provider.
        if (playingStartedAt == 0L) {
            provider?.let {
                streamData.connectionType = it.connectionType
            }
        }
    }

    /**
     * Indicates the current stream has opened.
     */
    override fun markOpened() {
        streamLogManagerListener?.onStreamOpened(this)
    }

    /**
     * Indicates the current stream has encountered an error.
     */
    override fun markError() {
        streamData.apply {
            provider?.let {
                errorType = it.errorType
                timingData.putAll(toTimestampMap(it.timingData))
            }
        }
    }

    /**
     * Indicates that the current [StreamData] has finished recording data and can be uploaded.
     */
    override fun finish() {
        // Runs once, and only after loading started; otherwise no data is reported.
        if (sessionStartedAt != 0L || loadingStartedAt == 0L) {
            return
        }

        sessionStartedAt = System.currentTimeMillis()
        streamData.apply {
            provider?.let { provider ->
                endLocation = provider.location
                // Zero means playback never started, e.g. loading at 1000 and finish at 4000 gives
                // loadDuration 3000, streamDuration 0; playback at 2500 instead gives 1500 and
                // 1500.
                if (loadDuration == 0L) {
                    loadDuration = sessionStartedAt - loadingStartedAt
                    streamDuration = 0L
                } else {
                    streamDuration = sessionStartedAt - playingStartedAt
                }
                connectionType = provider.connectionType
                // Set after connectionType is updated; an earlier true value stays true.
                hasSwitchedConnectionType = isNonStandardSource(this)
                used2WA = provider.used2WA()
                timingData.putAll(toTimestampMap(provider.timingData))
                webRTCSessionId = findEventMetaData(WebRTCStreamTimingEvent.SESSION_STARTED)["webRTCSessionId"] ?: ""
                webRTCGlobalId = findEventMetaData(WebRTCStreamTimingEvent.SESSION_STARTED)["webRTCGlobalId"] ?: ""
            }
        }
        // Reported even without a provider, in which case the end fields are not filled.
        streamLogManagerListener?.onStreamData(streamData)
    }

    /**
     * Indicates that the current stream has begun playing.
     */
    override fun markPlayingStarted() {
        if (playingStartedAt == 0L) {
            playingStartedAt = System.currentTimeMillis()

            val startedPlaying = playingStartedAt
            with(streamData) {
                provider?.let {
                    loadDuration = startedPlaying - loadingStartedAt
                    viewMode = it.viewMode()
                    // Computed before lastSourceType and lastSourceId are replaced below.
                    switchedViewMode = isTypeChanged(this)
                    connectionType = it.connectionType
                    hasSwitchedConnectionType = isNonStandardSource(this)
                    lastSourceType = this.viewMode
                    lastSourceId = this.connectionType

                    timingData["StartedPlaying"] = DateUtils2.formatIsoUtc(Date(playingStartedAt))
                    streamPreloadStrategy = it.streamPreloadStrategy.code
                }
            }
        }
    }

    internal companion object {
        /**
         * A last connection type equal to one of these counts as none known, so the first real
         * value is not a switch.
         */
        private val EMPTY_PLACEHOLDERS = listOf("", "NONE", "NONE-NONE")
    }
}
