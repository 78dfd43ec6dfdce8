/*
 * Shows a bottom sheet that lists voice contacts passed in through its arguments. Picking a row
 * records that participant's id, launches a result for the listener identified by the stored tag,
 * and closes the sheet. newInstance stores the listener tag and a copy of the contact list as
 * parcelables, and createContentView reads the list back, falling back to an empty list.
 * putExtraArgs adds the chosen id to the outgoing intent, and onParticipantSelected assigns that
 * id before launching the result.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ui.adapters.CompositeListAdapter
import app.ui.binding2.VoiceAddToCallBottomSheetBinding
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import com.lorvirio.alarmmobile.android.util.ScreenUtils
import app.dialog.DialogListener
import rows.ParticipantSelectListener
import rows.VoiceContactRowAdapter
import app.resources2.ViewIds

internal class VoiceContactPickerDialog : AlarmBottomSheetDialogFragment(), ParticipantSelectListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        VoiceAddToCallBottomSheetBinding.inflate(layoutInflater)
    }
    /**
     * Holds an empty string until a row is selected.
     */
    private var selectedParticipantId: String = ""

    companion object {

        private const val TARGET_FRAGMENT = "TARGET_FRAGMENT"
        private const val REQUEST_CODE = "REQUEST_CODE"
        private const val CLICKED_PARTICIPANT_ID = "CLICKED_PARTICIPANT_ID"
        private const val VOICE_CONTACT_LIST = "VOICE_CONTACT_LIST"

        fun newInstance(
            dialogListener: DialogListener,
            voiceContactList: List<VoiceContactResult>,
        ) = VoiceContactPickerDialog().apply {
            arguments = Bundle().apply {
                putString(TARGET_FRAGMENT, dialogListener.listenerTag)
                // Copied into an ArrayList because putParcelableArrayList accepts only that type.
                putParcelableArrayList(VOICE_CONTACT_LIST, ArrayList(voiceContactList))
            }
        }
    }

    override fun createContentView(): View {
        val participantsAdapter = CompositeListAdapter.Builder()
            .addDelegate(VoiceContactRowAdapter(this))
            .build()


        participantsAdapter.submitList(
            arguments?.let {
                // A missing arguments bundle or a missing key both give an empty list.
                BundleCompat.getParcelableArrayList(
                    it,
                    VOICE_CONTACT_LIST,
                    VoiceContactResult::class.java
                )
            }?.toList() ?: emptyList()
        )

        binding.eligibleGarteViaRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = participantsAdapter
        }
        binding.cancelButton.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun getRequestCode(): Int {
        // newInstance never stores REQUEST_CODE, and getInt returns 0 for a missing key.
        return arguments?.getInt(REQUEST_CODE) ?: 0
    }

    override fun getRequestKey(): String {
        // Returns an empty string when no listener tag was stored.
        return arguments?.getString(TARGET_FRAGMENT).orEmpty()
    }

    override fun putExtraArgs(fragmentIntent: Intent?) {
        super.putExtraArgs(fragmentIntent)
        fragmentIntent?.putExtra(CLICKED_PARTICIPANT_ID, selectedParticipantId)
    }

    override fun onParticipantSelected(participantId: String) {
        selectedParticipantId = participantId
        // The id is stored before launchForResult and dismiss, so putExtraArgs sees the chosen id
        // instead of the empty default.
        launchForResult(102)
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val bottomSheet = dialog.findViewById<ConstraintLayout>(ViewIds.fragment_voice_bottom)
        bottomSheet?.let {
            val layoutParams = bottomSheet.getLayoutParams()
            // Sets the sheet to 80% of the screen height; a 2000 px screen gives 1600. With no
            // attached activity the height becomes 0, and the step is skipped if the view is not
            // found.
            layoutParams.height = ((activity?.let { ScreenUtils.getScreenHeight(it) } ?: 0) * 0.8).toInt()
            bottomSheet.setLayoutParams(layoutParams)
        }
    }
}
