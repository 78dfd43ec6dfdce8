/*
 * Adds or edits one emergency contact, entered by hand or picked from the system contacts app, and
 * leaves every decision to an EmergencyContactPresenter. onViewCreated passes the contact id from
 * the arguments to the presenter, then wires the text watchers, buttons, back press and country
 * picker to presenter calls. Each name or number edit sends both current field values to the
 * presenter. The presenter drives the screen back through the EmergencyContactView callbacks.
 * These enable Save, fill the fields, switch to update mode, show dialogs, ask for READ_CONTACTS,
 * or launch the contact picker or app settings. A picked contact comes back through the activity
 * result and reaches the presenter as a ContactLoader.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.backpress.BackPressHandler

import app.welbenor.client.WelbenorClient

import app.ui.binding4.bindWelbenorCloseButton

import app.ui.binding2.ContactEditorBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EmergencyContactPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EmergencyContactPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EmergencyContactView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew


import evvato.ContactLoader

import app.ambient.utils.PermissionHelper.createAppSettingsIntent

import welbenor.PhoneNumberInputBinder

import app.ui.permission.SinglePermissionRequester

import app.resources2.LayoutIds
import app.resources2.StringResources

import app.mivetix.PinTextWatcher

import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * Add/Edit Emergency Contact
 */
