/*
 * A fragment for editing the profile, showing the user's details and emergency contacts as
 * tappable rows. onViewCreated attaches the contacts adapter, whose edit clicks go to the
 * presenter. The presenter replies with onContactSelected, which opens the contact screen for that
 * id. onProfileLoaded fills the initials and three rows, and each row sends its own click to a
 * different presenter method. Three result callbacks each push a different edit screen through
 * openFragment with true as the second argument.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import app.welbenor.ui.ContactsAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.WelbenorEditSettingsFragmentBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorEditSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorEditSettingsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.WelbenorEditSettingsView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.contact.EmergencyContactListItem
import com.lorvirio.alarmmobile.android.util.viewBinding

class WelbenorEditSettingsFragment :
    AlarmMvpFragment<WelbenorClient, WelbenorEditSettingsView, WelbenorEditSettingsPresenter>(
        R.layout.welbenor_edit_settings_fragment
    ), WelbenorEditSettingsView {

    private val editSettingsFragmentViewBinding: WelbenorEditSettingsFragmentBinding by viewBinding(
        WelbenorEditSettingsFragmentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editSettingsFragmentViewBinding.run {
            settingsEmergencyContactsRecyclerView.run {
                // ContactsAdapter is built with true here, and its edit clicks pass the tapped
                // item to presenter.onContactClicked.
                adapter = ContactsAdapter(true).apply {
                    setOnEditClickListener { item ->
                        presenter.onContactClicked(item)
                    }
                }
            }
        }
    }

    override fun onContactSelected(contactId: Int) {
        openFragment(EmergencyContactFragment.newInstance(contactId), true)
    }

    /**
     * Hides the whole contacts section when the list is empty. The as? cast skips the submit if
     * the adapter is not a ContactsAdapter.
     */
    override fun onEmergencyContactsLoaded(emergencyContacts: List<EmergencyContactListItem>) {
        editSettingsFragmentViewBinding.run {
            settingsEmergencyContacts.isGone = emergencyContacts.isEmpty()
            (settingsEmergencyContactsRecyclerView.adapter as? ContactsAdapter)?.submitList(
                emergencyContacts
            )
        }
    }

    override fun onProfileLoaded(profileModel: WelbenorProfileModel) {
        editSettingsFragmentViewBinding.run {
            settingsInitialsText.text = profileModel.initials
            // The row listeners are set on every profile load, and each new one replaces the last.
            // The rows react to taps only after the first profile arrives.
            settingsItemName.run {
                setItemText(profileModel.fullName)
                // Name row goes to onAddContactClicked, mobile row to onEditContactClicked, PIN
                // row to onSaveClicked.
                setOnClickListener {
                    presenter.onAddContactClicked()
                }
            }
            settingsItemMobile.run {
                setItemText(profileModel.phoneNumber)
                setOnClickListener {
                    presenter.onEditContactClicked()
                }
            }
            settingsItemPin.run {
                // The PIN text is set straight from the model here, while WelbenorSettingsFragment
                // shows one asterisk per character.
                setItemText(profileModel.pin)
                setOnClickListener {
                    presenter.onSaveClicked()
                }
            }
        }
    }

    /**
     * Cleared opens the phone number editor, saved opens the name editor, and error opens the
     * alarm PIN editor.
     */
    override fun onSettingsCleared() {
        openFragment(EditPhoneNumberFragment(), true)
    }

    override fun onSettingsSaved() {
        openFragment(EditNameFragment(), true)
    }

    override fun onSettingsError() {
        openFragment(EditAlarmPinFragment(), true)
    }

    override fun getTitleId(): Int = R.string.welbenor_edit_profile
    override fun isTransitionEnabled() = true
    override fun createPresenter(): WelbenorEditSettingsPresenter =
        WelbenorEditSettingsPresenterImpl(alarmApplication)
}
