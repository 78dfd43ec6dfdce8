package app.playback

import android.os.Bundle
import android.view.Surface
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.CameraPropertiesRefreshing
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Initializing
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.InvalidDatePlaying
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.IsSeeking
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Loading
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.NoRecordings
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.NoStreamState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Paused
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Playing
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.ReachEndOfLatestRecording
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.ReachedLive
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Stopped
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.StreamError
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Troubleshoot
import com.lorvirio.alarmmobile.android.feature.video.common.view.SynchronousSurfaceView
import com.lorvirio.alarmmobile.android.videostreamer.GStreamerError
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import com.lorvirio.alarmmobile.android.videostreamer.MainThreadHandler
import com.lorvirio.alarmmobile.android.videostreamer.StreamAdapter
import com.lorvirio.alarmmobile.android.videostreamer.StreamEndpointEnum
import com.lorvirio.alarmmobile.android.videostreamer.StreamListener
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource
import app.core2.AlarmAppContract
import dateformat.DateFormatPatterns
import app.util3.ControlVisibilityTimer
import app.modules.factories.PlayerModule
import video.playback.ActivityPlaybackModel
import video.playback.CameraPlaybackProperties
import video.playback.ContinuousRecordingEvent
import model.PlaybackCamera
import video.playback.SkipController
import video.playback.SkipDirection
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import video.playback.StreamSourceListeners
import app.playback.timeline.PlaybackSelectionState
import app.playback.timeline.SelectedCameraInformation
import streaming.StreamPlayer
import app.camera2.StreamPlayerAspect
import playback.PlaybackTimer
import java.util.Date

