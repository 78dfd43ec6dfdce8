/*
 * Screen for writing a new note: it reads the message text and the mark-as-important switch from
 * the AddEventBinding layout and hands each user action to AddNotePresenter. Text edits go to the
 * presenter as they happen, and the view exposes updateCharacterCount and setSubmitEnabled so the
 * presenter can update the counter and the create button. Leaving through the toolbar back button
 * or the system back gesture goes through onSaveClicked with the current text. The presenter may
 * ask for a confirmation dialog, and activity results are forwarded to it through
 * onActivityResult. When it finishes, the screen can tell the notes list fragment whether a note
 * was created before it closes.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import app.backpress.BackPressHandler
import app.welbenor.client.WelbenorClient
import app.res.StringRes
import app.resources2.R2
import app.pelrerel.res.PelreRelStringIds
import app.ui.binding4.bindNotesBackButton
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.AddEventBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.AddNotePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.AddNotePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.AddNoteView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

class AddNoteFragment :
    AlarmMvpFragment<WelbenorClient, AddNoteView, AddNotePresenter>(R2.LayoutIds.safety_button_timeline_add_note_fragment),
    AddNoteView {

    private val addEventViewBinding by viewBinding(AddEventBinding::bind)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request and result codes reach the presenter; the returned Intent is not used.
        presenter.onActivityResult(requestCode, resultCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar back and system back take the same route, so unsaved text is handled the same
        // way in both cases.
        addEventViewBinding.toolbar.bindNotesBackButton {
            presenter.onSaveClicked(addEventViewBinding.eventMessageInput.text.toString())
        }

        // Setup back press callback
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressHandler {
                presenter.onSaveClicked(addEventViewBinding.eventMessageInput.text.toString())
            }
        )
        addEventViewBinding.eventMessageInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) {
                    // nothing to do here
                }

                override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
                    // nothing to do here
                }

                override fun afterTextChanged(string: Editable?) {
                    // Each edit passes the full current text to the presenter, not just the
                    // changed part.
                    presenter?.onMessageChanged(string.toString())
                }
            }
        )
        // Caps input at MAX_CHARACTER_COUNT, the same limit the counter shows as its maximum.
        addEventViewBinding.eventMessageInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_CHARACTER_COUNT))
        // Shows a count of 0 before any typing, because the text watcher only fires when the text
        // changes.
        updateCharacterCount(0)
        addEventViewBinding.createButton.setOnClickListener {
            presenter.saveNote(
                addEventViewBinding.eventMessageInput.text.toString(),
                addEventViewBinding.markAsImportantSwitch.isChecked
            )
        }
        TooltipCompat.setTooltipText(
            addEventViewBinding.markAsImportantIcon,
            getString(R2.StringResources.safety_button_timeline_mark_as_important_tooltip)
        )
    }

    override fun clearInput() {
        // Finishes the whole hosting activity rather than only emptying the field.
        activity?.finish()
    }

    override fun createPresenter(): AddNotePresenter {
        // Defaults to false when the fragment has no arguments, e.g. when it was created without
        // newInstance.
        val hasPriorNotes = arguments?.getBoolean(ARGS_NO_NOTES_ADDED) ?: false
        return AddNotePresenterImpl(
            alarmApplication,
            noNotesAdded = hasPriorNotes
        )
    }

    override fun updateCharacterCount(currentCount: Int) {
        addEventViewBinding.eventMessageLength.text =
            getString(PelreRelStringIds.safety_button_message_counter, currentCount, MAX_CHARACTER_COUNT)
    }

    override fun goToNotesListFragment(noteCreated: Boolean) {
        // The list fragment is found by its canonical class name tag, and its existing arguments
        // are replaced with only the note_created flag; if it is missing or of another type, the
        // flag is dropped and the screen still closes.
        val notesListFragment = parentFragmentManager.findFragmentByTag(NotesListFragment::class.java.canonicalName)
        if (notesListFragment is NotesListFragment) {
            notesListFragment.arguments = bundleOf(ARGS_NOTE_CREATED to noteCreated)
        }
        closeScreen()
    }

    override fun navigateForResult(requestCode: Int) {
        // Asks the user to confirm leaving, with a positive button and a cancel button; nothing is
        // saved or closed here.
        showDialog(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, requestCode)
                .setMessageString(getString(R2.StringResources.safety_button_timeline_back_action_message))
                .setPositiveButtonText(getString(R2.StringResources.safety_button_timeline_back_action_positive_button))
                .setNegativeButtonText(getString(StringRes.generic_dialog_cancel))
                .build()
        )
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        addEventViewBinding.createButton.isEnabled = isEnabled
    }

    companion object {
        private const val ARGS_NO_NOTES_ADDED = "no_notes_added"
        private const val ARGS_NOTE_CREATED = "note_created"
        private const val MAX_CHARACTER_COUNT = 1000

        /**
         * Builds the fragment through this factory so that ARGS_NO_NOTES_ADDED reaches
         * createPresenter.
         */
        fun newInstance(noNotesAdded: Boolean) =
            AddNoteFragment().apply {
                arguments = bundleOf(ARGS_NO_NOTES_ADDED to noNotesAdded)
            }
    }
}
