/*
 * Holds the playback screen's current StreamState next to a SelectedCameraInformation and routes
 * calls between the two. Query, seek and speed methods delegate straight to selectedCamera. Each
 * show* method replaces streamState with a new state object built from uiListener and values read
 * from selectedCamera at that moment, so the camera data should be current before a show* call.
 * Methods such as seekToDate, setOsdDate and releaseStream forward events to whichever state is
 * current, and the is* checks test its concrete type. saveState and restoreState carry the state
 * and the extra properties across a Bundle.
 */
package video.playback

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.playback.PlaybackView
import app.playback.noPermissionMessage
import app.playback.timeline.SelectedCameraInformation
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.CameraPropertiesRefreshing
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.HandedOff
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Initializing
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.InvalidDatePlaying
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.IsSeeking
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Loading
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.NoCellData
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.NoPermission
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.NoRecordings
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.NoStreamState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Paused
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Playing
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.ReachEndOfLatestRecording
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.ReachedLive
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Stopped
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.StreamError
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.StreamState
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.states.Troubleshoot
import com.lorvirio.alarmmobile.android.videostreamer.Identifier
import java.util.Date
import java.util.TimeZone

/**
 * uiListener may be null and is handed unchanged to every state object created here;
 * supportsGotoLive is only passed on to NoRecordings and ReachedLive.
 */
