package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CSSaveContactPresenter

interface CSSaveContactView : MvpView<CSSaveContactPresenter> {

    /**
     * Queries the saved contact and updates it, or inserts a new contact if it is not found.
     * @param savedContactUri The contact uri to query, converted into a string.
     */
    fun handleSavedContactUri(savedContactUri: String, callerIDMappings: ArrayList<CallerIDPhoneMapping>)

    /**
     * Open the intent to insert a new contact
     * @param callerIDMappings The phone numbers to add to the contact
     */
    fun launchInsertContact(callerIDMappings: ArrayList<CallerIDPhoneMapping>)

    /**
     * Set the monitoring station name.
     * @param name The monitoring station name.
     */
    fun setMonitoringStationName(name: String)

    /**
     * Requests the contacts permission.
     */
    fun requestContactsPermission()

    /**
     * Called when the user refreshes the screen; here it only clears filters.
     */
    fun refresh()

    /**
     * Updates the view for the current contacts permission.
     */
    fun updatePermissionState()

    /**
     * Enables or disables the save button. Enabling also makes it respond to taps again.
     */
    fun setSaveButtonEnabled(isEnabled: Boolean)
}