class EmergencyContactFragment :
    AlarmMvpFragment<WelbenorClient, EmergencyContactView, EmergencyContactPresenter>(LayoutIds.safety_button_emergency_contact_fragment),
    EmergencyContactView {

    private val emergencyContactViewBinding: ContactEditorBinding by viewBinding(
        ContactEditorBinding::bind
    )

    /**
     * Built on first use in onViewCreated and kept as a field, so a recreated view gets the same
     * watcher instance.
     */
    private val nameWatcher by lazy(::createNameWatcher)

    private val phoneWatcher by lazy(::createPhoneWatcher)

    /**
     * Registered while the fragment is being constructed, as Activity Result registrations must
     * happen before the fragment is started. Each grant or denial reaches
     * presenter.onContactsPermissionResult.
     */
    private val permissionRequester = SinglePermissionRequester(this, ::onPermissionResult)

    /**
     * Registered at construction for the same reason. Each picker result, cancelled or not, is
     * passed to onContactPicked.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onContactPicked)

    // region Lifecycle
    override fun createPresenter(): EmergencyContactPresenter = EmergencyContactPresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = emergencyContactViewBinding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        // newInstance always sets the id. Bundle.getInt yields 0 if the key is absent, and null
        // reaches the presenter only when there are no arguments at all.
        presenter?.editContact(arguments?.getInt(ARG_EDIT_CONTACT_ID))

        binding.toolbar.bindWelbenorCloseButton { onToolbarBack() }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. The system back
        // press and the toolbar close button both end in presenter.dismissDialog.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressHandler { onToolbarBack() })
        binding.nameField.addTextChangedListener(nameWatcher)
        // The phone watcher gets number edits, and country picks go to
        // presenter.onCountrySelected.
        PhoneNumberInputBinder.bindListeners(
            binding.phoneNumberInputView,
            phoneWatcher,
            presenter::onCountrySelected
        )
        binding.nameField.requestFocus()
        binding.addFromContactListButton.setOnClickListener(::onDoneClicked)
        // The binding is captured here and passed along so onSaveClicked reads the fields of this
        // view.
        binding.updateButton.setOnClickListener { onSaveClicked(binding, it) }
    }

    override fun onStart() {
        super.onStart()
        // Hidden on every start because this screen draws its own toolbar, and isToolbarEnabled
        // returns false.
        alarmActivity.supportActionBar?.hide()
    }
    // endregion Lifecycle

    // region Configuration
    override fun isRefreshable() = true
    override fun usesAndroidPermissionDelegate() = true

    override fun isToolbarEnabled(): Boolean = false
    // endregion Configuration

    private fun onSaveClicked(contactBinding: ContactEditorBinding, view: View) {
        // The old error is cleared first, so only an error from this submit, shown through
        // showPhoneNumberErrorMessage, stays visible.
        emergencyContactViewBinding.phoneNumberInputView.clearPhoneNumberError()
        presenter.submitContact(
            contactBinding.nameField.text.toString(),
            contactBinding.phoneNumberInputView.phoneNumberInput,
            contactBinding.phoneNumberInputView.selectedCountryId
        )
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The root is padded by the system bar insets. Returning CONSUMED stops child views from
        // applying the same insets again.
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).apply { view.setPadding(left, top, right, bottom) }
        return WindowInsetsCompat.CONSUMED
    }

    private fun onContactPicked(result: ActivityResult) {
        // A cancelled pick has no data and is ignored. If the fragment is detached, context is
        // null and nothing is set either.
        result.data?.dataString?.let { contactUri ->
            context?.run {
                presenter.setContactResolver(
                    ContactLoader(
                        contentResolver, resources, contactUri
                    )
                )
            }
        }
    }

    // region TextWatchers
    private fun onPhoneChanged(text: String) {
        // The current name is sent with each number edit, so the presenter always sees both fields
        // together.
        presenter?.updateContact(emergencyContactViewBinding.nameField.text.toString(), text)
    }

    private fun createPhoneWatcher() = PinTextWatcher(::onPhoneChanged)

    private fun onNameChanged(text: String) {
        // Mirrors onPhoneChanged: the new name plus the number currently in the input.
        presenter?.addContact(text, emergencyContactViewBinding.phoneNumberInputView.phoneNumberInput)
    }

    private fun createNameWatcher() = PinTextWatcher(::onNameChanged)
    // endregion TextWatchers

    // region EmergencyContactView
    override fun setContactEnabled(isEnabled: Boolean) {
        emergencyContactViewBinding.updateButton.isEnabled = isEnabled
    }

    override fun onContactSaved() {
        // Starts the READ_CONTACTS request, and the answer arrives in onPermissionResult.
        permissionRequester.request("android.permission.READ_CONTACTS")
    }

    override fun showContactName(contactName: String) {
        emergencyContactViewBinding.nameField.setText(contactName)
    }

    override fun onContactRemoved() {
        // Opens this app's system settings page.
        startActivity(createAppSettingsIntent(alarmActivity))
    }

    override fun onContactCleared() {
        clearFilters()
    }

    override fun showContactDialog(requestCode: Int) {
        // The builder gets this fragment and the presenter's request code. Its text is a
        // confirmation question with Yes and Cancel buttons.
        val request = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, requestCode)
            .setMessageString(getString(StringResources.safety_button_emergency_contacts_remove_contact_dialog_description))
            .setPositiveButtonText(getString(StringResources.yes))
            .setNegativeButtonText(getString(StringResources.generic_dialog_cancel))
        showDialog(request.build())
    }

    override fun showRemoveDialog(requestCode: Int) {
        // Uses the permission rationale texts, with Settings as the positive button and Okay as
        // the negative one.
        val request = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, requestCode)
            .setTitleResourceId(StringResources.safety_button_emergency_contacts_permission_rationale_title)
            .setMessageResourceId(StringResources.safety_button_emergency_contacts_permission_rationale_description)
            .setPositiveButtonResourceId(StringResources.settings)
            .setNegativeButtonResourceId(StringResources.okay)
        showDialog(request.build())
    }

    override fun onContactAdded() {
        // Opens the system contact picker, and the chosen contact's URI comes back in
        // onContactPicked.
        contactPickerLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        emergencyContactViewBinding.phoneNumberInputView.setPhoneNumberInput(phoneNumber)
    }

    override fun onContactDeleted() {
        val binding = emergencyContactViewBinding
        // Switches the form to update mode: the button is relabelled and a remove button appears
        // whose click calls presenter.pickContact.
        binding.updateButton.setText(StringResources.safety_button_emergency_contacts_update)
        binding.removeButton.visibility = View.VISIBLE
        binding.removeButton.setOnClickListener(::onRemoveClicked)
    }

    override fun showPhoneNumberErrorMessage(message: String) {
        emergencyContactViewBinding.phoneNumberInputView.showPhoneNumberError(message)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        presenter.onContactsPermissionResult(granted)
    }

    private fun onRemoveClicked(view: View) {
        presenter.pickContact()
    }

    private fun onToolbarBack() = presenter.dismissDialog()

    private fun onDoneClicked(view: View) {
        presenter.onAddContactClicked()
    }

    override fun onCountriesLoaded(countryCode: String, countriesInfoList: List<CountryInfoItem>) {
        // Updating the country list steals focus, so give it back to the name field
        val hadFocus = emergencyContactViewBinding.nameField.hasFocus()
        PhoneNumberInputBinder.setCountryCodes(
            emergencyContactViewBinding.phoneNumberInputView,
            countryCode,
            countriesInfoList
        )
        // Focus is restored only if the name field had it before, so a user typing elsewhere is
        // not moved.
        if (hadFocus) emergencyContactViewBinding.nameField.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only the codes are forwarded; the result Intent is not passed to the presenter.
        presenter.onActivityResult(requestCode, resultCode)
    }
    // endregion EmergencyContactView

    companion object {
        private const val ARG_EDIT_CONTACT_ID = "edit_contact_id"

        /**
         * Creates a new [EmergencyContactFragment]
         *
         * @param editContactId id of the contact to edit
         * @return instance of [EmergencyContactFragment]
         */
        fun newInstance(editContactId: Int): EmergencyContactFragment {
            // The id is stored in the arguments so onViewCreated can hand it to
            // presenter.editContact.
            return EmergencyContactFragment().apply {
                arguments =
                    Bundle().apply { putInt(ARG_EDIT_CONTACT_ID, editContactId) }
            }
        }
    }
}
