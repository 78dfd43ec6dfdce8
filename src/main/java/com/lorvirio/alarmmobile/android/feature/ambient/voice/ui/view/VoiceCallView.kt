package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceCallPresenter
import ui.sheet.MessageDisplay
import app.capability.MvpView
import rows.RowItem
import ambient.voice.flow.CallDetail

/**
 * Contract between the call screen and VoiceCallPresenter. Each method carries one piece of call
 * state or one action, such as mute, speaker, elapsed time, participants, loading or errors.
 * resetCallUi returns the view to its default state. showCallEnded shows the ended state, and
 * close is a separate call that closes the activity. MessageDisplay adds message display alongside
 * the call-specific methods.
 */
interface VoiceCallView :
    MvpView<VoiceCallPresenter>,
    MessageDisplay {
    /**
     * Shows detailed information about a call.
     * @param voiceCallDetailsCardUiModel The call model containing call details
     */
    fun showCallDetails(
        voiceCallDetailsCardUiModel: CallDetail,
        participantName: String,
    )

    /**
     * Updates the mute indicator.
     * @param muted Whether the microphone is muted
     */
    fun setMuted(muted: Boolean)

    /**
     * Shows or hides the call details panel.
     * @param isVisible Whether the call details panel is visible
     */
    fun setDetailsVisible(isVisible: Boolean)

    /**
     * Updates the call elapsed time display.
     * @param time The elapsed time
     */
    fun showElapsedTime(time: Long)

    /**
     * Updates the speaker toggle state.
     * @param speakerEnabled Whether the speaker is enabled
     */
    fun setSpeakerEnabled(speakerEnabled: Boolean)

    /**
     * Sets the loading state of the view.
     * @param isLoading Whether the view is in a loading state
     */
    fun setLoading(isLoading: Boolean)

    /**
     * Shows an error message in the UI.
     * @param errorMessageResId The string resource of the error message
     */
    fun showErrorMessage(
        @StringRes errorMessageResId: Int,
    )

    /**
     * Closes the call activity.
     */
    fun close()

    /**
     * Shows a participant in the call details.
     * @param participantId The ID of the participant
     * @param participantName The name of the participant
     */
    fun showParticipant(
        participantId: String,
        participantName: String,
    )

    /**
     * Shows or hides the call control buttons.
     * @param isVisible Whether the call control buttons are visible
     */
    fun setCallControlsVisible(isVisible: Boolean)

    /**
     * Displays call participants in the UI.
     * @param garteVia List of call participants to display
     */
    fun showParticipants(garteVia: List<RowItem>)

    /**
     * Shows the call has ended UI state.
     */
    fun showCallEnded()

    /**
     * Resets the view to its default state.
     */
    fun resetCallUi()
}
