/*
 * Renders the screen of an ongoing voice call as a passive view for the presenter built in
 * createPresenter. Button taps go to presenter methods, and the presenter answers through the
 * VoiceCallView overrides, which fill the participant list, the elapsed time, the button tints and
 * the visibility of the details card and controls. The list adapter is built in onViewCreated, so
 * the show methods depend on that having run first. Removing a participant starts with the dialog
 * from showParticipant and returns through onActivityResult with the participant id, while close
 * finishes the activity and resetCallUi stops VoiceCallService.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.recyclerview.widget.LinearLayoutManager
import ambient.voice.flow.AlarmDialogFactory
import ambient.voice.flow.BackPressedCallback
import ambient.voice.flow.CallDetail
import app.res.ColorRes
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.IncomingCallActivityBinding
import compat.ContextColors
import rows.HeaderRowAdapter
import rows.ParticipantRowAdapter
import rows.RowItem
import app.voice.ConferenceRequestHandler
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceCallPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceCallPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallService
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceCallView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import ui.adapters.CompositeListAdapter
import java.util.concurrent.TimeUnit

class VoiceCallFragment : AlarmMvpFragment<ConferenceRequestHandler, VoiceCallView,
        VoiceCallPresenter>(LayoutIds.voice_call_fragment), VoiceCallView {

    /**
     * Resolved through the viewBinding delegate from IncomingCallActivityBinding::bind; every view
     * method below reads its widgets from this binding.
     */
    private val voiceCallFragmentBinding: IncomingCallActivityBinding by viewBinding(IncomingCallActivityBinding::bind)
    /**
     * Assigned in onViewCreated; calling showParticipants before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callScreenListAdapter: CompositeListAdapter

    override fun createPresenter() = VoiceCallPresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One list serves both row kinds: the header delegate and the participant delegate are
        // both registered on the same composite adapter.
        callScreenListAdapter = CompositeListAdapter.Builder().addDelegate(HeaderRowAdapter()).addDelegate(ParticipantRowAdapter())
            .build()
        voiceCallFragmentBinding.inThisCallRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = callScreenListAdapter
        }
        voiceCallFragmentBinding.endCallButton.setOnClickListener { presenter.hangUp() }
        voiceCallFragmentBinding.speakerButton.setOnClickListener { presenter.refreshCallDuration() }
        voiceCallFragmentBinding.muteButton.setOnClickListener { presenter.refreshCallStatus() }
        voiceCallFragmentBinding.callBackButton.setOnClickListener { presenter.callBack() }
        // incoming call
        voiceCallFragmentBinding.acceptCallButton.setOnClickListener { presenter.muteCall() }
        voiceCallFragmentBinding.cancelCallButton.setOnClickListener { presenter.endCall() }
        // Back presses go to presenter.disableBackButton, wrapped in a BackPressedCallback;
        // nothing is registered when the fragment has no activity.
        activity?.onBackPressedDispatcher?.addCallback(BackPressedCallback(presenter::disableBackButton))
    }

    override fun isFabVisible() = true

    override fun showParticipants(garteVia: List<RowItem>) {
        // toList hands the adapter a new list, so later structural changes to the caller's list do
        // not alter what was submitted.
        callScreenListAdapter.submitList(garteVia.toList())
    }

    override fun showElapsedTime(time: Long) {
        // Milliseconds are cut to whole seconds before formatting, e.g. 125000 ms gives 125 s and
        // "02:05", 3725000 ms gives "1:02:05", and 1999 ms gives 1 s.
        voiceCallFragmentBinding.chronometer.text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(time))
    }

    override fun setSpeakerEnabled(speakerEnabled: Boolean) {
        // Green tint marks the active state and translucent white the inactive one; setMuted
        // applies the same rule to the mute button.
        val color = if (speakerEnabled) ColorRes.adc_accent_green else ColorRes.white_translucent_20_percent
        voiceCallFragmentBinding.speakerButton.backgroundTintList =
            ColorStateList.valueOf(ContextColors.getColor(viewContext, color))
    }

    override fun setMuted(muted: Boolean) {
        val color = if (muted) ColorRes.adc_accent_green else ColorRes.white_translucent_20_percent
        voiceCallFragmentBinding.muteButton.backgroundTintList =
            ColorStateList.valueOf(ContextColors.getColor(viewContext, color))
    }

    override fun showCallEnded() {
        // Clearing the listener stops a tap on the image from reaching presenter.dismissView once
        // the call is over.
        voiceCallFragmentBinding.callDetailsImage.setOnClickListener(null)
        voiceCallFragmentBinding.callDetailsView.visibility = GONE
    }

    override fun showCallDetails(voiceCallDetailsCardUiModel: CallDetail, participantName: String) {
        // Message and image change only when their resource is non-null; otherwise the previous
        // text and image stay in place.
        voiceCallDetailsCardUiModel.callDetailMessageResource?.let {
            voiceCallFragmentBinding.callDetailsMessage.text = getString(it, participantName)
        }
        voiceCallDetailsCardUiModel.callDetailImageResource?.let { voiceCallFragmentBinding.callDetailsImage.setImageResource(it) }
        voiceCallFragmentBinding.callDetailsView.visibility =
            if (voiceCallDetailsCardUiModel.shouldViewBeVisible) VISIBLE else GONE
        voiceCallFragmentBinding.callBackButton.visibility =
            if (voiceCallDetailsCardUiModel.shouldCallBackBeVisible) VISIBLE else GONE
        // Mute and speaker are shown exactly when the call-back button is hidden, so the card
        // swaps one set of controls for the other.
        voiceCallFragmentBinding.muteButton.visibility =
            if (voiceCallDetailsCardUiModel.shouldCallBackBeVisible) GONE else VISIBLE
        voiceCallFragmentBinding.speakerButton.visibility =
            if (voiceCallDetailsCardUiModel.shouldCallBackBeVisible) GONE else VISIBLE
        // There is no else branch, so a listener set by an earlier dismissible detail stays
        // attached until showCallEnded clears it.
        if (voiceCallDetailsCardUiModel.isDismissible) {
            voiceCallFragmentBinding.callDetailsImage.setOnClickListener { presenter.dismissView() }
        }
    }

    override fun setDetailsVisible(isVisible: Boolean) {
        voiceCallFragmentBinding.incomingCallView.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun setLoading(isLoading: Boolean) {
        voiceCallFragmentBinding.inThisCallProgressBar.visibility =
            if (isLoading) VISIBLE else GONE
    }

    override fun setCallControlsVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the chronometer's layout space when controls are
        // hidden.
        voiceCallFragmentBinding.chronometer.visibility = if (isVisible) VISIBLE else INVISIBLE
        // The details card and call-back controls are hidden whatever isVisible is, so
        // showCallDetails must run after this to show them again.
        voiceCallFragmentBinding.callDetailsView.visibility = GONE
        voiceCallFragmentBinding.inThisCallRecycler.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.endCallButton.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.endCallLabel.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.speakerButton.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.speakerLabel.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.muteButton.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.muteLabel.visibility = if (isVisible) VISIBLE else GONE
        voiceCallFragmentBinding.callBackButton.visibility = GONE
        voiceCallFragmentBinding.callBackLabel.visibility = GONE
    }

    override fun showParticipant(participantId: String, participantName: String) {
        // The dialog is built and shown only while the fragment is attached to an activity.
        if (activity != null) {
            showDialog(
                AlarmDialogFactory.createRemoveParticipantDialog(
                    this, alarmApplication.context, participantId, participantName
                )
            )
        }
    }

    override fun close() {
        activity?.finish()
    }

    override fun showErrorMessage(errorMessageResId: Int) {
        Toast.makeText(requireContext(), getString(errorMessageResId), LENGTH_LONG).show()
    }

    override fun resetCallUi() {
        // Stopping VoiceCallService is skipped when there is no activity, but requireContext still
        // throws if the fragment is detached.
        activity?.stopService(Intent(requireContext(), VoiceCallService::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a result for this request code with RESULT_FIRST_USER is handled, and the id is
        // read from the "extra_args" bundle under "CALL_PARTICIPANT_ID"; if any piece is missing,
        // nothing happens.
        if (requestCode == RESULT_REMOVE) {
            if (resultCode == Activity.RESULT_FIRST_USER) {
                data?.getBundleExtra("extra_args")?.let {
                    it.getString("CALL_PARTICIPANT_ID")?.let { participantId ->
                        presenter.onRemoveClicked(participantId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult.
         */
        private const val RESULT_REMOVE = 32
    }
}
