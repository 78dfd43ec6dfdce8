/*
 * Declares what the settings presenter can drive on screen: loading and error states, a
 * confirmation dialog, device settings, the sharing and permission flags, and the caregiver list
 * or its empty state. It can also ask the view to request runtime permissions, and it inherits
 * alarm-permission and onboarding callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientCareGiverItem
import app.capability.MvpView
import app.ambient.card.AmbientOnboardingListener
import app.ambient.utils.AlarmPermissionView

/**
 * Interface for the MVP View of the AmbientSettingsScreen, so the presenter can interact with it.
 *
 */
interface AmbientSettingsView : MvpView<AmbientSettingsPresenter>, AlarmPermissionView,
        AmbientOnboardingListener {
    fun showLoading()
    fun hideLoading()
    fun showDataLoadError()
    fun showConfirmDialog()
    fun showDeviceSettings()
    /**
     * Sets all three flags and the caregiver list in one call, whereas setGpsAccepted and
     * setStepsAccepted each change a single flag.
     */
    fun showSettings(dataSharing: Boolean, gpsAccept: Boolean, stepsAccept: Boolean, careGivers: List<AmbientCareGiverItem>)

    fun setEnabled(enabled: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setDataSharingVisible(isVisible: Boolean)
    fun showPermissionDenied()
    fun setGpsAccepted(gpsAccept: Boolean)
    fun setStepsAccepted(stepsAccept: Boolean)
    fun showDeviceName(currentDeviceName: String)
    fun showCareGiversEmpty()
    fun refreshView()
    fun requestPermissions(sharedPrefKey: String, permissions: Array<String>, requestCode: Int)
}
