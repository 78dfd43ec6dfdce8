/*
 * Lists what an emergency-contact presenter tells its screen, on top of the phone events it gets
 * as a WelbenorPhoneListener: adding, saving, removing and clearing a contact, loading, and
 * errors.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EmergencyContactPresenter
import welbenor.WelbenorPhoneListener

interface EmergencyContactView: MvpView<EmergencyContactPresenter>, WelbenorPhoneListener {
    fun showContactName(contactName: String)
    fun setContactEnabled(isEnabled: Boolean)
    fun onContactSaved()
    fun onContactAdded()
    fun onContactRemoved()
    fun showLoading(isLoading: Boolean)
    /**
     * The request code lets the screen match the dialog's answer to this request.
     */
    fun showRemoveDialog(requestCode: Int)
    fun onContactDeleted()
    fun showContactDialog(requestCode: Int)
    fun onContactCleared()
    fun showPhoneNumberErrorMessage(message: String)
}
