/*
 * Handles the Matter device naming step on top of the shared naming presenter, using the session's
 * progressState. When a name is entered, the base handling runs first, then the wizard shows
 * NameDevice, then the session device is renamed. Naming is delegated to a
 * NameMatterDeviceInteractor built from the app context and presenterScope.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.NameDevicePresenter
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.NameDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.NameMatterDeviceView
import devicenaming.NameDeviceInteractor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import matterdevice.NameMatterDeviceInteractor
import mattersession.CommissioningSessionDependencyProvider
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningSession

class NameMatterDevicePresenterImpl(
    application: AlarmApplication,
    private val commissioningSessionDependencyProvider: CommissioningSessionDependencyProvider
) : NameDevicePresenterImpl<NameMatterDeviceView>(
    application,
    commissioningSessionDependencyProvider.getDependencies().progressState,
    commissioningSessionDependencyProvider
), NameDevicePresenter {

    /**
     * Calls getDependencies() on every access, so it always reflects the provider's current
     * session rather than a copy taken at construction.
     */
    private val dependencies: CommissioningSession
        get() = commissioningSessionDependencyProvider.getDependencies()

    /**
     * When the session has no device, this method stores the name nowhere.
     */
    private fun updateDeviceName(deviceName: String) {
        if (dependencies.device != null) {
            dependencies.device?.rename(deviceName)
        }
    }

    override fun onDeviceNameEntered(deviceName: String) {
        super.onDeviceNameEntered(deviceName)
        view?.wizard?.showStep(MatterCommissioningWizardStep.NameDevice)
        // Only the device rename receives the trimmed name: "  Den  " reaches super untrimmed but
        // is stored as "Den".
        updateDeviceName(deviceName.trim())
    }

    override fun createNameInteractor(): NameDeviceInteractor =
        NameMatterDeviceInteractor(mAlarmApplication.context, presenterScope)
}