class PlaybackManager(
    private val managerListener: PlaybackView,
    private val alarmApplication: AlarmAppContract,
    private val playerManagerDependencyProvider: PlayerModule = PlayerModule(),
    supportsGotoLive: Boolean
) : SynchronousSurfaceView.SurfaceListener,
    StreamAdapter,
    MainThreadHandler,
    StreamListener,
    ControlVisibilityTimer.DebounceListener<Boolean>,
    PlaybackTimer.PlaybackListener {

    private var surfaceView: SynchronousSurfaceView? = null
    private var seekHandler: SeekStrategy? = null

    /**
     * Created on first use. streamController forces it during construction.
     */
    private val player = lazy { playerManagerDependencyProvider.provideStreamPlayer() }
    private val mainHandler = lazy { playerManagerDependencyProvider.provideUiThreadHandler() }
    private val userAgent = lazy {
        DateFormatPatterns.getTimeWithSecondsFormat(alarmApplication.context)
    }

    private val playbackState = ActivityPlaybackModel(
        streamState = NoStreamState,
        selectedCamera = SelectedCameraInformation(),
        uiListener = managerListener,
        supportsGotoLive = supportsGotoLive
    )

    private val seekController = SkipController(managerListener)
    /**
     * Built eagerly, so constructing the manager already creates the player and the main-thread
     * handler.
     */
    private val streamController = playerManagerDependencyProvider
        .providePlayerManager(playbackState, managerListener, mainHandler.value, player.value)

    private val defaultSeekTimer = lazy {
        playerManagerDependencyProvider.provideTertiaryDebouncer(mainHandler.value, this, DEBOUNCE_DELAY)
    }
    private val slowSeekTimer = lazy {
        playerManagerDependencyProvider.provideSecondaryDebouncer(mainHandler.value, this, 1500L)
    }
    private val forwardSeekTimer = lazy {
        playerManagerDependencyProvider.provideDebouncer(mainHandler.value, this, 750L)
    }
    private val playbackControls = lazy {
        playerManagerDependencyProvider.provideSelectionController(this)
    }

    override fun getSurfaceForVideoStream(): Surface? = surfaceView?.surface

    override fun onSurfaceReady() {
        // A handed-off player already carries a running stream, so it is reattached instead of
        // started again. The time text, listener time and started state are pushed before
        // handOffStream so the view shows the carried-over position.
        if (player.value.isBeingHandedOff) {
            managerListener.showTimeText(playbackState.formattedTime(userAgent.value))
            playbackState.currentDate?.time?.let(managerListener::onTimeChanged)
            playbackState.markStreamStarted()
            updatePlaybackState()
            player.value.handOffStream(this, this, null)
        } else {
            startStream(
                StreamSourceListeners(
                    context = alarmApplication.context,
                    streamAdapter = this,
                    mainThreadHandler = this,
                    streamListener = this
                )
            )
        }
    }

    override fun onSurfaceDestroyed() {
        managerListener.detachSurfaceView(surfaceView)
    }

    override fun onScheduled(scheduledValue: Boolean) {
        playbackState.onDebounceScheduled()
    }

    override fun post(runnable: Runnable?): Boolean {
        return false
    }

    override fun postDelayed(runnable: Runnable?, delayed: Long): Boolean {
        return false
    }

    /**
     * Fires when a seek debouncer elapses, with the flag that was passed to schedule. seekHandler
     * is only set in setCamera. Before that the seek is marked started but no seek is issued.
     */
    override fun onDebounce(wasPlayingOrSeeking: Boolean) {
        seekController.onDebounced(null)
        playbackState.onSeekStarted()

        val date = playbackState.currentDate
        // With no current date the seek goes to timestamp 0.
        val activeTimestamp = date?.time ?: 0L

        val successAction = {
            applyTimelineSeek(activeTimestamp)
        }

        val failureAction = {
            applyTimelineReset()
        }

        // On success the timeline restarts at activeTimestamp. On failure the seek is abandoned
        // and the time text is refreshed.
        seekHandler?.seek(player.value, activeTimestamp, wasPlayingOrSeeking, successAction, failureAction)
    }

    fun seekToLatest() {
        notifySelectedDate(playbackState.latestEventTime())
    }

    fun stopSeeking() {
        playbackState.cancelSeek()
        getSlowSeekTimer().cancel()
    }

    fun seekToNextRecordingStart() {
        notifySelectedDate(playbackState.nextEventTime())
    }

    /**
     * Turns the stream controller's speaker on or off.
     */
    fun toggleSpeaker() {
        streamController.toggleSpeaker()
    }

    override fun onProgressChanged(date: Long) {
        // Ticks are dropped during a seek so the old position does not overwrite the time the seek
        // has set.
        if (playbackState.isSeekInProgress()) return

        playbackState.setCurrentTime(date)

        // Reaching live switches to the live path and stops the timeline instead of updating the
        // shown date.
        if (playbackState.isLiveReached()) {
            retryStream()
            playbackControls.value.stop()
        } else {
            // Listener and date updates run through the main handler.
            postToMainThread {
                playbackState.currentDate?.let { currentDate ->
                    managerListener.showPlaybackDate(currentDate)
                    managerListener.onTimeChanged(currentDate.time)
                    playbackState.updateTimeText(userAgent.value)
                    playbackState.updateDate(currentDate)
                }
            }
        }
    }

    /**
     * While the date is invalid, ticks still move the selected date, but the playback date is not
     * updated.
     */
    override fun onTickWhileInvalid(date: Long) {
        if (playbackState.isLiveReached()) {
            retryStream()
            getPlaybackControls().stop()
        } else {
            playbackState.setCurrentTime(date)
            postToMainThread {
                playbackState.currentDate?.let { currentDate ->
                    managerListener.showSelectedDate(currentDate)
                    managerListener.onTimeChanged(currentDate.time)
                    playbackState.updateTimeText(userAgent.value)
                }
            }
        }
    }

    /**
     * The player is stopped before the date is stored. restartStream then moves the state to the
     * invalid-date path.
     */
    override fun onBecameInvalid(date: Long) {
        stopPlayer()
        playbackState.setCurrentTime(date)
        restartStream()
    }

    /**
     * Becoming valid starts playback from the stored date, unless a seek is in progress.
     */
    override fun onBecameValid(date: Long) {
        if (playbackState.isSeekInProgress()) return
        playbackState.setCurrentTime(date)
        postToMainThread {
            playbackState.currentDate?.time?.let(managerListener::onTimeChanged)
        }
        onPlayButtonClick()
    }

    override fun onDidReceiveInvalidNalu(naluRaw: Int) {
        // ignore no-op
    }

    override fun onStreamProgress(streamSource: StreamSource?, progress: Long) {
        postToMainThread {
            getPlaybackControls().onProgress(progress)

            // Only the first progress tick while Loading marks the stream started. Later ticks
            // just advance the timeline.
            if (playbackState.getStreamState() is Loading) {
                playbackState.markStreamStarted()
                updatePlaybackState()
            }
        }
    }

    override fun onStreamStabilityChanged(
        streamSource: StreamSource?,
        isStable: Boolean
    ) {
        // ignore no-op
    }

    override fun onStreamError(
        streamSource: StreamSource?,
        error: GStreamerError?
    ) {
        // Only audio-enabled streams retry. Each error counts one attempt and replays while
        // canRetry allows. Otherwise, or once retries run out, the failure state is applied.
        if (playbackState.getAudioEnabled() == true) {
            playbackState.incrementRetryCount()
            if (playbackState.canRetry()) {
                postToMainThread { onPlayButtonClick() }
                return
            }
        }
        postToMainThread {
            playbackState.onStreamFailure()
            updatePlaybackState()
        }
    }

    override fun onStreamEnd(streamSource: StreamSource?) {
        // An end reported after stopPlayback is ignored so it does not replace the stopped state.
        if (playbackState.isPlaybackStopped()) return
        postToMainThread {
            playbackState.onStreamEnded()
            updatePlaybackState()
        }
    }

    override fun onException(
        streamSource: StreamSource?,
        error: Exception?
    ) {
        postToMainThread {
            playbackState.onStreamFailure()
            updatePlaybackState()
        }
    }

    override fun onStreamFailedToConnect(streamSource: StreamSource?) {
        postToMainThread {
            playbackState.onStreamFailure()
            updatePlaybackState()
        }
    }

    override fun onStreamStartLoad(stream: StreamSource?) {
        // ignore no-op
    }

    override fun onUpstreamAudioBackchannelReady() {
        // ignore no-op
    }

    override fun onStreamStop(pstreamSource: StreamSource?) {
        // ignore no-op
    }

    override fun onStreamConnectionTypeChanged(
        stream: StreamSource?,
        connectionType: StreamEndpointEnum?
    ) {
        // ignore no-op
    }

    override fun onStreamAspectRatioChanged(
        streamSource: StreamSource?,
        aspectRatio: Float
    ) {
        // ignore no-op
    }

    override fun onStreamStart(streamSource: StreamSource?) {
        postToMainThread {
            playbackState.markStreamStarted()
            updatePlaybackState()
        }
    }

    override fun onStreamSpsChanged(
        stream: StreamSource?,
        sps: ByteArray?
    ) {
        // ignore no-op
    }

    override fun onDidReceiveUpstreamAudioStreamError(upstreamAudioErrorType: Int) {
    }

    /**
     * Reloads the playback state.
     */
    fun reloadState() {
        playbackState.reload()
        updatePlaybackState()
    }

    /**
     * Sets the camera stream properties for the playback session.
     */
    fun setStreamProperties(streamProperties: StreamProperties) {
        playbackState.setStreamProperties(streamProperties)
        // Resumes only when every input is present and nothing is streaming yet, so repeated
        // property updates leave a running stream alone.
        if (playbackState.isReadyToPlay() && !isPlayerStreaming()) {
            resumePlaybackState()
        }
    }

    /**
     * Retrieves the current date and time being played back.
     */
    fun getPlaybackDate(): Date? = playbackState.currentDate

    /**
     * Checks if the internal stream player is actively streaming.
     */
    private fun isPlayerStreaming(): Boolean = player.value.isStreaming

    /**
     * Persists the current player with the application context.
     */
    private fun createPlayerForContext(): StreamPlayer {
        return player.value.persist(alarmApplication.context)
    }

    /**
     * Debouncer for seeks from other sources, with a 500 ms delay.
     */
    private fun getDefaultSeekTimer(): ControlVisibilityTimer<Boolean> = defaultSeekTimer.value

    /**
     * Debouncer for [PlaybackSelectionState.PlayingState] seeks, with a 1500 ms delay.
     */
    private fun getSlowSeekTimer(): ControlVisibilityTimer<Boolean> = slowSeekTimer.value

    /**
     * Retrieves the primary controller handling the progression of the video timeline.
     */
    fun getPlaybackControls(): PlaybackTimer = playbackControls.value

    /**
     * Debouncer for skip seeks, with a 750 ms delay.
     */
    private fun getForwardSeekTimer(): ControlVisibilityTimer<Boolean> = forwardSeekTimer.value

    /**
     * Seeks to the given time and notifies the listener of it.
     */
    fun seekToTimeMillis(selectedTimeMillis: Long) {
        seekInternal(selectedTimeMillis, PlaybackSelectionState.PlayingState)
        managerListener.onTimeChanged(selectedTimeMillis)
    }

    /**
     * Starts playback, or marks the stream unavailable when it cannot be started.
     */
    fun retryPlaybackIfNeeded() {
        // With no loaded camera, or with stream properties marked unavailable, playback is not
        // attempted.
        if (playbackState.streamProperties?.isUnavailable() == true || !playbackState.isCameraLoaded()) {
            postToMainThread {
                playbackState.onStreamUnavailable()
                updatePlaybackState()
            }
            return
        }
        onPlayButtonClick()
    }

    /**
     * Pauses the timeline and passes the scrolled time to the playback state.
     */
    fun scrollToTime(scrolledTime: String) {
        playbackControls.value.pause()
        playbackState.onTimeScrolled(scrolledTime)
    }

    /**
     * Starts playback from the current time.
     */
    fun onPlayButtonClick() {
        playbackState.play(userAgent.value)
        updatePlaybackState()
    }

    /**
     * Executes a seek backward operation from the current playback position.
     */
    fun rewindPlayback() {
        seekController.direction = SkipDirection.REWIND
        // The skip is applied to the state first. The seek itself goes through the 750 ms
        // debouncer.
        playbackState.applySkip(seekController.skipOffset(), seekController.skipCount)
        applySeekSource(PlaybackSelectionState.StoppedState)
    }

    /**
     * Notifies the listener of the previous event time.
     */
    fun notifySelectedDateFromRecording() {
        notifySelectedDate(playbackState.previousEventTime())
    }

    /**
     * Takes over a registered stream player for the camera, if there is one.
     */
    private fun selectCamera(cameraIdentifier: Identifier<String>): StreamPlayerAspect? {
        val settings = playerManagerDependencyProvider.provideSettings()
        // With no registered player for this camera nothing is taken over, and null is returned
        // before any state change.
        val streamPlayer = settings.unregisterPlayer(cameraIdentifier) ?: return null
        playbackState.onStreamHandedOver(userAgent.value)

        // Registered playback properties go through applyCameraProperties, which may itself resume
        // playback.
        settings.unregisterPlaybackProperties(cameraIdentifier)?.let(::applyCameraProperties)
        updatePlaybackState()
        return StreamPlayerAspect(streamPlayer, settings.unregisterAspectRatio(cameraIdentifier))
    }

    fun cancelStreamController() {
        streamController.enableSpeaker()
    }

    /**
     * Persists the player on configuration changes, otherwise stops it.
     */
    fun pauseOrReleasePlayer(changingConfigurations: Boolean) {
        // On a configuration change the player is kept for reuse. Otherwise both player and
        // timeline stop.
        if (changingConfigurations) {
            persistCameraState()
        } else {
            player.value.stop()
            playbackControls.value.pause()
        }
    }

    /**
     * Sets the playback offset.
     */
    fun setPlaybackOffset(timeAmount: Long) {
        playbackState.setOffset(timeAmount)
    }

    /**
     * Sets the recording intervals and resumes playback when ready.
     */
    fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        playbackState.setRecordingIntervals(recordingIntervals)
        if (playbackState.isReadyToPlay() && !isPlayerStreaming()) {
            resumePlaybackState()
        }
    }

    /**
     * Registers the current player and its playback properties so they can be taken over again.
     */
    fun persistCameraState() {
        val settings = playerManagerDependencyProvider.provideSettings()

        // The player and its properties are registered under the same identifier, so selectCamera
        // can take both back.
        val persistedPlayer = createPlayerForContext()
        settings.registerPlayer(persistedPlayer)

        playbackState.getSelectedCamera().playbackProperties?.let {
            settings.registerPlaybackProperties(persistedPlayer.identifier, it)
        }
    }

    /**
     * Seeks the playback to a specific time.
     */
    fun seekToSelectedTime(selectedTimeMillis: Long) {
        seekInternal(selectedTimeMillis, PlaybackSelectionState.IdleState)
    }

    /**
     * Sets the current playback speed and adjusts playback accordingly.
     */
    fun setPlaybackSpeed(supportedSpeed: SupportedPlaybackSpeed) {
        // Nothing changes when canChangeSpeed is false. When not idle, the 500 ms debouncer
        // reissues a seek at the current date, so the stream follows the new speed.
        playbackState.takeIf { it.canChangeSpeed() }?.apply {
            applyPlaybackSpeed(supportedSpeed)
            streamController.syncVolumeState()

            if (!isIdle()) {
                getDefaultSeekTimer().schedule(isPlayingOrSeeking())
            }
        }
    }

    /**
     * Executes a fast-forward operation from the current playback position.
     */
    fun fastForward() {
        seekController.direction = SkipDirection.FAST_FORWARD
        playbackState.applySkip(seekController.skipOffset(), seekController.skipCount)
        applySeekSource(PlaybackSelectionState.StoppedState)
    }

    /**
     * Stops the player and the timeline.
     */
    fun stopPlayback() {
        playbackState.onPlaybackStopped()
        if (isPlayerStreaming()) {
            player.value.stop()
        }
        // The timeline stops only if onPlaybackStopped actually left the state stopped.
        if (playbackState.isPlaybackStopped()) {
            playbackControls.value.stop()
        }
    }

    /**
     * Persists the camera state and saves the playback state to the Bundle.
     */
    fun onSaveInstanceState(args: Bundle) {
        persistCameraState()
        saveState(args)
    }

    /**
     * Restores the playback state from a Bundle.
     */
    fun restoreState(savedInstanceState: Bundle) {
        playbackState.restoreInstanceState(savedInstanceState)
        streamController.restoreState(savedInstanceState)
    }

    /**
     * Saves current playback state to the Bundle for restoration.
     */
    fun saveState(outState: Bundle) {
        playbackState.saveInstanceState(outState)
        streamController.saveState(outState)
    }

    /**
     * Resumes playback or re-initiates the stream based on the current play state.
     */
    fun resumePlaybackState() {
        // A running stream and timeline are stopped first so the restart does not run alongside
        // them.
        if (isPlayerStreaming()) {
            player.value.stop()
            playbackControls.value.stop()
        }
        if (!playbackState.shouldSkipDateUpdate()) {
            playbackState.currentDate?.time?.let(managerListener::onTimeChanged)
        }
        // Paused or Stopped resumes from the pause point. Any other state replays from the current
        // time.
        if (playbackState.getStreamState() is Paused ||
            playbackState.getStreamState() is Stopped
        ) {
            playbackState.resumeFromPause(userAgent.value)
        } else {
            onPlayButtonClick()
        }
    }

    /**
     * Resets the playback error state.
     */
    fun resetPlaybackError() {
        playbackState.resetError()
        updatePlaybackState()
    }

    /**
     * Restarts playback from the current time.
     */
    fun refreshPlayback() {
        onPlayButtonClick()
    }

    /**
     * Resumes the active media stream if it was previously paused.
     */
    fun resumePlayback() {
        playbackState.resumeStream()
        playbackState.prepareResume()
        // With no speed selected the rate is 1.0. The start time is set before resume so the
        // player continues from the current date.
        player.value.setPlaybackRate(playbackState.playbackSpeed?.rate ?: 1.0f, 0L)
        player.value.setStartTime(playbackState.currentDate)
        player.value.resume()
    }

    /**
     * Propagates the newly selected date of playback to listener.
     */
    private fun notifySelectedDate(newlySelectedDate: Long) {
        managerListener.onDateSelected(newlySelectedDate)
    }

    /**
     * Advances initialization step by step until the surface view can be created.
     */
    fun startStreamIfReady() {
        // Each call does one step. Every step except the last calls updatePlaybackState, and while
        // the state is still Initializing that re-enters here for the next step.
        if (!playbackState.isCameraLoaded()) {
            playbackState.loadCamera()
            updatePlaybackState()
        } else if (!playbackState.isRecordingsLoaded()) {
            playbackState.loadRecordings(userAgent.value)
            updatePlaybackState()
        } else if (!playbackState.isDateValid()) {
            restartStream()
        } else if (playbackState.isLiveReached()) {
            retryStream()
        } else {
            // Creating the surface is the last step. The stream is then started from
            // onSurfaceReady.
            surfaceView = createSurfaceView()
        }
    }

    /**
     * Applies camera playback properties and resumes playback when ready.
     */
    fun applyCameraProperties(cameraPlaybackProperties: CameraPlaybackProperties) {
        val error =
            playbackState.updateCameraProperties(cameraPlaybackProperties)
        error?.let(managerListener::onCameraPropertiesChanged)
        managerListener.onPlaybackCapabilitiesChanged(playbackState.playbackCapabilities())
        if (playbackState.isReadyToPlay() && !isPlayerStreaming()) {
            resumePlaybackState()
        }
        streamController.applyVolume()
    }

    /**
     * React to applying currently selected camera.
     */
    fun setCamera(camera: PlaybackCamera) {
        playbackState.setCamera(camera)
        // The seek strategy depends on the camera's stream protocol and is rebuilt on every camera
        // change.
        seekHandler = playerManagerDependencyProvider.provideStreamManager(
            protocol = camera.streamProtocol,
            playAction = ::onPlayButtonClick,
            resumeAction = ::resumePlayback
        )
        // Takes over a persisted player for this camera when one is registered.
        startCameraPlayback(playbackState.cameraIdentifier())
    }

    /**
     * Seeks to the given time and updates the displayed time.
     */
    fun reportPlaybackTime(selectedTimeMillis: Long) {
        // The seek and the shown time both use the clamped value, not the raw one.
        val info = playbackState.clampTime(selectedTimeMillis)
        seekInternal(info, PlaybackSelectionState.BufferingState)
        managerListener.onTimeChanged(info)
        managerListener.showTimeText(
            playbackState.formattedTime(userAgent.value)
        )
    }

    /**
     * Passes a stream error to the playback state.
     */
    fun reportError(errorMessage: String) {
        playbackState.onError(errorMessage)
        updatePlaybackState()
    }

    /**
     * Reacts to the current stream state.
     */
    fun updatePlaybackState() {
        // releaseStream runs before every dispatch on the stream state.
        playbackState.releaseStream()

        when (playbackState.getStreamState()) {
            is Initializing -> startStreamIfReady()
            is CameraPropertiesRefreshing -> {
                getPlaybackControls().stop()
                managerListener.showCamera(playbackState.camera)
            }
            is Playing -> {
                updateTimeline(
                    playbackState.getLastFrameDate()
                )
                if (streamController.speakerEnabled) {
                    streamController.applyVolume()
                }
            }
            is ReachedLive -> player.value.pause()
            is ReachEndOfLatestRecording,
            is Troubleshoot, is StreamError, is Stopped -> playbackControls.value.stop()
            is Paused -> {
                playbackControls.value.pause()
                // Paused stops the player rather than pausing it. Resuming goes back through
                // resumePlayback or resumeFromPause.
                stopPlayer()
            }
            is InvalidDatePlaying -> {
                updateTimeline(
                    playbackState.currentDate
                )
                // An invalid date keeps the timeline moving from currentDate while the player
                // stays paused.
                player.value.pause()
            }
            is NoRecordings -> playbackControls.value.stop()
            else -> Unit
        }
    }

    private fun retryStream() {
        playbackState.onReachedLive(userAgent.value)
        updatePlaybackState()
    }

    private fun stopPlayer() {
        player.value.stop()
    }

    private fun startStream(streamSourceListeners: StreamSourceListeners) {
        // Without stream properties no stream is started and the state is left unchanged.
        playbackState.streamProperties?.let { properties ->
            val source = playerManagerDependencyProvider.provideStreamSource(
                streamSourceListeners,
                properties.buildStreamRequest(
                    speed = playbackState.playbackSpeed,
                    cameraIdentifier = playbackState.cameraIdentifier(),
                    currentDate = playbackState.currentDate,
                    isCameraMuted = playbackState.isCameraReady(),
                    isSpeakerMuted = !streamController.speakerEnabled
                ),
                playbackState.isCameraReady()
            )
            // The state is moved before play() so callbacks from the new source see it.
            playbackState.resumeStream()
            player.value.apply {
                this.streamSource = source
                play()
            }
        }
    }

    private fun restartStream() {
        playbackState.onInvalidDate(userAgent.value)
        updatePlaybackState()
    }

    fun updateTimeline(date: Date?): Unit? {
        // A null date skips the update and returns null.
        return date?.let {
            playbackControls.value.update(
                it,
                playbackState.timelineRange(),
                playbackState.timelineRate()
            )
        }
    }

    fun applySeekSource(seekSource: PlaybackSelectionState) {
        // The timeline is paused so it does not advance past the chosen time while the seek waits.
        if (getPlaybackControls().isRunning()) {
            getPlaybackControls().pause()
        }
        // Only these states debounce. A PlayingState source waits 1500 ms, a StoppedState source
        // (skips) 750 ms, and any other source 500 ms. At live, at the end of the latest recording
        // or on an invalid date, playback restarts at once from the time just set. In other states
        // the time is stored and nothing else happens.
        when (playbackState.getStreamState()) {
            is Playing, is Paused, is Stopped,
            is IsSeeking -> {
                if (seekSource == PlaybackSelectionState.PlayingState) {
                    getSlowSeekTimer().schedule(
                        playbackState.isPlayingOrSeeking()
                    )
                } else if (seekSource == PlaybackSelectionState.StoppedState) {
                    getForwardSeekTimer().schedule(playbackState.isPlayingOrSeeking())
                } else {
                    getDefaultSeekTimer().schedule(
                        playbackState.isPlayingOrSeeking()
                    )
                }
            }
            is ReachedLive, is ReachEndOfLatestRecording,
            is InvalidDatePlaying -> onPlayButtonClick()
            else -> Unit
        }
    }

    private fun createSurfaceView(): SynchronousSurfaceView {
        return playerManagerDependencyProvider
            .provideSurfaceView(alarmApplication.context)
            .apply {
                surfaceListener = this@PlaybackManager
                setAspectRatio(playbackState.getPlaybackRate())
                managerListener.attachSurfaceView(this)
            }
    }

    private fun seekInternal(date: Long, selectState: PlaybackSelectionState) {
        playbackState.setCurrentTime(date)
        applySeekSource(selectState)
    }

    private fun postToMainThread(runnable: () -> Unit): Boolean {
        return mainHandler.value.post { runnable() }
    }

    private fun startCameraPlayback(cameraIdentifier: Identifier<String>) {
        selectCamera(cameraIdentifier)?.let { player ->
            if (player.streamPlayer.isStreaming) {
                surfaceView = createSurfaceView()
                this.player.value.streamSource = player.streamPlayer.streamSource
            }
        }
    }

    private fun applyTimelineReset() {
        playbackState.failSeek()
        playbackState.updateTimeText(userAgent.value)
        updatePlaybackState()
    }

    private fun applyTimelineSeek(activeTimestamp: Long) {
        // completeSeek runs before updatePlaybackState and finishSeek after it. The timeline then
        // restarts at the seek target with the current rate.
        playbackState.completeSeek(userAgent.value)
        updatePlaybackState()
        playbackState.finishSeek()
        getPlaybackControls().restart(
            activeTimestamp,
            playbackState.timelineRate()
        )
    }

    private companion object {
        /**
         * Delay in milliseconds for the default seek debouncer.
         */
        const val DEBOUNCE_DELAY = 500L
    }
}
