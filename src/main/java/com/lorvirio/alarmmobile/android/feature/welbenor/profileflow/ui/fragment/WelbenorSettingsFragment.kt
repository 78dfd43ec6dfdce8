/*
 * A fragment for the check-in settings screen, showing the profile, emergency contacts, snooze
 * duration, a subscription entry and the latest timeline note. onViewCreated sets up the contacts
 * adapter and loads the snooze options from resources into snoozeOptions. Both the spinner and
 * showSnoozeDuration read that shared array, so they need onViewCreated to have run first. The
 * presenter fills the screen through the view callbacks, and user taps go back to it. Several
 * callbacks only push another fragment through openFragment with true as the second argument.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import app.welbenor.ui.ContactsAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.CheckInSettingsBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorSettingsView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment.NotesHistoryFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.contact.EmergencyContactListItem
import app.timeline.model.NoteModel
import pelrerel.R as PelreRelR
import app.pelrerel.timeline.SafetyTimelineExamples
import com.lorvirio.alarmmobile.android.util.viewBinding

class WelbenorSettingsFragment :
    AlarmMvpFragment<WelbenorClient, WelbenorSettingsView, WelbenorSettingsPresenter>(R.layout.welbenor_settings_fragment),
    WelbenorSettingsView {

    private val settingsFragmentViewBinding: CheckInSettingsBinding by viewBinding(CheckInSettingsBinding::bind)

    /**
     * The spinner labels and the selected values both come from this array by index, which keeps
     * each label matched to its value.
     */
    private lateinit var snoozeOptions: IntArray

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsFragmentViewBinding.run {
            // Uses the adapter's no-argument constructor and attaches no edit listener, unlike the
            // edit settings screen.
            emergencyContactsRecyclerView.adapter = ContactsAdapter()
            addEmergencyContactButton.setOnClickListener {
                presenter.onDetailsClicked()
            }

            // Without a context the array is empty, so the spinner gets no entries and
            // showSnoozeDuration's indexOf returns -1.
            snoozeOptions = context?.resources?.getIntArray(PelreRelR.array.safety_button_snooze_duration_options) ?: intArrayOf()
        }
    }

    override fun onProfileLoaded(profileModel: WelbenorProfileModel) {
        settingsFragmentViewBinding.run {
            settingsInitialsText.text = profileModel.initials

            settingsNameText.text = profileModel.fullName
            settingsItemMobile.setItemText(profileModel.phoneNumber)
            // Masks the PIN with one asterisk per character: a four-digit PIN shows "****", and an
            // empty PIN shows nothing.
            settingsItemPin.setItemText("*".repeat(profileModel.pin.length))
        }
    }

    /**
     * Each refresh builds a new adapter and listener, so the labels always come from the current
     * snoozeOptions.
     */
    override fun onSettingsRefreshed() {
        settingsFragmentViewBinding.run {
            checkInSettingsGroup.isVisible = true

            // SNOOZE DURATION
            context?.let { context ->
                val snoozeSpinner = snoozeDuration.spinner
                val durationOptions = snoozeOptions
                val layout = R.layout.spinner_dropdown_item
                // Each option becomes a label through the minutes format string; an option of 5 is
                // formatted with 5 as its argument.
                ArrayAdapter(
                    context, layout,
                    durationOptions.map { getString(PelreRelR.string.safety_button_check_in_settings_snooze_duration_min, it) }
                ).also { adapter ->
                    adapter.setDropDownViewResource(layout)
                    snoozeSpinner.adapter = adapter
                }
                // A Spinner usually reports its first selection once it has an adapter and is laid
                // out. That report sends snoozeOptions[0] to the presenter even without a tap.
                snoozeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // The position maps back into the same array used for the labels; with
                        // options [5, 10, 15], position 2 sends 15.
                        presenter.onSnoozeDurationSelected(snoozeOptions[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
    }

    override fun onSettingsHidden() {
        openFragment(NotesHistoryFragment(), true)
    }

    override fun showSnoozeDuration(snoozeDuration: Int) {
        // Finds the position of a duration value; with options [5, 10, 15], 10 gives position 1,
        // and a value not in the list gives -1.
        settingsFragmentViewBinding.snoozeDuration.spinner.setSelection(snoozeOptions.indexOf(snoozeDuration))
    }

    /**
     * Only the subscription container is shown or hidden here, not the fragment. Its click
     * listener is set again on every call.
     */
    override fun setVisible(isVisible: Boolean) {
        settingsFragmentViewBinding.run {
            subscriptionContainer.isVisible = isVisible
            subscriptionContainer.setOnClickListener {
                presenter.onLearnMoreClicked()
            }
        }
    }

    /**
     * Shows the timeline group and the "view all" button, then fills in the note's formatted
     * timestamp and message.
     */
    override fun showNote(note: NoteModel) {
        settingsFragmentViewBinding.run {
            timelineHistoryGroup.isVisible = true
            timelineViewAllButton.run {
                isVisible = true
                setOnClickListener {
                    // The "view all" button calls onPermissionsClicked.
                    presenter.onPermissionsClicked()
                }
            }
            // The date is made visible again because onWelbenorEnabled hides it on these same
            // views.
            timelineNoteItem.date.run {
                isVisible = true
                text = SafetyTimelineExamples.formatDateTime(note.timestamp)
            }
            timelineNoteItem.description.text = note.message
        }
    }

    override fun onEmergencyContactsLoaded(emergencyContacts: List<EmergencyContactListItem>) {
        (settingsFragmentViewBinding.emergencyContactsRecyclerView.adapter as? ContactsAdapter)?.submitList(
            emergencyContacts
        )
    }

    override fun onSettingsLoaded() {
        openFragment(EmergencyContactFragment(), true)
    }

    /**
     * The empty state shows the timeline group with a fixed "no notes" message, and hides the date
     * and the "view all" button.
     */
    override fun onWelbenorEnabled() {
        settingsFragmentViewBinding.run {
            timelineHistoryGroup.isVisible = true
            timelineViewAllButton.isGone = true
            timelineNoteItem.date.isGone = true
            timelineNoteItem.description.text =
                getString(R.string.safety_button_timeline_history_no_notes)
        }
    }

    override fun onWelbenorDisabled() {
        openFragment(WelbenorEditSettingsFragment(), true)
    }

    override fun onSnoozeCancelled() {
        openFragment(WelbenorSubscriptionFragment(), true)
    }

    override fun getTitleId(): Int {
        return PelreRelR.string.safety_button_card_title
    }

    override fun isTransitionEnabled() = true
    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // The listener is set on the item's actionView; if that view is null, no listener is
        // registered and tapping Edit does nothing here.
        addSimpleTextItem(menu, getString(R.string.edit)).actionView?.setOnClickListener {
            presenter?.onCheckInClicked()
        }
    }

    override fun createPresenter(): WelbenorSettingsPresenter =
        WelbenorSettingsPresenterImpl(alarmApplication)
}
