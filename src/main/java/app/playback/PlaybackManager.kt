/*
 * Drives a video playback screen around an ActivityPlaybackModel: public calls from the view set a
 * stream state in the model and then call updatePlaybackState, which acts on that state by
 * starting, pausing or stopping the stream player and the PlaybackTimer timeline. Player callbacks
 * arrive through the StreamListener methods and mostly post their state changes to the main-thread
 * handler. Timeline callbacks (onProgressChanged, onTickWhileInvalid, onBecameInvalid,
 * onBecameValid) move the selected date and switch between playing, invalid-date and reached-live
 * states. Seeks are batched by three debouncers of 500, 750 and 1500 ms, whose onDebounce hands
 * the date to the seek strategy chosen in setCamera. A player can be registered with the module's
 * settings and taken over again when the same camera is selected.
 */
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
import video.playback.ContinuousCamera as PlaybackCamera
import video.playback.SkipController
import video.playback.SkipDirection
import com.lorvirio.alarmmobile.android.videostreamer.StreamProperties
import video.playback.StreamSource2
import video.playback.StreamSourceListeners
import app.playback.timeline.PlaybackSelectionState
import app.playback.timeline.SelectedCameraInformation
import app.camera2.HandoffStreamSource as StreamPlayer
import app.camera2.StreamPlayerAspect
import playback.PlaybackTimer
import java.util.Date

