/*
 * Lists the calls VelreTiaMainPresenter can make on the settings menu screen: show or hide each
 * row, move to each row's screen, toggle loading, and drive the system test mode row and its
 * on/off dialog.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.VelreTiaMainPresenter

interface VelreTiaMainView : MvpView<VelreTiaMainPresenter> {
    fun setLocationPhoneNumberVisible(show: Boolean)
    fun navigateToLocationPhoneNumber()
    fun setVerbalPasscodeVisible(show: Boolean)
    fun navigateToUpdateVerbalPassword()
    fun setSaveContactVisible(show: Boolean)
    fun navigateToSaveContact()
    fun setEmergencyContactsVisible(show: Boolean)
    fun navigateToEmergencyContacts()
    fun setLoading(show: Boolean)
    fun setSystemTestModeVisible(show: Boolean, isEnabled: Boolean)
    fun navigateToSystemTestMode()
    fun hideSystemTestMode()
    fun setSystemTestModeText(isOn: Boolean)
    fun requestSystemOnOffChange(forOn: Boolean)
}
