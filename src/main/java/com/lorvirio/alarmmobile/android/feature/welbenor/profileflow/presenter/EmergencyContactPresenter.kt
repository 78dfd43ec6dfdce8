/*
 * Declares the presenter contract for entering an emergency contact. It also receives contact
 * fetch callbacks and country selections. It covers typing or picking a contact through a
 * ContactLoader given by setContactResolver, the contacts permission result, add and edit flows,
 * closing the dialog, and submitting with a country id.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EmergencyContactView
import evvato.ContactFetchCallback
import evvato.ContactLoader
import app.mvp.BasePresenter
import welbenor.WelbenorCountryListener

interface EmergencyContactPresenter :
    BasePresenter<EmergencyContactView, WelbenorClient>,
    ContactFetchCallback,
    WelbenorCountryListener {

    fun submitContact(
        name: String,
        phoneNumber: String,
        countryId: Int
    )

    fun onContactsPermissionResult(hasContactsPermission: Boolean)

    fun pickContact()

    fun onActivityResult(requestCode: Int, resultCode: Int)

    fun addContact(name: String, phoneNumber: String)

    fun editContact(editContactId: Int?)

    fun updateContact(name: String, phoneNumber: String)

    fun setContactResolver(contactResolver: ContactLoader)

    fun dismissDialog()

    fun onAddContactClicked()
}
