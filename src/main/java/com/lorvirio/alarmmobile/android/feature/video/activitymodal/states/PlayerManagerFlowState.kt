/*
 * Models the video player's flow as four sealed states that wrap one shared
 * SelectedCameraInformation and a mutable stream state. Each copyTo method builds a new state and
 * passes it the same SelectedCameraInformation reference and the current streamState value, so
 * camera data survives state changes. Most query and update methods delegate to that shared
 * object. The button and stream callbacks only rewrite streamState, which they reach through
 * updateStreamState.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.findSpeed
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.ContinuousRecordingEventV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.IStreamProperties
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeedV2
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.player.SelectedCameraInformation
import com.lorvirio.alarmmobile.android.videostreamer.Identifier

import java.util.ArrayList
import java.util.Date

/**
 * Contains all valid states of the player manager flow:
 * NoStreamProperties, AwaitingStreamProperties, HasStreamProperties and HasSelectedDate.
 *
 * All states share the same stream state and selected camera information, which are carried over on each copy.
 */
sealed class PlayerManagerFlowState(streamState: PlayerStreamState, private val selectedCameraInformation: SelectedCameraInformation) {
    /**
     * Builds the new state first, then clears stream-properties data on the shared
     * SelectedCameraInformation, so the new state sees the cleared data too.
     */
    fun copyToNoStreamProperties(): NoStreamProperties {
        return NoStreamProperties(streamState, selectedCameraInformation).also {
            selectedCameraInformation.resetStreamPropertiesState()
        }
    }

    fun copyToAwaitingStreamProperties(): AwaitingStreamProperties {
        return AwaitingStreamProperties(streamState, selectedCameraInformation)
    }

    fun copyToHasStreamProperties(): HasStreamProperties {
        return HasStreamProperties(streamState, selectedCameraInformation)
    }

    /**
     * A null date is passed straight on to SelectedCameraInformation.onUpdateSelectedDate.
     */
    fun copyToHasSelectedDateProperties(date: Date?): HasSelectedDate {
        return HasSelectedDate(
            streamState,
            selectedCameraInformation
        ).also {
            // The implicit receiver here is the old state, not the new one, but both hold the same
            // SelectedCameraInformation, so the new state sees the updated date.
            onUpdateSelectedDate(date = date)
        }
    }

    fun onUpdateStreamProperties(streamProperties: IStreamProperties) {
        selectedCameraInformation.onUpdateStreamProperties(streamProperties = streamProperties)
    }

    fun onUpdateCameraPlaybackProperties(cameraPlaybackProperties: CameraPlaybackProperties) {
        selectedCameraInformation.onUpdateCameraPlaybackProperties(cameraPlaybackProperties = cameraPlaybackProperties)
    }

    fun onUpdateSelectedDate(date: Date?) {
        selectedCameraInformation.onUpdateSelectedDate(date)
    }

    fun onUpdateCameraIdentifier(cameraIdentifier: Identifier<String>) {
        selectedCameraInformation.onUpdateCameraIdentifier(cameraIdentifier = cameraIdentifier)
    }

    fun onUpdateInvalidPlayingDate(invalidPlayingDate: Date) {
        selectedCameraInformation.onUpdateInvalidPlayingDate(invalidPlayingDate)
    }

    fun onUpdatePlaybackSpeed(playbackSpeed: Int) {
        selectedCameraInformation.onUpdatePlaybackSpeed(playbackSpeed)
    }

    fun onUpdateRecordingIntervals(recordingIntervals: List<ContinuousRecordingEventV2>) {
        selectedCameraInformation.onUpdateRecordingIntervals(recordingIntervals = recordingIntervals)
    }

    fun canPlay(): Boolean {
        return selectedCameraInformation.canPlay()
    }

    fun streamProperties(): IStreamProperties? {
        return selectedCameraInformation.streamProperties()
    }

    fun playbackProperties(): CameraPlaybackProperties? {
        return selectedCameraInformation.playbackProperties()
    }

    fun recordingIntervals(): ArrayList<ContinuousRecordingEventV2> {
        return selectedCameraInformation.recordingIntervals()
    }

    fun selectedPlayingDate(): Date? {
        return selectedCameraInformation.selectedPlayingDate()
    }

    fun selectedInvalidPlayingDate(): Date? {
        return selectedCameraInformation.selectedInvalidPlayingDate()
    }

    fun selectedPlaybackSpeedRepresentation(): Int {
        return selectedCameraInformation.selectedPlaybackSpeed()
    }

