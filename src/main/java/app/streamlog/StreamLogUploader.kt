package app.streamlog

import android.os.Bundle
import app.controller.ViewCallbacks
import app.camera2.StreamRegistry
import app.core2.AlarmAppContract
import app.dependency.CameraStreamingStateDependencyProvider
import app.settings.AppSettings
import app.http.HttpException2
import app.security.WebRequest
import app.stream.StreamData
import app.streamlog2.StreamLogObserver
import app.streamprovider.DefaultDependencyProviderFactory
import app.streamprovider.DependencyProviderFactory
import app.util4.Logger2.logDebugPii
import app.util4.Logger2.logVerbose
import app.video.streamlog.MobileStreamLogUploadRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.video.stats.webservice.MobileStreamLogUploadResponse
import org.json.JSONArray
import stream.handoff.HandoffFlowRegistry

/**
 * Stream logs are collected here and uploaded in one JSON array; upload callbacks for this request
 * clear the state after either success or failure, so failed logs are not kept for a retry.
 */
class StreamLogUploader(application: app.core2.AlarmAppContract, dependencyProvider: DependencyProviderFactory = DefaultDependencyProviderFactory()) : UploadTask, ViewCallbacks.ViewDispatcher, StreamLogObserver, AppSettings {

    private val streamLogs = mutableListOf<StreamData>()

    /**
     * Managers that reported loading or an error but not an open stream; they are finished on
     * upload so their data still reaches streamLogs.
     */
    private val streamLogManagers = mutableListOf<StreamLogManager>()

    /** The logger created last; it stays active until it hands in its data ([onStreamData]). */
    private var currentLogger: StreamLogManager? = null

    /** Number of entries at the start of [streamLogs] that were sent in the queued upload. */
    private var uploadedLogCount = 0

    private val uploadRequester = dependencyProvider.create(
        application,
        this,
    )

    /**
     * Closes and removes all [StreamLogManager] objects managed by the [StreamLogUploader].
     */
    private fun releaseManagers() {
        val activeLogger = currentLogger
        // A manager such as StreamLogManager2 reports its data through onStreamData from finish(),
        // which only adds to streamLogs, so this list is not changed while iterating.
        for (i in streamLogManagers) {
            i.finish()
        }
        if (activeLogger !in streamLogManagers) currentLogger = activeLogger
        streamLogManagers.clear()
    }

    /**
     * Converts all log events in [streamLogs] to json and returns a single json string representing
     * all video logs.
     *
     * @return JSON representation of all stored video logs.
     */
    private fun buildStreamLogJson(): String {
        val jsonArray = JSONArray()
        for (i in streamLogs) {
            jsonArray.put(StreamData.toJson(i))
        }
        return jsonArray.toString()
    }

    /**
     * Resets the state of the [StreamLogUploader] and logs the current action.
     *
     * @param actionReason The reason for the action being taken.
     */
    private fun resetWithLog(actionReason: String) {
        logVerbose(actionReason)
        // Runs on success, failure and no connection alike, so the uploaded logs are dropped whatever
        // the outcome.
        uploadRequester.onPause()
        streamLogs.subList(0, uploadedLogCount.coerceAtMost(streamLogs.size)).clear()
        uploadedLogCount = 0
    }

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2?) {
        // Only the upload request resets state; callbacks for other request types are ignored.
        if (request is MobileStreamLogUploadRequest) {
            resetWithLog("MobileStreamLogUploadRequest failed: errorCode ${httpException?.errorCode}")
        }
    }

    override fun restoreState(extraData: Bundle?) {
        // Required from interface
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // Required from interface
    }

    override fun showMessage(requestClass: String?) {
        // Required from interface
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        if (request is MobileStreamLogUploadRequest) {
            resetWithLog("MobileStreamLogUploadRequest failed: No connection")
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        if (response is MobileStreamLogUploadResponse) {
            resetWithLog("MobileStreamLogUpload Success")
        }
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        // Required from interface
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T, extraData: Bundle?) {
        // Required from interface
    }

    override fun uploadLogs() {
        // Pending managers alone are enough to upload, since finishing them can still add stream
        // logs.
        if (streamLogs.isEmpty() && streamLogManagers.isEmpty()) {
            logVerbose("StreamList is empty, returning")
            return
        }
        // Must run before building the JSON so the data from unfinished streams is included.
        releaseManagers()
        uploadedLogCount = streamLogs.size

        logDebugPii("doMobileStreamLogUploadRequest for ${streamLogs.size} stream logs")
        uploadRequester.onResume()
        uploadRequester.queueUpload(buildStreamLogJson())
    }

    /**
     * Called when a [StreamLogManager] opens a new stream.
     *
     * @param streamLogManager The [StreamLogManager] to remove.
     */
    override fun onStreamOpened(streamLogManager: StreamLogManager) {
        // An opened stream no longer needs finishing by the uploader, so it stops being tracked.
        streamLogManagers.remove(streamLogManager)
    }

    /**
     * Called when a [StreamLogManager] starts loading a stream.
     *
     * @param streamLogManager The [StreamLogManager] to add.
     */
    override fun onStreamClosed(streamLogManager: StreamLogManager) {
        // Duplicates are possible, since both loading and errors add the same manager;
        // StreamLogManager2 ignores repeated finish() calls.
        streamLogManagers.add(streamLogManager)
    }

    /**
     * Called when a [StreamLogManager] reports a failed stream.
     *
     * @param streamLogManager The [StreamLogManager] to add.
     */
    override fun onStreamError(streamLogManager: StreamLogManager) {
        streamLogManagers.add(streamLogManager)
    }

    /**
     * Called when a [StreamLogManager] has finished collecting its stream data.
     *
     * @param streamData The [StreamData] to add.
     */
    override fun onStreamData(streamData: StreamData?) {
        currentLogger = null
        streamData?.let { streamLogs.add(it) }
    }

    override fun getCurrentLogger(): StreamLogManager? = currentLogger

    override fun hasActiveLogger(): Boolean = currentLogger != null

    override fun createLogger(provider: CameraStreamingStateDependencyProvider, fromFallback: Boolean): StreamLogManager =
        StreamLogManager2(provider, this, StreamData(), fromFallback).also { currentLogger = it }

    override fun getHandoffState(): StreamRegistry = HandoffFlowRegistry.getLiveFlow()

    override fun getSettings(): StreamLogObserver = this

    override fun uploadTask(): UploadTask = this
}
