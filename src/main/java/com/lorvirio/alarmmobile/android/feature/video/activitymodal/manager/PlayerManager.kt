/*
 * Drives continuous-recording playback for one camera view. A PlayerManagerFlowState records which
 * playback inputs are present and the current PlayerStreamState, and user actions, timer ticks and
 * stream callbacks become flow changes followed by UI calls on managerListener. Playback is
 * reached through validateRequiredPropertiesForStreaming and startPlayback, which only creates a
 * surface view; once that surface reports ready, stream properties are built and the persistent
 * player is initialized and played. Seeks and speed changes pass through a debouncer that stops
 * the player and then replays or stops once input settles, while the progress timer switches the
 * flow between normal and invalid-date playback.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager

import android.view.Surface

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.dependencyprovider.PlayerManagerDependencyProvider
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.SelectedCameraInformation
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.progresstimer.VideoProgressTimer
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.PlayerManagerFlowState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.PlayerStreamState
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.feature.video.live.model.PersistentStreamPlayer
import app.camera2.StreamRegistry
import com.lorvirio.alarmmobile.android.util.Debouncer
import com.lorvirio.alarmmobile.android.util.MVPHandler
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

import java.util.Date

/**
 * Player manager for continuous recording playback
 */
class PlayerManager(
    internal val managerListener: IPlaybackListener,
    private val alarmApplication: AlarmApplication,
    private val playerManagerDependencyProvider: PlayerManagerDependencyProvider = PlayerManagerDependencyProvider(),
    private var streamHandoffHelper: StreamRegistry?
) : SynchronousSurfaceView.SurfaceListener,
    StreamAdapter,
    MainThreadHandler,
    StreamListener,
    Debouncer.DebouncerListener<Boolean>,
    VideoProgressTimer.OnVideoTimerProgress {
    /**
     * Surface view from the latest startPlayback call; getSurfaceForVideoStream reads its surface,
     * so the stream gets null until startPlayback has run at least once.
     */
    private var synchronousSurfaceView: SynchronousSurfaceView? = null

    /**
     * Built on first use through the provider; because it is lazy, onStop and later plays keep
     * reusing this same instance.
     */
    private val persistentContinuousPlayer: PersistentStreamPlayer by lazy {
        playerManagerDependencyProvider.providePersistentContinuousStreamPlayer()
    }

    /**
     * Built from the application on first use; postOnUiThread sends every stream callback and
     * timer-driven UI update through it.
     */
    private val uiThreadHandler: MVPHandler by lazy {
        playerManagerDependencyProvider.provideUiThreadHandler(
            alarmApplication
        )
    }

    /**
     * Starts with no stream properties and no stream state. The copyTo transitions replace this
     * object, while the other flow calls change it in place, so a reference captured earlier may
     * no longer be the current flow.
     */
    var playerManagerFlow: PlayerManagerFlowState =
        PlayerManagerFlowState.NoStreamProperties(
            PlayerStreamState.NoStreamState,
            SelectedCameraInformation()
        )
        private set

    /**
     * Reports back to this manager; the Boolean is whether playback should resume once the burst
     * of seek or speed changes settles, so several quick changes lead to one onDebounced call.
     */
    private val videoActionsDebouncer: Debouncer<Boolean> by lazy {
        playerManagerDependencyProvider.provideVideoActionsDebouncer(uiThreadHandler, this, 500)
    }

    /**
     * Lets the flow note that a debounced action is pending.
     */
    override fun onDebounceValueScheduled(value: Boolean) {
        playerManagerFlow.onDebounceValueScheduled()
    }

    /**
     * Runs once input settles: the player is stopped and the timer is re-synced to the selected
     * date (0 when there is none) and speed before playAfter is checked.
     */
    override fun onDebounced(playAfter: Boolean) {
        playerManagerFlow.onDebounced()
        persistentContinuousPlayer.stop()
        progressTimer.onDebounce(playerManagerFlow.selectedPlayingDate()?.time ?: 0L, playerManagerFlow.selectedPlaybackSpeedRepresentation())
        // playAfter is true when the stream was Playing at debounce time, so playback restarts at
        // the new position; otherwise the flow is marked stopped and the UI refreshed.
        if (playAfter) {
            onPlayButtonClick()
        } else {
            playerManagerFlow.onStreamStopped()
            onStreamStateChanged()
        }
    }

    /**
     * Continuous stream progress timer
     *
     */
    val progressTimer: VideoProgressTimer by lazy {
        // The timer reports back through onVideoTimerProgress and onVideoTimerGapProgress on this
        // manager.
        playerManagerDependencyProvider.provideTimer(this)
    }

    /**
     * Provides lifecycle hooks for the video manager.
     */
    fun onCreate() {
        // Keeps a registry passed to the constructor and only creates one when none exists, so
        // repeated calls don't replace it.
        streamHandoffHelper = streamHandoffHelper ?: StreamRegistry()
    }

    /**
     * Handles logic when needing to open full screen mode.
     */
    fun onOpenFullScreenButtonClick() {
        // If no registry exists yet, registration is skipped, but the listener is still given the
        // null registry.
        streamHandoffHelper?.registerPlayer(persistPlayer())
        managerListener.cacheStreamHandoffHelper(streamHandoffHelper)
    }

    /**
     * User selected a camera. Reset the flow, stop playback and restore the ui.
     */
    fun onUserCameraSelected() {
        // The flow is reset before restoreStreamState runs, so that method branches on the reset
        // state instead of the previous camera's state.
        playerManagerFlow = playerManagerFlow.copyToNoStreamProperties()
        persistentContinuousPlayer.stop()
        progressTimer.stop()
        restoreStreamState()
    }

    /**
     * Recording events loaded. Pass to state manager
     * @param recordingIntervals list of recording events
     */
    fun onPlayRecordingIntervalsLoaded(recordingIntervals: List<ContinuousRecordingEventV2>) {
        // Only stores the intervals in the flow; it doesn't start playback, and the timer uses
        // them on its next start.
        playerManagerFlow.onUpdateRecordingIntervals(recordingIntervals)
    }

    /**
     * Update manager camera identifier
     * @param cameraIdentifier camera id
     */
    fun onUpdateCameraIdentifier(cameraIdentifier: Identifier<String>){
        // Only stores the identifier; playback is not re-validated here.
        playerManagerFlow.onUpdateCameraIdentifier(cameraIdentifier)
    }

    /**
     * Update manager stream properties
     * @param streamProperties stream properties
     */
    fun onUpdateStreamProperties(streamProperties: IStreamProperties) {
        // Stream properties are the input that advances the flow toward playback, so they are
        // followed by validation.
        playerManagerFlow.onUpdateStreamProperties(streamProperties)
        validateRequiredPropertiesForStreaming()
    }

    /**
     * Camera playback properties loaded. Pass to stream manager
     * @param cameraPlaybackProperties stream properties
     */
    fun onPlayPlaybackPropertiesLoaded(cameraPlaybackProperties: CameraPlaybackProperties) {
        // Only stores the properties; startPlayback later checks their isResponding flag.
        playerManagerFlow.onUpdateCameraPlaybackProperties(cameraPlaybackProperties)
    }

    /**
     * Scrubber scrolled to a new time.
     * @param date date in milliseconds
     */
    fun onScrubberScrolledToTime(date: Long) {
        // The millisecond value is wrapped in a Date and goes through the same seek path as a
        // picked date.
        onDateChanged(Date(date))
    }

    fun onDateSelected(date: Long) {
        // Same path as scrubbing: replace the selected date, then seek.
        onDateChanged(Date(date))
    }

    /**
     * Validate properties required to be able to perform a stream.
     */
    fun validateRequiredPropertiesForStreaming() {
        // From NoStreamProperties a call only moves to AwaitingStreamProperties and requests
        // properties, so a later call, such as the next onUpdateStreamProperties or a play click,
        // is needed to actually start.
        when (playerManagerFlow) {
            is PlayerManagerFlowState.NoStreamProperties -> {
                // The explicit cast is needed because a mutable property cannot be smart-cast.
                playerManagerFlow = (playerManagerFlow as PlayerManagerFlowState.NoStreamProperties).copyToAwaitingStreamProperties()
                managerListener.onNoStreamProperties()
            }
            is PlayerManagerFlowState.AwaitingStreamProperties -> {
                // Stays in AwaitingStreamProperties until canPlay is true; nothing happens
                // otherwise.
                if ((playerManagerFlow as PlayerManagerFlowState.AwaitingStreamProperties).canPlay()) {
                    playerManagerFlow = playerManagerFlow.copyToHasStreamProperties()
                    startPlayback()
                }
            }
            is PlayerManagerFlowState.HasStreamProperties -> {
                startPlayback()
            }
            is PlayerManagerFlowState.HasSelectedDate -> {
                // A selected date that isn't playable sends the flow back to awaiting and asks the
                // listener for properties again.
                if ((playerManagerFlow as PlayerManagerFlowState.HasSelectedDate).canPlay()) {
                    startPlayback()
                } else {
                    playerManagerFlow = playerManagerFlow.copyToAwaitingStreamProperties()
                    managerListener.onNoStreamProperties()
                }
            }
        }
    }

    /**
     * Restore the ui back to whatever state the stream ended on.
     */
    fun restoreStreamState() {
        // Preview and thumbnail are reset for every state before the state-specific branch.
        managerListener.onResetPreview()
        managerListener.onLoadThumbnail()
        // States where playback was active or should retry show loading and call validation to
        // restart; Paused and Stopped only show controls with the play icon and don't restart.
        when (playerManagerFlow.streamState) {
            PlayerStreamState.NoStreamState -> {
                managerListener.onScrubberStartLoading()
            }
            PlayerStreamState.InvalidDatePlaying -> {
                managerListener.onHideVideoNoRecordings()
                managerListener.onShowPreview()
                managerListener.onShowLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onSetPauseIcon()
                validateRequiredPropertiesForStreaming()
            }
            PlayerStreamState.Paused, PlayerStreamState.Stopped -> {
                managerListener.onShowPreview()
                managerListener.onHideLoadingView()
                managerListener.onShowControls()
                managerListener.onStopAnimation()
                managerListener.onSetPlayIcon()
                managerListener.onScrubberStartLoading()
            }
            PlayerStreamState.ReachEndOfLatestRecording -> {
                managerListener.onHideReplay()
                managerListener.onShowPreview()
                managerListener.onShowLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onSetPauseIcon()
                validateRequiredPropertiesForStreaming()
            }
            is PlayerStreamState.Troubleshoot -> {
                managerListener.onHideTroubleshoot()
                managerListener.onShowPreview()
                managerListener.onShowLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onSetPauseIcon()
                validateRequiredPropertiesForStreaming()
            }
            is PlayerStreamState.Error,
            PlayerStreamState.Playing-> {
                // Restart
                managerListener.onShowLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onSetPauseIcon()
                validateRequiredPropertiesForStreaming()
            }
            else -> {}
        }
    }

    /**
     * Update the ui and stream according to the current date.
     */
    fun performSeekToNewDate() {
        // Only Playing, Paused, InvalidDatePlaying and ReachEndOfLatestRecording react; in other
        // states the new date stays stored in the flow with no stream change.
        val currentStreamState =  playerManagerFlow.streamState
        when(currentStreamState) {
            is PlayerStreamState.Playing, PlayerStreamState.Paused -> {
                progressTimer.pause()
                // An invalid date switches to the invalid-date state at once without debouncing; a
                // valid date is debounced with whether it was playing, so onDebounced later
                // resumes or stops.
                if (!playerManagerFlow.isCurrentDateValid()) {
                    performInvalidDateUpdates()
                } else {
                    videoActionsDebouncer.debounce(playerManagerFlow.streamState is PlayerStreamState.Playing)
                }
            }
            is PlayerStreamState.InvalidDatePlaying, PlayerStreamState.ReachEndOfLatestRecording -> {
                // These states have no live recording to seek, so playback is simply re-run at the
                // new date.
                progressTimer.pause()
                onPlayButtonClick()
            }
            else -> {}
        }
    }

    /**
     * Update ui based on what the stream state is.
     */
    fun onStreamStateChanged(): Unit? {
        // Returns Unit? because the Playing and InvalidDatePlaying branches end with
        // startOrResumeTimer; callers ignore the value.
        return when (playerManagerFlow.streamState) {
            PlayerStreamState.Initializing -> {
                managerListener.onShowPreview()
                managerListener.onShowLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onHideReplay()
                managerListener.onHideVideoNoRecordings()
            }
            PlayerStreamState.Playing -> {
                managerListener.onHidePreview()
                managerListener.onHideLoadingView()
                managerListener.onShowControls()
                managerListener.onStartAnimation()
                managerListener.onScrubberStartLoading()
                // The timer starts or resumes from the selected date only when the stream reports
                // playing.
                startOrResumeTimer(playerManagerFlow.selectedPlayingDate())
                managerListener.onSetPauseIcon()
            }
            PlayerStreamState.ReachEndOfLatestRecording -> {
                managerListener.onHidePreview()
                managerListener.onHideLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onSetPlayIcon()
                managerListener.onShowReplay()
                managerListener.onShowCameraSpinner()
                // End of the latest recording stops the timer rather than pausing it, so the next
                // start begins fresh.
                progressTimer.stop()
            }
            is PlayerStreamState.Troubleshoot -> {
                managerListener.onHidePreview()
                managerListener.onHideLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onSetPlayIcon()
                managerListener.onShowTroubleshoot()
                managerListener.onScrubberStartLoading()
                managerListener.onShowCameraSpinner()
            }
            is PlayerStreamState.Error -> {
                managerListener.onResetPreview()
                managerListener.onLoadThumbnail()
                managerListener.onShowPreview()
                managerListener.onHideLoadingView()
                managerListener.onShowControls()
                managerListener.onStopAnimation()
                managerListener.onSetPlayIcon()
                managerListener.onScrubberStartLoading()
                // Errors also stop the timer, so a retry begins from the selected date again.
                progressTimer.stop()
            }
            is PlayerStreamState.InvalidDatePlaying -> {
                managerListener.onResetPreview()
                managerListener.onLoadThumbnail()
                managerListener.onShowPreview()
                managerListener.onHideLoadingView()
                managerListener.onHideControls()
                managerListener.onStopAnimation()
                managerListener.onScrubberStartLoading()
                managerListener.onSetPlayIcon()
                managerListener.onShowNoVideoRecordings()
                managerListener.onUpdateNoVideoRecordings(playerManagerFlow.selectedInvalidDateAsString())
                managerListener.onShowCameraSpinner()
                // During a gap the timer keeps running from the invalid date, which lets gap ticks
                // move the position across the missing period.
                startOrResumeTimer(playerManagerFlow.selectedInvalidPlayingDate())
            }
            PlayerStreamState.Stopped -> {
                managerListener.onStopAnimation()
                managerListener.onShowPreview()
                managerListener.onShowControls()
                managerListener.onSetPlayIcon()
                managerListener.onHideReplay()
                managerListener.onLoadThumbnail()
                managerListener.onHideTroubleshoot()
                managerListener.onHideVideoNoRecordings()
            }
            PlayerStreamState.Paused -> {
                // Paused only freezes the timer; the UI is left as it was.
                progressTimer.pause()
            }
            else -> Unit
        }
    }

    /**
     * Start or resume continuous stream timer
     * @param date date to start timer at
     */
    fun startOrResumeTimer(date: Date?): Unit? {
        // A paused timer resumes with the date; any other timer is started fresh together with the
        // recording intervals.
        return if (progressTimer.isPaused()) {
            progressTimer.resume(date)
        } else {
            startVideoProgressTimer(date)
        }
    }

    /**
     * Start video progress timer from date.
     * @param date date to start timer at
     */
    fun startVideoProgressTimer(date: Date?): Unit? {
        // With a null date nothing is started and null is returned.
        return date?.let {
            progressTimer.start(it, playerManagerFlow.recordingIntervals())
        }
    }

    /**
     * User clicked play
     */
    fun onPlayButtonClick() {
        // Order matters: the flow changes state, the UI is refreshed for that state, then
        // validation may start playback.
        playerManagerFlow.onPlayButtonClick()
        onStreamStateChanged()
        validateRequiredPropertiesForStreaming()
    }

    /**
     * User clicked replay
     */
    fun onReplayButtonClicked() {
        onPlayButtonClick()
    }

    /**
     * User clicked pause
     */
    fun onPauseButtonClick() {
        // The flow and UI change before the player is paused, so the timer pauses through the
        // Paused branch.
        playerManagerFlow.onPauseButtonClick()
        onStreamStateChanged()
        pausePlayback()
    }

    /**
     * User clicked resume
     */
    fun onResumeButtonClick() {
        // The flow and UI change before the player resumes.
        playerManagerFlow.onResumeButtonClick()
        onStreamStateChanged()
        resumePlayback()
    }

    /**
     * Selected a date without a recording associated with that time.
     */
    private fun performInvalidDateUpdates() {
        // The flow is copied to HasSelectedDate with the current playing date and marked invalid;
        // the refresh then shows the no-recordings UI and runs the timer from that date.
        playerManagerFlow = playerManagerFlow.copyToHasSelectedDateProperties(playerManagerFlow.selectedPlayingDate())
        playerManagerFlow.onStreamInvalidDate()
        onStreamStateChanged()
    }

    /**
     * Start streaming with the current properties.
     */
    fun startPlayback() {
        // Only an explicit false triggers troubleshooting; missing playback properties or a null
        // flag fall through to the date check.
        if (playerManagerFlow.playbackProperties()?.isResponding == false) {
            playerManagerFlow.onShowTroubleshoot()
            onStreamStateChanged()
            return
        }

        // The date is checked only after the camera is known to respond, so a non-responding
        // camera shows troubleshooting even at an invalid date.
        if (!playerManagerFlow.isCurrentDateValid()) {
            performInvalidDateUpdates()
            return
        }

        // Streaming doesn't start here; the new view's onSurfaceReady calls
        // buildPropertiesAndPlay. Each call replaces the stored view.
        synchronousSurfaceView = createSurfaceView()
    }

    /**
     * Pause streaming
     */
    private fun pausePlayback() {
        persistentContinuousPlayer.pause()
    }

    /**
     * Resume streaming
     */
    private fun resumePlayback() {
        persistentContinuousPlayer.resume()
    }

    /**
     * Persist the player for full screen playback
     */
    fun persistPlayer(): PersistentStreamPlayer {
        // Uses the application context, so the persisted player is not tied to this view.
        return persistentContinuousPlayer.persist(alarmApplication.context)
    }

    /**
     * Stop the manager. Free streams and timer
     */
    fun onStop() {
        // Listeners are unbound with null after stopping, and the timer is stopped too; surface
        // destruction also calls this.
        persistentContinuousPlayer.apply {
            stop()
            unbindListeners(null)
        }
        progressTimer.stop()
    }

    /**
     * User changed the playback speed.
     *
     * @param speed the new playback speed.
     */
    fun onPlaybackSpeedChanged(speed: Int) {
        // Speed changes are ignored unless a stream is Playing or Paused; otherwise the new speed
        // is not stored.
        if (playerManagerFlow.streamState is PlayerStreamState.Playing || playerManagerFlow.streamState is PlayerStreamState.Paused) {
            playerManagerFlow.onUpdatePlaybackSpeed(speed)
            videoActionsDebouncer.debounce(playerManagerFlow.streamState is PlayerStreamState.Playing)
        }
    }

    /**
     * User clicked rewind
     */
    fun onRewindVideo() {
        // The flow moves the selected date; performSeekToNewDate then applies it.
        playerManagerFlow.onRewindVideo()
        performSeekToNewDate()
    }

    /**
     * User clicked forward
     */
    fun onForwardVideo() {
        // Same as rewind, in the other direction.
        playerManagerFlow.onForwardVideo()
        performSeekToNewDate()
    }

    /**
     * Selected a new date to seek the stream to.
     *
     * @param date the date that was selected.
     */
    private fun onDateChanged(date: Date) {
        // Copying to HasSelectedDate carries the new date, so seek and validation see it.
        playerManagerFlow = playerManagerFlow.copyToHasSelectedDateProperties(date)
        performSeekToNewDate()
    }

    /**
     * Start initial surface view creation
     */
    private fun createSurfaceView(): SynchronousSurfaceView {
        // The manager is set as surface listener before the view reaches the listener, so its
        // ready and destroyed callbacks come back here.
        val synchronousSurfaceView = playerManagerDependencyProvider.provideSynchronousSurfaceView(
            alarmApplication.context).apply {
            surfaceListener = this@PlayerManager
        }
        managerListener.onSynchronousSurfaceViewCreated(synchronousSurfaceView)
        return synchronousSurfaceView
    }

    /**
     * Create stream source and start the player
     */
    private fun buildPropertiesAndPlay() {
        // Without stream properties nothing is built and the player is not started.
        playerManagerFlow.streamProperties()?.let {

            val context = alarmApplication.context
            // Speed, camera and date are read when the surface becomes ready, so changes made
            // before that point are included.
            val streamProperties = it.buildStreamProperties(playerManagerFlow.selectedPlaybackSpeed(), playerManagerFlow.selectedCameraIdentifier(), playerManagerFlow.selectedPlayingDate())
            // This manager is passed three times, filling three of the roles it implements for the
            // stream source.
            val streamSource = playerManagerDependencyProvider.provideStreamSource(context, streamProperties, this, this, this)

            // The player is re-initialized with the new source each time before play.
            persistentContinuousPlayer.apply {
                init(streamSource)
                play()
            }
        }
    }

    override fun onSurfaceReady() {
        // Surface readiness is what finally starts the stream.
        buildPropertiesAndPlay()
    }

    override fun onSurfaceDestroyed() {
        // Everything is stopped before the destroyed view is reported, so the player no longer
        // draws to it.
        onStop()
        managerListener.onSynchronousSurfaceViewDestroyed(synchronousSurfaceView)
    }

    /* Stream listeners */

    override fun onStreamStart(source: StreamSource) {
        // Flow changes from stream callbacks are posted to the UI handler so they run in order
        // with the other posted UI work.
        postOnUiThread {
            playerManagerFlow?.onStreamStart()
            onStreamStateChanged()
        }
    }

    override fun onStreamFailedToConnect(source: StreamSource) {
        postOnUiThread {
            playerManagerFlow?.onStreamError()
            onStreamStateChanged()
        }
    }

    override fun onStreamError(source: StreamSource, error: GStreamerError?) {
        postOnUiThread {
            playerManagerFlow?.onStreamError()
            onStreamStateChanged()
        }
    }

    override fun onStreamEnd(source: StreamSource) {
        // During invalid-date playback the gap timer drives the state, so a stream end is ignored
        // then.
        if (!playerManagerFlow.isInvalidDatePlaying()) {
            // If a video progress timer gap is triggered, we don't need to do this. Let the gap timer update handle it.
            postOnUiThread {
                playerManagerFlow.onStreamEnd()
                onStreamStateChanged()
            }
        }
    }

    /**
     * These stream events don't change playback state and are left empty.
     */
    override fun onStreamStop(source: StreamSource) {}

    override fun onStreamStartLoad(source: StreamSource) {}

    override fun onStreamSpsChanged(source: StreamSource, sps: ByteArray) {}

    override fun onStreamConnectionTypeChanged(source: StreamSource, which: StreamEndpointEnum) {}

    override fun onUpstreamAudioBackchannelReady() {}

    override fun onDidReceiveUpstreamAudioStreamError(errorCode: Int) {}

    override fun onStreamStabilityChanged(source: StreamSource, buffering: Boolean) {}

    override fun onStreamProgress(source: StreamSource, timestamp: Long) {}

    override fun onException(source: StreamSource, exception: Exception) {
        postOnUiThread {
            playerManagerFlow?.onStreamError()
            onStreamStateChanged()
        }
    }

    /**
     * Returns null until startPlayback has created a view.
     */
    override fun getSurfaceForVideoStream(): Surface? {
        return synchronousSurfaceView?.getSurface()
    }

    override fun onDidReceiveInvalidNalu(naluType: Int) {}

    override fun onStreamAspectRatioChanged(source: StreamSource, aspectRatio: Float) {}

    /**
     * Both MainThreadHandler methods return false without running the runnable; this manager's own
     * UI posting goes through postOnUiThread.
     */
    override fun post(runnable: Runnable): Boolean = false

    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean = false

    /**
     * Post an action on to the ui thread.
     */
    private fun postOnUiThread(function: () -> Unit): Boolean {
        // The returned flag is whatever the UI handler's post reports.
        return uiThreadHandler.post { function() }
    }

    /**
     * Video progress timer reached a time without a recording. Update the date in the flow and in the ui.
     * @param date current timer date in milliseconds
     */
    override fun onVideoTimerGapProgress(date: Long) {
        // The flow is captured so the posted lambda works on the same object even if
        // playerManagerFlow is replaced meanwhile.
        val currentFlow = playerManagerFlow
        // The first gap tick while Playing moves the flow into the invalid-date state and
        // refreshes the UI; later ticks take the other branch.
        if (currentFlow.streamState is PlayerStreamState.Playing) {
            currentFlow.onUpdateSelectedDate(Date(date))
            currentFlow.onStreamInvalidDate()
            // Posted so the UI update runs on the ui handler.
            postOnUiThread { onStreamStateChanged() }
        } else {
            // Already in a gap: only the invalid date advances, and the posted update moves gap
            // progress and the no-recordings label.
            currentFlow.onUpdateInvalidPlayingDate(Date(date))
            postOnUiThread {
                currentFlow.selectedInvalidPlayingDate()
                    ?.run {
                        managerListener.onStreamGapProgress(this)
                        managerListener.onUpdateNoVideoRecordings(currentFlow.selectedInvalidDateAsString())
                    }
            }
        }
    }

    /**
     * Video progress timer updated with the current date.
     * @param date current timer date in milliseconds
     */
    override fun onVideoTimerProgress(date: Long) {
        // The selected date is updated first, so the replay below and the posted progress use the
        // new time.
        playerManagerFlow.onUpdateSelectedDate(Date(date))
        // In invalid-date mode a normal progress tick means the timer has reached a recording
        // again, so the timer pauses and playback restarts from that date.
        if (playerManagerFlow.isInvalidDatePlaying()){
            progressTimer.pause()
            onPlayButtonClick()
        } else {
            // Progress values are read inside the posted block, so they reflect the flow when the
            // block runs.
            postOnUiThread {
                playerManagerFlow.selectedPlayingDate()?.run {
                    managerListener.onStreamProgress(this)
                    managerListener.onUpdateVideoPlaybackTime(playerManagerFlow.selectedDateAsString())
                }
            }
        }
    }
}