    /**
     * Returns null when there are no playback properties or no supported speeds; otherwise
     * findSpeed looks up the stored Int representation in the supported list.
     */
    fun selectedPlaybackSpeed(): SupportedPlaybackSpeedV2? {
        val supportedPlaybackSpeeds = playbackProperties()?.supportedPlaybackSpeeds

        return supportedPlaybackSpeeds?.findSpeed(selectedPlaybackSpeedRepresentation())
    }

    fun selectedInvalidDateAsString(): String? {
        return selectedCameraInformation.selectedInvalidDateAsString()
    }

    fun selectedDateAsString(): String? {
        return selectedCameraInformation.selectedPlayingDateAsString()
    }

    fun isCurrentDateValid(): Boolean {
        return selectedCameraInformation.isCurrentDateValid
    }

    fun selectedCameraIdentifier(): Identifier<String>? {
        return selectedCameraInformation.selectedCameraIdentifier()
    }

    /**
     * The data-class equality and hashCode use only the constructor values, so they compare the
     * stream state given at construction and not the current streamState after later updates.
     */
    data class NoStreamProperties(private val newStreamState: PlayerStreamState, private val newSelectedCameraInformation: SelectedCameraInformation) : PlayerManagerFlowState(newStreamState, newSelectedCameraInformation)
    data class AwaitingStreamProperties(private val newStreamState: PlayerStreamState, private val newSelectedCameraInformation: SelectedCameraInformation) : PlayerManagerFlowState(newStreamState, newSelectedCameraInformation)
    data class HasStreamProperties(private val newStreamState: PlayerStreamState, private val newSelectedCameraInformation: SelectedCameraInformation) : PlayerManagerFlowState(newStreamState, newSelectedCameraInformation)
    data class HasSelectedDate(private val newStreamState: PlayerStreamState, private val newSelectedCameraInformation: SelectedCameraInformation) : PlayerManagerFlowState(newStreamState, newSelectedCameraInformation)

    /**
     * Set from the constructor argument; the private setter means only updateStreamState changes
     * it, and each state instance keeps its own copy.
     */
    var streamState: PlayerStreamState = streamState
        private set


    /**
     * Play moves to Initializing, not Playing; Playing is set later by onStreamStart.
     */
    fun onPlayButtonClick() {
        updateStreamState(streamState = PlayerStreamState.Initializing)
    }

    fun onPauseButtonClick() {
        updateStreamState(streamState = PlayerStreamState.Paused)
    }

    /**
     * Resume goes straight to Playing, unlike the Play button.
     */
    fun onResumeButtonClick() {
        updateStreamState(streamState = PlayerStreamState.Playing)
    }

    /**
     * Seeking backward changes only the shared camera information; streamState stays as it was.
     */
    fun onRewindVideo() {
        return selectedCameraInformation.onRewindVideo()
    }

    fun onForwardVideo() {
        return selectedCameraInformation.onForwardVideo()
    }

    fun onShowTroubleshoot() {
        updateStreamState(streamState = PlayerStreamState.Troubleshoot)
    }

    fun onStreamEnd() {
        updateStreamState(streamState = PlayerStreamState.ReachEndOfLatestRecording)
    }

    fun onStreamStopped() {
        updateStreamState(streamState = PlayerStreamState.Stopped)
    }

    /**
     * Marks the stream as Playing before notifying the shared camera information that playback
     * started.
     */
    fun onStreamStart() {
        updateStreamState(streamState = PlayerStreamState.Playing)
        selectedCameraInformation.onStreamStart()
    }

    fun onStreamError() {
        updateStreamState(streamState = PlayerStreamState.Error)
    }

    /**
     * Sets InvalidDatePlaying, then has the shared information replace the invalid date with the
     * current date; streamState keeps InvalidDatePlaying until another update.
     */
    fun onStreamInvalidDate() {
        updateStreamState(PlayerStreamState.InvalidDatePlaying)
        selectedCameraInformation.replaceInvalidDateWithCurrentDate()
    }

    /**
     * IsSeeking marks a pending debounced value; onDebounced returns to Playing whatever the state
     * was before seeking.
     */
    fun onDebounceValueScheduled() {
        updateStreamState(streamState = PlayerStreamState.IsSeeking)
    }

    fun onDebounced() {
        updateStreamState(streamState = PlayerStreamState.Playing)
    }

    /**
     * True only while the last stream-state update was onStreamInvalidDate.
     */
    fun isInvalidDatePlaying(): Boolean {
        return streamState is PlayerStreamState.InvalidDatePlaying
    }

    private fun updateStreamState(streamState: PlayerStreamState) {
        this.streamState = streamState
    }
}