/**
 * Implements the surface, stream, handler, debounce and timeline callbacks itself and passes
 * itself as the listener to the surface view, stream source, debouncers and timeline it creates,
 * so those callbacks come back here. supportsGotoLive goes only into the playback model.
 */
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

    /**
     * Set only by startStreamIfReady or startCameraPlayback; getSurfaceForVideoStream returns null
     * until one of them has created a view.
     */
    private var surfaceView: SynchronousSurfaceView? = null
    /**
     * Chosen from the camera's stream protocol in setCamera; while it is null, onDebounce changes
     * the model state but issues no seek.
     */
    private var seekHandler: SeekStrategy? = null

    /**
     * The player and handler are lazy, but streamController's initializer reads player.value and
     * mainHandler.value, so both are created while the manager is constructed.
     */
    private val player = lazy { playerManagerDependencyProvider.provideStreamPlayer() }
    private val mainHandler = lazy { playerManagerDependencyProvider.provideUiThreadHandler() }
    /**
     * Holds the time-with-seconds pattern from DateFormatPatterns for the app context; it is
     * passed wherever the model formats or shows a date.
     */
    private val userAgent = lazy {
        DateFormatPatterns.getTimeWithSecondsFormat(alarmApplication.context)
    }

    /**
     * Holds the stream state that updatePlaybackState reads, plus the selected camera and date. It
     * starts in NoStreamState, which updatePlaybackState ignores, so nothing plays until a show*
     * call changes the state.
     */
    private val playbackState = ActivityPlaybackModel(
        streamState = NoStreamState,
        selectedCamera = SelectedCameraInformation(),
        uiListener = managerListener,
        supportsGotoLive = supportsGotoLive
    )

    /**
     * Tracks skip direction and size for rewindPlayback and fastForward; onDebounce calls it with
     * false once a debounced seek fires.
     */
    private val seekController = SkipController(managerListener)
    /**
     * Built eagerly from the model, view listener, handler and player; its speaker flag decides
     * whether audio starts muted and whether volume is reapplied in Playing.
     */
    private val streamController = playerManagerDependencyProvider
        .providePlayerManager(playbackState, managerListener, mainHandler.value, player.value)

    /**
     * All three debouncers call back onDebounce with the value given to schedule; here they differ
     * in provider method and delay.
     */
    private val defaultSeekTimer = lazy {
        playerManagerDependencyProvider.provideTertiaryDebouncer(mainHandler.value, this, DEBOUNCE_DELAY)
    }
    private val slowSeekTimer = lazy {
        playerManagerDependencyProvider.provideSecondaryDebouncer(mainHandler.value, this, 1500L)
    }
    private val forwardSeekTimer = lazy {
        playerManagerDependencyProvider.provideDebouncer(mainHandler.value, this, 750L)
    }
    /**
     * Timeline that reports back to this manager's timeline callbacks; it is created on first use.
     */
    private val playbackControls = lazy {
        playerManagerDependencyProvider.provideSelectionController(this)
    }

    override fun getSurfaceForVideoStream(): Surface? = surfaceView?.getSurface()

    /**
     * With a handed-off player, the view is moved to the model's date, the state goes to Playing,
     * and the existing stream is re-attached to this manager's callbacks instead of a new one
     * being built. Otherwise a fresh stream source is started with this manager as adapter,
     * handler and listener.
     */
    override fun onSurfaceReady() {
        if (player.value.isBeingHandedOff) {
            managerListener.showVideoTime(playbackState.formatDate(userAgent.value))
            playbackState.getCurrentDate()?.time?.let(managerListener::seekToTime)
            // showPlaying comes before updatePlaybackState so the Playing branch starts the
            // timeline from the last frame date.
            playbackState.showPlaying()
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

    /**
     * Only detaches the view; the player keeps its state.
     */
    override fun onSurfaceDestroyed() {
        surfaceView?.let(managerListener::detachSurfaceView)
    }

    override fun onScheduled(scheduledValue: Boolean) {
        playbackState.restartSeeking()
    }

    override fun post(runnable: Runnable?): Boolean {
        return false
    }

    override fun postDelayed(runnable: Runnable?, delayed: Long): Boolean {
        return false
    }

    /**
     * Runs when any debounced seek fires. The skip controller is reset and the model goes to
     * seeking, then the seek strategy decides with the player: success starts loading and moves
     * the timeline to the target, failure falls back to Stopped at the selected date.
     * wasPlayingOrSeeking is the value captured when the seek was scheduled.
     */
    override fun onDebounce(wasPlayingOrSeeking: Boolean) {
        seekController.onDebounce(false)
        playbackState.showSeeking()

        val date = playbackState.getCurrentDate()
        // With no current date the seek target becomes 0 ms.
        val activeTimestamp = date?.time ?: 0L

        // Both actions capture activeTimestamp now, so date changes after this point do not move
        // the target of this seek.
        val successAction = {
            applyTimelineSeek(activeTimestamp)
        }

        val failureAction = {
            applyTimelineReset()
        }

        seekHandler?.onSeek(player.value, activeTimestamp, wasPlayingOrSeeking, successAction, failureAction)
    }

    /**
     * Does not touch the model; the latest recording time goes to the view through onTimeSelected.
     */
    fun seekToLatest() {
        notifySelectedDate(playbackState.getLatestRecordingTime())
    }

    /**
     * As seekToLatest, to the camera's earliest recording date (its playback properties'); nothing before
     * they are applied.
     */
    fun seekToEarliest() {
        playbackState.getSelectedCamera().getPlaybackProperties()?.let { notifySelectedDate(it.earliestRecordingDate.time) }
    }

    /**
     * Cancels only the 1500 ms debouncer used for PlayingState seeks; a pending 500 ms or 750 ms
     * seek still fires.
     */
    fun stopSeeking() {
        playbackState.showPaused()
        getSlowSeekTimer().cancel()
    }

    /**
     * Reports the model's playback offset to the view as the selected time.
     */
    fun seekToNextRecordingStart() {
        notifySelectedDate(playbackState.getPlaybackOffset())
    }

    /**
     * Turns the stream controller's speaker on or off.
     */
    fun toggleSpeaker() {
        if (streamController.speakerEnabled) streamController.disableSpeaker() else streamController.enableSpeaker()
    }

    /**
     * Timeline tick while playing. Ticks are ignored during a seek so they do not overwrite the
     * pending target. When the camera's latest parsed date is reached, the model moves to
     * ReachedLive, which pauses the player, and the timeline stops; otherwise the view, the
     * model's shown date and the OSD follow the new date on the main thread.
     */
    override fun onProgressChanged(date: Long) {
        if (playbackState.isSeeking()) return

        playbackState.setSelectedDate(date)

        if (playbackState.getSelectedCamera().isLatestParsedDateReached()) {
            retryStream()
            playbackControls.value.stop()
        } else {
            // The date is read again inside the post, so the UI shows whatever the model holds
            // when the runnable runs.
            postToMainThread {
                playbackState.getCurrentDate()?.let { currentDate ->
                    managerListener.showPlaybackDate(currentDate)
                    managerListener.seekToTime(currentDate.time)
                    playbackState.seekToDate(userAgent.value)
                    playbackState.setOsdDate(currentDate)
                }
            }
        }
    }

    /**
     * Tick while in an invalid-date state. Unlike onProgressChanged there is no seeking check, the
     * end check runs before the date is stored, and the view's selected date is updated without
     * the OSD.
     */
    override fun onTickWhileInvalid(date: Long) {
        if (playbackState.getSelectedCamera().isLatestParsedDateReached()) {
            retryStream()
            getPlaybackControls().stop()
        } else {
            playbackState.setSelectedDate(date)
            postToMainThread {
                playbackState.getCurrentDate()?.let { currentDate ->
                    managerListener.showSelectedDate(currentDate)
                    managerListener.seekToTime(currentDate.time)
                    playbackState.seekToDate(userAgent.value)
                }
            }
        }
    }

    /**
     * Stops the player, stores the date and moves to InvalidDatePlaying, whose branch restarts the
     * timeline at the current date and pauses the player.
     */
    override fun onBecameInvalid(date: Long) {
        stopPlayer()
        playbackState.setSelectedDate(date)
        restartStream()
    }

    /**
     * Back in a valid range: unless seeking, the date is stored, the view follows on the main
     * thread, and onPlayButtonClick re-initializes so a new stream starts from that date.
     */
    override fun onBecameValid(date: Long) {
        if (playbackState.isSeeking()) return
        playbackState.setSelectedDate(date)
        postToMainThread {
            playbackState.getCurrentDate()?.time?.let(managerListener::seekToTime)
        }
        onPlayButtonClick()
    }

    override fun onDidReceiveInvalidNalu(naluRaw: Int) {
        // ignore no-op
    }

    /**
     * Advances the timeline by each progress report; the first report while Loading switches to
     * Playing, which ends a seek's loading state once data arrives.
     */
    override fun onStreamProgress(streamSource: StreamSource?, progress: Long) {
        postToMainThread {
            getPlaybackControls().advanceProgress(progress)

            if (playbackState.getStreamState() is Loading) {
                playbackState.showPlaying()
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

    /**
     * When the model reports audio enabled, errors are retried by re-initializing for as long as
     * canRetry holds. Other errors, and audio errors once canRetry is false, show StreamError,
     * which stops the timeline.
     */
    override fun onStreamError(
        streamSource: StreamSource?,
        error: GStreamerError?
    ) {
        // getAudioEnabled is nullable; a null value counts as not enabled.
        if (playbackState.getAudioEnabled() == true) {
            // The count changes on the calling thread before anything is posted, unlike the state
            // changes below.
            playbackState.incrementRetryCount()
            if (playbackState.canRetry()) {
                postToMainThread { onPlayButtonClick() }
                return
            }
        }
        postToMainThread {
            playbackState.showStreamError()
            updatePlaybackState()
        }
    }

    override fun onStreamEnd(streamSource: StreamSource?) {
        // Checked on the calling thread: once the state is Stopped, the end is ignored; otherwise
        // ReachEndOfLatestRecording stops the timeline.
        if (playbackState.getStreamState() is Stopped) return
        postToMainThread {
            playbackState.showEndOfLatestRecording()
            updatePlaybackState()
        }
    }

    override fun onException(
        streamSource: StreamSource?,
        error: Exception?
    ) {
        // Exceptions end like an error that is not retried: StreamError and a stopped timeline.
        postToMainThread {
            playbackState.showStreamError()
            updatePlaybackState()
        }
    }

    override fun onStreamFailedToConnect(streamSource: StreamSource?) {
        // A failed connection is never retried and goes straight to StreamError.
        postToMainThread {
            playbackState.showStreamError()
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
        // Playing (re)starts the timeline from the last frame date and reapplies volume when the
        // speaker is on.
        postToMainThread {
            playbackState.showPlaying()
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
        playbackState.showRefreshing()
        updatePlaybackState()
    }

    /**
     * Sets the camera stream properties for the playback session.
     */
    fun setStreamProperties(streamProperties: StreamSource2) {
        playbackState.setStreamProperties(streamProperties)
        // Resumes only when the model reports ready and nothing is streaming;
        // setRecordingIntervals and applyCameraProperties run the same check, so playback can
        // resume after any of these inputs.
        if (playbackState.isReadyToPlay() && !isPlayerStreaming()) {
            resumePlaybackState()
        }
    }

    /**
     * Retrieves the current date and time being played back.
     */
    fun getPlaybackDate(): Date? = playbackState.getCurrentDate()

    /**
     * Checks if the internal stream player is actively streaming.
     */
    private fun isPlayerStreaming(): Boolean = player.value.isStreaming

    /**
     * Persists the current player with the application context.
     */
    private fun createPlayerForContext(): StreamPlayer {
        // The persisted player is the one settings registers; its identifier then keys the stored
        // playback properties.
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
        // Schedules the 1500 ms debounced seek before the view is moved to the time.
        seekInternal(selectedTimeMillis, PlaybackSelectionState.PlayingState)
        managerListener.seekToTime(selectedTimeMillis)
    }

    /**
     * Starts playback, or marks the stream unavailable when it cannot be started.
     */
    fun retryPlaybackIfNeeded() {
        // Stream properties reporting unavailable, or playback not available, lead to
        // Troubleshoot, which stops the timeline; absent stream properties alone do not, since
        // null compares unequal to true.
        if (playbackState.getSelectedCamera().getStreamProperties()?.isUnavailable() == true || !playbackState.isPlaybackAvailable()) {
            postToMainThread {
                playbackState.showTroubleshoot()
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
        // The timeline is paused before the model takes the scrolled time, so no tick moves the
        // date while it changes.
        playbackControls.value.pause()
        playbackState.onScrolledTime(scrolledTime)
    }

    /**
     * Starts playback from the current time.
     */
    fun onPlayButtonClick() {
        // Initializing sends updatePlaybackState into startStreamIfReady, which chooses between
        // refreshing, no recordings, invalid date, reached live or a new surface.
        playbackState.showInitializing(userAgent.value)
        updatePlaybackState()
    }

    /**
     * Executes a seek backward operation from the current playback position.
     */
    fun rewindPlayback() {
        // The skip size is computed after onSkip records the direction; StoppedState selects the
        // 750 ms debouncer, so quick repeated skips end in one seek.
        seekController.onSkip(SkipDirection.REWIND)
        playbackState.skip(seekController.direction, seekController.computeSkipDelta())
        applySeekSource(PlaybackSelectionState.StoppedState)
    }

    /**
     * Notifies the listener of the previous event time.
     */
    fun notifySelectedDateFromRecording() {
        notifySelectedDate(playbackState.getTimeWindowMillis())
    }

    /**
     * Takes over a registered stream player for the camera, if there is one.
     */
    private fun selectCamera(cameraIdentifier: Identifier<String>): StreamPlayerAspect? {
        // Returns null and leaves the state alone when no player is registered for the identifier.
        // Otherwise the model goes to the handed-off state, stored properties are removed from
        // settings and applied before updatePlaybackState, and the stored aspect ratio is removed
        // and returned with the wrapped stream source.
        val settings = playerManagerDependencyProvider.provideSettings()
        val streamPlayer = settings.removePlayer(cameraIdentifier) ?: return null
        playbackState.showHandedOff(userAgent.value)

        settings.unregisterPlaybackProperties(cameraIdentifier)?.let(::applyCameraProperties)
        updatePlaybackState()
        return StreamPlayerAspect(StreamPlayer(streamPlayer.streamSource), settings.unregisterAspectRatio(cameraIdentifier))
    }

    fun cancelStreamController() {
        streamController.enableSpeaker()
    }

    /**
     * Persists the player on configuration changes, otherwise stops it.
     */
    fun pauseOrReleasePlayer(changingConfigurations: Boolean) {
        // On a configuration change the player is registered for takeover and keeps running;
        // otherwise the player stops and the timeline pauses, with the model state unchanged.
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
        playbackState.seekBy(timeAmount)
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

        // The player is registered first because its identifier keys the properties; properties
        // are stored only when the camera has them.
        val persistedPlayer = createPlayerForContext()
        settings.registerPlayer(persistedPlayer)

        playbackState.getSelectedCamera().getPlaybackProperties()?.let {
            settings.registerPlaybackProperties(persistedPlayer.identifier, it)
        }
    }

    /**
     * Seeks the playback to a specific time.
     */
    fun seekToSelectedTime(selectedTimeMillis: Long) {
        // IdleState selects the 500 ms debouncer in applySeekSource.
        seekInternal(selectedTimeMillis, PlaybackSelectionState.IdleState)
    }

    /**
     * Sets the current playback speed and adjusts playback accordingly.
     */
    fun setPlaybackSpeed(supportedSpeed: SupportedPlaybackSpeed) {
        // Nothing changes while playback is unavailable. While the state is active, the 500 ms debouncer
        // reissues a seek at the current date, so the stream follows the new speed.
        playbackState.takeIf { it.isPlaybackAvailable() }?.apply {
            setPlaybackSpeed(supportedSpeed)
            streamController.syncVolumeState()

            if (isStateActive()) {
                getDefaultSeekTimer().schedule(isPlayingOrSeeking())
            }
        }
    }

    /**
     * Executes a fast-forward operation from the current playback position.
     */
    fun fastForward() {
        seekController.onSkip(SkipDirection.FAST_FORWARD)
        playbackState.skip(seekController.direction, seekController.computeSkipDelta())
        applySeekSource(PlaybackSelectionState.StoppedState)
    }

    /**
     * Stops the player and the timeline.
     */
    fun stopPlayback() {
        playbackState.showStopped()
        // The player is stopped only while it is streaming.
        if (isPlayerStreaming()) {
            player.value.stop()
        }
        // The timeline stops only if showStopped actually left the state stopped.
        if (playbackState.getStreamState() is Stopped) {
            playbackControls.value.stop()
        }
    }

    /**
     * Persists the camera state and saves the playback state to the Bundle.
     */
    fun onSaveInstanceState(args: Bundle) {
        // Registers the player before the bundle is written, so a recreated screen can take the
        // stream over by camera identifier.
        persistCameraState()
        saveState(args)
    }

    /**
     * Restores the playback state from a Bundle.
     */
    fun restoreState(savedInstanceState: Bundle) {
        // The model is restored before the stream controller, in the same order saveState writes
        // them.
        playbackState.restoreState(savedInstanceState)
        streamController.restoreState(savedInstanceState)
    }

    /**
     * Saves current playback state to the Bundle for restoration.
     */
    fun saveState(outState: Bundle) {
        playbackState.saveState(outState)
        streamController.saveState(outState)
    }

    /**
     * Resumes playback or re-initiates the stream based on the current play state.
     */
    fun resumePlaybackState() {
        // A running stream and timeline are stopped first so playback restarts from the model's
        // date.
        if (isPlayerStreaming()) {
            player.value.stop()
            playbackControls.value.stop()
        }
        // At the end of the stream the view keeps its position.
        if (!playbackState.isAtEndOfStream()) {
            playbackState.getCurrentDate()?.time?.let(managerListener::seekToTime)
        }
        // Paused and Stopped move to Loading without calling updatePlaybackState; every other
        // state re-initializes through onPlayButtonClick.
        if (playbackState.getStreamState() is Paused ||
            playbackState.getStreamState() is Stopped
        ) {
            playbackState.showLoading(userAgent.value)
        } else {
            onPlayButtonClick()
        }
    }

    /**
     * Resets the playback error state.
     */
    fun resetPlaybackError() {
        playbackState.resetPlayback()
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
        // Continues the existing player rather than building a stream: the rate is the selected
        // speed, or 1.0 when none is set, and the start time is the model's current date.
        // updatePlaybackState is not called, so the timeline is not restarted here.
        playbackState.resumeStream()
        playbackState.showPlaying()
        player.value.setPlaybackRate(playbackState.getPlaybackSpeed()?.speed?.toFloat() ?: 1.0f, 0L)
        player.value.setStartTime(playbackState.getCurrentDate())
        player.value.resume()
    }

    /**
     * Propagates the newly selected date of playback to listener.
     */
    private fun notifySelectedDate(newlySelectedDate: Long) {
        managerListener.onTimeSelected(newlySelectedDate)
    }

    /**
     * Advances initialization step by step until the surface view can be created.
     */
    fun startStreamIfReady() {
        // The checks run in order and the first match decides. Example: playback available with
        // recordings but not reversing goes to InvalidDatePlaying; only when reversing and the
        // latest parsed date is not yet reached is a surface created, and its onSurfaceReady
        // starts the stream.
        if (!playbackState.isPlaybackAvailable()) {
            playbackState.showRefreshing()
            updatePlaybackState()
        } else if (!playbackState.hasRecordings()) {
            playbackState.showNoRecordings(userAgent.value)
            updatePlaybackState()
        } else if (!playbackState.isReversing()) {
            restartStream()
        } else if (playbackState.getSelectedCamera().isLatestParsedDateReached()) {
            retryStream()
        } else {
            surfaceView = createSurfaceView()
        }
    }

    /**
     * Applies camera playback properties and resumes playback when ready.
     */
    fun applyCameraProperties(cameraPlaybackProperties: CameraPlaybackProperties) {
        // An error returned by the model goes to the view; the recording intervals are shown as
        // gaps either way.
        val error =
            playbackState.applyPlaybackProperties(cameraPlaybackProperties)
        error?.let(managerListener::setPlaybackProperties)
        managerListener.showArtificialGaps(playbackState.getRecordingIntervals())
        if (playbackState.isReadyToPlay() && !isPlayerStreaming()) {
            resumePlaybackState()
        }
        // Volume is applied after any resume.
        streamController.applyVolume()
    }

    /**
     * React to applying currently selected camera.
     */
    fun setCamera(camera: PlaybackCamera) {
        // The seek strategy follows the camera's stream protocol, with play and resume actions
        // that call back into this manager; a player registered for the camera is then taken over,
        // if there is one.
        playbackState.selectCamera(camera)
        seekHandler = playerManagerDependencyProvider.provideStreamManager(
            protocol = camera.streamProtocol,
            playAction = ::onPlayButtonClick,
            resumeAction = ::resumePlayback
        )
        startCameraPlayback(playbackState.getCameraIdentifier())
    }

    /**
     * Seeks to the given time and updates the displayed time.
     */
    fun reportPlaybackTime(selectedTimeMillis: Long) {
        // The time is first converted by the model's recording offset; the converted value is what
        // gets selected and sent to the view, and BufferingState selects the 500 ms debouncer.
        val info = playbackState.getRecordingOffset(selectedTimeMillis)
        seekInternal(info, PlaybackSelectionState.BufferingState)
        managerListener.seekToTime(info)
        managerListener.showVideoTime(
            playbackState.formatDate(userAgent.value)
        )
    }

    /**
     * Passes a stream error to the playback state.
     */
    fun reportError(errorMessage: String) {
        playbackState.showNoCellData(errorMessage)
        updatePlaybackState()
    }

    /**
     * Reacts to the current stream state.
     */
    fun updatePlaybackState() {
        // releaseStream runs on every call, before the state is read.
        playbackState.releaseStream()

        // Example: Paused pauses the timeline and stops the player, while ReachedLive only pauses
        // the player and leaves the timeline as it is; states not listed, such as NoStreamState or
        // Loading, do nothing here.
        when (playbackState.getStreamState()) {
            is Initializing -> startStreamIfReady()
            is CameraPropertiesRefreshing -> {
                getPlaybackControls().stop()
                managerListener.showCamera(playbackState.getCamera())
            }
            is Playing -> {
                updateTimeline(
                    playbackState.getLastFrameDate()
                )
                // Volume is reapplied only while the speaker is on.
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
                // resumePlayback or resumePlaybackState.
                stopPlayer()
            }
            is InvalidDatePlaying -> {
                updateTimeline(
                    playbackState.getCurrentDate()
                )
                // An invalid date keeps the timeline moving from the current date while the player
                // stays paused.
                player.value.pause()
            }
            is NoRecordings -> playbackControls.value.stop()
            else -> Unit
        }
    }

    /**
     * Moves the model to ReachedLive, which pauses the player in updatePlaybackState.
     */
    private fun retryStream() {
        playbackState.showReachedLive(userAgent.value)
        updatePlaybackState()
    }

    private fun stopPlayer() {
        player.value.stop()
    }

    /**
     * Does nothing until the camera has stream properties. The source carries speed, camera
     * identifier, current date and audio flags, with audio muted at start when the speaker is off;
     * resumeStream is set in the model before the player gets the source and plays.
     */
    private fun startStream(streamSourceListeners: StreamSourceListeners) {
        playbackState.getSelectedCamera().getStreamProperties()?.let { properties ->
            val source = playerManagerDependencyProvider.provideStreamSource(
                streamSourceListeners,
                properties.createStreamProperties(
                    playbackSpeed = playbackState.getPlaybackSpeed(),
                    streamIdentifier = playbackState.getCameraIdentifier(),
                    selectedDate = playbackState.getCurrentDate(),
                    supportsAudio = playbackState.isCameraReady(),
                    isAudioMutedOnStart = !streamController.speakerEnabled
                ),
                playbackState.isCameraReady()
            )
            playbackState.resumeStream()
            player.value.apply {
                this.streamSource = source
                play()
            }
        }
    }

    private fun restartStream() {
        // Moves to InvalidDatePlaying instead of starting a stream.
        playbackState.showInvalidDate(userAgent.value)
        updatePlaybackState()
    }

    fun updateTimeline(date: Date?): Unit? {
        // Returns null and leaves the timeline alone when the date is null; otherwise starts it at
        // the date with the recording list and skip step.
        return date?.let {
            playbackControls.value.start(
                it,
                playbackState.getRecordingList(),
                playbackState.getSkipStep()
            )
        }
    }

    /**
     * A running timeline is paused first. In Playing, Paused, Stopped and IsSeeking the seek is
     * debounced: PlayingState waits 1500 ms, StoppedState 750 ms and any other source 500 ms. In
     * ReachedLive, ReachEndOfLatestRecording and InvalidDatePlaying the stream is re-initialized
     * at once; other states do nothing here.
     */
    fun applySeekSource(seekSource: PlaybackSelectionState) {
        if (getPlaybackControls().isRunning()) {
            getPlaybackControls().pause()
        }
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
        // The new view reports to this manager, takes the model's playback rate as its aspect
        // ratio and is attached by the view listener; the stream starts only once onSurfaceReady
        // is called.
        return playerManagerDependencyProvider
            .provideSurfaceView(alarmApplication.context)
            .apply {
                surfaceListener = this@PlaybackManager
                setAspectRatio(playbackState.getPlaybackRate())
                managerListener.attachSurfaceView(this)
            }
    }

    private fun seekInternal(date: Long, selectState: PlaybackSelectionState) {
        // The date is stored before the source is applied, so debounced seeks and
        // re-initialization read the new date.
        playbackState.setSelectedDate(date)
        applySeekSource(selectState)
    }

    private fun postToMainThread(runnable: () -> Unit): Boolean {
        // Returns the handler's post result.
        return mainHandler.value.post { runnable() }
    }

    private fun startCameraPlayback(cameraIdentifier: Identifier<String>) {
        // Inside the lambda, player is the StreamPlayerAspect and this.player is the manager's
        // player. Only a taken-over player that is still streaming gets a new surface and has its
        // source copied over.
        selectCamera(cameraIdentifier)?.let { player ->
            if (player.persistentStreamPlayer.isStreaming) {
                surfaceView = createSurfaceView()
                this.player.value.streamSource = player.persistentStreamPlayer.streamSource
            }
        }
    }

    /**
     * Failure path of a debounced seek: Stopped with the model's date shown, after which
     * updatePlaybackState stops the timeline.
     */
    private fun applyTimelineReset() {
        playbackState.showStopped()
        playbackState.seekToDate(userAgent.value)
        updatePlaybackState()
    }

    private fun applyTimelineSeek(activeTimestamp: Long) {
        // showLoading runs before updatePlaybackState and onScrolledTimeOffSet after it. The timeline then
        // restarts at the seek target with the current rate.
        playbackState.showLoading(userAgent.value)
        updatePlaybackState()
        playbackState.onScrolledTimeOffSet()
        getPlaybackControls().seek(
            activeTimestamp,
            playbackState.getSkipStep()
        )
    }

    private companion object {
        /**
         * Delay in milliseconds of the default seek debouncer.
         */
        const val DEBOUNCE_DELAY = 500L
    }
}