class ActivityPlaybackModel(streamState: StreamState,
                            private var selectedCamera: SelectedCameraInformation,
                            private var uiListener: PlaybackView?,
                            private val supportsGotoLive: Boolean) {

    /**
     * Starts as the constructor value and is reassigned by every show* method, by restartSeeking
     * and by restoreState; restoreState falls back to NoStreamState, so it never becomes null.
     */
    private var streamState: StreamState = streamState
    /**
     * Only assigned in restoreState; until then setSelectedDate uses the default time zone and
     * saveState writes null under its key.
     */
    private var extraProperties: ActivityHistoryExtraProperties? = null

    fun setPlaybackSpeed(supportedSpeed: SupportedPlaybackSpeed) {
        selectedCamera.setPlaybackSpeed(supportedSpeed)
    }

    fun getRecordingIntervals(): List<ContinuousRecordingEvent> {
        return selectedCamera.getRecordingIntervalsAll()
    }

    fun resumeStream() = selectedCamera.updateInitialStartDate()

    fun getRecordingList(): ArrayList<ContinuousRecordingEvent> {
        return selectedCamera.recordingIntervals
    }

    /**
     * The date handed to the state is the camera's own current date-time formatted with
     * datePattern, not a date chosen by the caller; jumpToDate passes the same string but reports
     * it through onDateSelected instead of onDateChanged.
     */
    fun seekToDate(datePattern: String) {
        streamState.onDateChanged(formatDate(datePattern))
    }

    fun getStreamState(): StreamState = streamState

    fun jumpToDate(datePattern: String) {
        streamState.onDateSelected(formatDate(datePattern))
    }

    fun getRecordingOffset(selectedTimeMillis: Long): Long = selectedCamera.clampToRecordingRange(selectedTimeMillis)

    fun getCameraIdentifier(): Identifier<String> {
        return selectedCamera.getCameraIdentifier()
    }

    fun selectCamera(camera: ContinuousCamera) {
        selectedCamera.setSelectedCamera(camera)
    }

    fun isPlaybackAvailable(): Boolean = selectedCamera.isReady
    fun isReversing(): Boolean = selectedCamera.isCurrentTimeRecorded()

    fun formatDate(datePattern: String): String {
        return selectedCamera.getCurrentDateTime(datePattern)
    }

    fun setOsdDate(osdDate: Date) {
        streamState.onDateTimeChanged(osdDate)
    }

    fun setSelectedDate(selectedDateMillis: Long) {
        // A stored unit time zone id wins over the app default; TimeZone.getTimeZone returns GMT
        // for an id it does not recognise, so a bad id plays in GMT rather than failing.
        val tz = extraProperties?.unitTimeZoneId?.let { TimeZone.getTimeZone(it) }
                ?: DateTimeUtils.defaultTimeZone()
        selectedCamera.setCurrentPlayingDate(selectedDateMillis, tz)
    }

    fun isCameraReady(): Boolean = selectedCamera.isFullyRecordedPlayback

    fun getPlaybackTimeline() = selectedCamera.advanceByDirection()

    fun hasRecordings(): Boolean = selectedCamera.isRecordingAvailable()

    fun getAudioEnabled(): Boolean? = selectedCamera.getStreamFlag()

    /**
     * Stopped, Paused and Playing each receive whether the latest parsed date has been reached,
     * read at the moment of the call and fixed in the new state.
     */
    fun showStopped() {
        streamState = Stopped(uiListener, selectedCamera.isLatestParsedDateReached())
    }

    fun showInitializing(datePattern: String) {
        streamState = Initializing(uiListener, selectedCamera.getCurrentDateTime(datePattern))
    }

    fun showNoPermission() {
        streamState = NoPermission(uiListener, selectedCamera.noPermissionMessage())
    }

    /**
     * Both recording bounds are read now and stored in the state object, so later changes to the
     * camera's recordings do not update it.
     */
    fun showInvalidDate(datePattern: String) {
        streamState = InvalidDatePlaying(
            uiListener,
            selectedCamera.getCurrentDate(datePattern),
            selectedCamera.isBeforeLatestRecordingDate(),
            selectedCamera.isAfterEarliestRecordingDate()
        )
    }

    fun showNoRecordings(datePattern: String) {
        streamState = NoRecordings(uiListener, selectedCamera.getLatestParsedDate(datePattern),
            selectedCamera.cameraKey,
            supportsGotoLive)
    }

    fun showNoCellData(errorMessage: String) {
        streamState = NoCellData(uiListener, errorMessage)
    }

    fun showStreamError() {
        streamState = StreamError(uiListener)
    }

    fun showReachedLive(datePattern: String) {
        streamState = ReachedLive(uiListener, selectedCamera.getLatestParsedDate(datePattern),
            selectedCamera.cameraKey,
            supportsGotoLive)
    }

    fun showHandedOff(datePattern: String) {
        streamState = HandedOff(uiListener, selectedCamera.getCurrentDateTime(datePattern))
    }

    fun showTroubleshoot() {
        streamState = Troubleshoot(uiListener, selectedCamera.getSelectedCameraNumber())
    }

    fun showPlaying() {
        // A missing playing date falls back to the current time and a missing camera name to an
        // empty string, so Playing always gets non-null values.
        streamState = Playing(uiListener, selectedCamera.isLatestParsedDateReached(), selectedCamera.getPlayingDate() ?: Date(), selectedCamera.getSelectedCameraName().orEmpty())
    }

    /**
     * Returns whatever updatePlaybackProperties returns; only a non-null result moves the latest
     * parsed date to its latestRecordingDate, so a null result leaves the previous latest date in
     * place.
     */
    fun applyPlaybackProperties(cameraPlaybackProperties: CameraPlaybackProperties): CameraPlaybackProperties? {
        val props = selectedCamera.updatePlaybackProperties(cameraPlaybackProperties)
        if (props != null) {
            selectedCamera.setLatestParsedDate(props.latestRecordingDate)
        }
        return props
    }

    fun setRecordingIntervals(recordingIntervals: List<ContinuousRecordingEvent>) {
        selectedCamera.updateRecordingIntervals(recordingIntervals)
    }

    /**
     * The returned Bundle is the one selectedCamera.saveState produced; the state and extra
     * properties are then written into outState under the keys restoreState reads back.
     */
    fun saveState(outState: Bundle): Bundle {
        val bundle = selectedCamera.saveState(outState)
        outState.putParcelable("SELECTED_CAMERA_STREAM_STATE", streamState)
        outState.putParcelable("EXTRA_PROPERTIES", extraProperties)

        return bundle
    }

    fun seekBy(timeAmount: Long) {
        selectedCamera.adjustRecordingOffset(timeAmount)
    }

    /**
     * Delegates to the current state's show(); the model's state object is not replaced.
     */
    fun releaseStream() {
        streamState.show()
    }

    fun onScrolledTime(scrolledTime: String) {
        streamState.onScrolled(scrolledTime)
    }

    fun hasNextRecording(): Boolean = selectedCamera.isBeforeLatestRecordingDate()

    /**
     * Starts at 0, is only raised by incrementRetryCount and is not reset in this class; canRetry
     * is true at 0 and 1, so it is still true after one increment and false after two.
     */
    private var retryCount = 0

    /** Counts one replay after a stream error. */
    fun incrementRetryCount() {
        retryCount++
    }

    /**
     * Whether another replay is allowed: one replay after a stream error, as a stream source
     * retries once (RtspStreamSource's one VPN retry).
     */
    fun canRetry(): Boolean = retryCount <= 1

    fun showLoading(datePattern: String) {
        streamState = Loading(uiListener, selectedCamera.getCurrentDateTime(datePattern))
    }

    fun setStreamProperties(streamProperties: StreamSource2) {
        selectedCamera.setStreamProperties(streamProperties)
    }

    fun getSelectedCamera() = selectedCamera

    /**
     * Restores the camera before the state; a Bundle without a saved state yields NoStreamState,
     * and a missing extra-properties entry leaves extraProperties null.
     */
    fun restoreState(savedInstanceState: Bundle) {
        selectedCamera.restoreState(savedInstanceState)
        streamState = BundleCompat.getParcelable(savedInstanceState, "SELECTED_CAMERA_STREAM_STATE", StreamState::class.java)
                ?: NoStreamState
        extraProperties = BundleCompat.getParcelable(savedInstanceState, "EXTRA_PROPERTIES", ActivityHistoryExtraProperties::class.java)
    }

    fun showSeeking() {
        streamState = IsSeeking(uiListener)
    }

    fun getTimeWindowMillis(): Long {
        return selectedCamera.getRecordingOffsetMillis()
    }

    /**
     * Builds the same Playing state as showPlaying and only then updates the camera's end date, so
     * the state holds the values from before updateEndDate.
     */
    fun showPlayingAtLive() {
        streamState = Playing(uiListener, selectedCamera.isLatestParsedDateReached(),
            selectedCamera.getPlayingDate() ?: Date(),
            selectedCamera.getSelectedCameraName().orEmpty())
        selectedCamera.updateEndDate()
    }

    /**
     * Builds the same IsSeeking state as showSeeking.
     */
    fun restartSeeking() {
        streamState = IsSeeking(uiListener)
    }

    fun isInitializing(): Boolean {
        return streamState is Initializing
    }

    fun isPlaying(): Boolean = streamState is Playing

    fun isPaused(): Boolean = streamState is Paused

    private fun isReachedLiveState(): Boolean {
        return streamState is ReachedLive
    }

    private fun isNoRecordingsState(): Boolean {
        return streamState is NoRecordings
    }

    private fun isStoppedState(): Boolean {
        return streamState is Stopped
    }

    fun isInvalidDatePlaying(): Boolean {
        return streamState is InvalidDatePlaying
    }

    private fun isNoStreamState(): Boolean {
        return streamState is NoStreamState
    }

    fun isSeeking(): Boolean {
        return streamState is IsSeeking
    }

    fun getLatestRecordingTime(): Long {
        return selectedCamera.getLatestParsedOffsetMillis()
    }

    fun isPlayingOrSeeking(): Boolean = isPlaying() || isSeeking()

    fun refreshPlayer() {
        selectedCamera.setEndDateToHourAhead()
    }

    /**
     * True for NoStreamState, Playing, Paused, Stopped, InvalidDatePlaying and ReachedLive; false
     * for every other state, for example Loading, Initializing, IsSeeking or NoRecordings.
     */
    fun isStateActive() = isNoStreamState() || isPlaying() || isPaused()|| isStoppedState() || isInvalidDatePlaying() || isReachedLiveState()

    fun showRefreshing(){
        streamState = CameraPropertiesRefreshing(uiListener)
    }

    fun showEndOfLatestRecording() {
        streamState = ReachEndOfLatestRecording(uiListener)
    }

    fun getStreamProperties(): StreamSource2? = selectedCamera.getStreamProperties()

    /**
     * The camera is reset, but streamState keeps its current object; only its controls are hidden.
     */
    fun resetPlayback() {
        selectedCamera.reset()
        streamState.hideAllControls()
    }

    fun getCamera(): ContinuousCamera {
        return selectedCamera.getSelectedCamera()
    }

    fun skip(direction: SkipDirection, timeToSkip: Int) {
        selectedCamera.setSkipDirection(direction, timeToSkip)
    }

    fun isReadyToPlay(): Boolean = selectedCamera.isNonNormalSpeed()

    fun getCurrentDate(): Date? = selectedCamera.getPlayingDate()

    /**
     * True for ReachedLive, InvalidDatePlaying and NoRecordings; ReachEndOfLatestRecording does
     * not count.
     */
    fun isAtEndOfStream() = isReachedLiveState() || isInvalidDatePlaying() || isNoRecordingsState()
    fun getPlaybackSpeed(): SupportedPlaybackSpeed? = selectedCamera.getSupportedPlaybackSpeed()
    fun getSkipStep(): Int = selectedCamera.getPlaybackSpeedValue()
    fun getPlaybackOffset() = selectedCamera.getCurrentOffsetMillis()
    fun canSkipForward() = selectedCamera.isWithinRecordingIntervals()
    fun getPlaybackRate(): Float = selectedCamera.getAspectRatio()
    fun hasVideo() = selectedCamera.isSpeedOverridden()
    fun showPaused() {
        streamState = Paused(uiListener, selectedCamera.isLatestParsedDateReached())
    }

    fun getLastFrameDate() = selectedCamera.getInitialStartDate()
    /**
     * Makes the same call as resumeStream: both update the camera's initial start date.
     */
    fun onScrolledTimeOffSet() {
        selectedCamera.updateInitialStartDate()
    }
}
