/*
 * Collects a free-text note and an importance flag, and passes every user action to
 * AddTimelineNotePresenter. Text edits, the send button, toolbar navigation and system back all
 * hand the presenter the field's current text. The AddTimelineEventView methods below set the
 * submit button, the character counter, the leave dialog and the exit. On exit the fragment posts
 * a "create_note" result, which TimelineListFragment listens for, so the key strings here must
 * match the ones read there.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResult

import ambient.voice.flow.BackPressedCallback

import client.TimelineClient

import com.lorvirio.alarmmobile.android.databinding.PelreRelTimelineAddNoteFragmentBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.AddTimelineNotePresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.AddTimelineNotePresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.AddTimelineEventView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

import navigation.setOnNavigationClick

import resources.LayoutResources
import resources.StringResources

import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * UI component responsible for adding a manual note for the safety button event.
 */
class AddTimelineNoteFragment :
    AlarmMvpFragment<TimelineClient, AddTimelineEventView, AddTimelineNotePresenter>(
        LayoutResources.safety_button_timeline_add_note_fragment
    ),
    AddTimelineEventView {

    private val addEventViewBinding by viewBinding(PelreRelTimelineAddNoteFragmentBinding::bind)

    override fun createPresenter(): AddTimelineNotePresenter {
        // The flag comes from the arguments written by newInstance. A fragment built without
        // arguments falls back to false, and getBoolean also gives false when the key is absent.
        return AddTimelineNotePresenterImpl(application = alarmApplication,
                                            noNotesAdded = arguments?.getBoolean(NO_NOTES_ADDED) ?: false)
    }

    /**
     * Setup UI view components.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(addEventViewBinding) {
            // Toolbar navigation and the system back callback below both send the current text, so
            // leaving behaves the same either way.
            toolbar.setOnNavigationClick {
                presenter.onBackPressed(message = messageField.text.toString())
            }

            // The callback is registered against viewLifecycleOwner, so it is dropped with the
            // view and a recreated view does not stack a second one.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback {
                presenter.onBackPressed(message = messageField.text.toString())
            })

            // Only afterTextChanged reports to the presenter, once per edit and with the whole
            // text; the other two callbacks are left empty.
            messageField.addTextChangedListener(
                onTextChanged = { _, _, _, _ ->

                },
                afterTextChanged = {
                    presenter?.onMessageChanged(message = it.toString())
                },
                beforeTextChanged = { _, _, _, _ ->

                },
            )

            // LengthFilter caps the field at MAX_TIMELINE_MESSAGE_LIMIT characters: pasting 1200
            // characters into an empty field keeps only the first 1000.
            messageField.filters = arrayOf(
                InputFilter.LengthFilter(MAX_TIMELINE_MESSAGE_LIMIT),
            )

            // Seeds the counter as 0 of 1000 before any text change has been reported.
            showCharacterCount(count = 0)

            sendButton.setOnClickListener {
                // The switch is read only at send time; toggling it alone does not notify the
                // presenter.
                presenter.saveNote(message = messageField.text.toString(),
                                   isImportant = importantSwitch.isChecked)
            }

            TooltipCompat.setTooltipText(importantTooltipView,
                    getString(StringResources.safety_button_timeline_mark_as_important_tooltip))
        }

    }

    /**
     * Only the request and result codes are forwarded; the Intent data is not used.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.onDialogResult(requestCode = requestCode, resultCode = resultCode)
    }

    override fun goToTimelineListFragment(noteCreated: Boolean) {
        // TimelineListFragment reads these exact keys, so renaming one here means renaming it
        // there too.
        setFragmentResult("create_note", bundleOf("note_created" to noteCreated))
        goBack()
    }

    override fun setSubmitEnabled(enable: Boolean) {
        addEventViewBinding.sendButton.isEnabled = enable
    }

    override fun showCharacterCount(count: Int) {
        addEventViewBinding.timelineCountMessage.text =
            getString(StringResources.safety_button_event_message_counter,
                      count,
                      MAX_TIMELINE_MESSAGE_LIMIT)
    }

    /**
     * Finishes the host activity; when the fragment is detached, activity is null and nothing
     * happens.
     */
    override fun finishActivity() {
        activity?.finish()
    }

    override fun showDialog(dialogRequestCode: Int) {
        // Offers a confirm button and Cancel. The request code given to the builder is the one
        // later passed through onDialogResult.
        showDialogFragment(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, dialogRequestCode)
                .setMessage(getString(StringResources.safety_button_timeline_back_action_message))
                .setPositiveButton(getString(StringResources.safety_button_timeline_back_action_positive_button))
                .setNegativeButton(getString(StringResources.cancel))
                .build()
        )
    }

    companion object {
        private const val NO_NOTES_ADDED = "no_notes_added"

        /**
         * Shared by the input filter and the counter text, so the cap and the displayed maximum
         * stay equal.
         */
        private const val MAX_TIMELINE_MESSAGE_LIMIT = 1000

        /**
         * The flag is stored in arguments, so it survives the fragment being recreated.
         */
        fun newInstance(noNotesAdded: Boolean): AddTimelineNoteFragment {
            return AddTimelineNoteFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(NO_NOTES_ADDED, noNotesAdded)
                }
            }
        }

    }

}
