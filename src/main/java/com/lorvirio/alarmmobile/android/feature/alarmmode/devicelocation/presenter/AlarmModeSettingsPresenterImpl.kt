/*
 * Connects the Alarm Mode settings screen to its interactor. Calls from the view to loadSettings
 * and onLocationSharingToggled are forwarded to an interactor built with this presenter.
 * handleResponse turns get and update responses into view updates. All interactor and view access
 * goes through nullable getters, so calls made while either is absent are dropped without error.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.view.AlarmModeSettingsView
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AlarmModeSettingsGetResponse
import com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.webservices.response.AlarmModeSettingsUpdateResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import interactor.AlarmModeSettingsInteractor
import interactor.AlarmModeSettingsInteractorImpl
import app.ambient.data.SystemGroupStoreDelegate as DefaultMsaManager
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor
import uimodel.AlarmModeSettingsModel

/**
 * Only alarmApplication is required; the store and the request client default to new instances and
 * are passed to the base presenter.
 */
class AlarmModeSettingsPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: MsaManager = DefaultMsaManager(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor()
) : AlarmPresenterImpl<AlarmModeSettingsView, AlarmModeSettingsInteractor>(
    alarmApplication,
    msaManager,
    requestProcessor
), AlarmModeSettingsPresenter {

    override fun createInteractor(): AlarmModeSettingsInteractor {
        // Passes this presenter as the third argument, together with the application and the
        // request client held by the base class.
        return AlarmModeSettingsInteractorImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onLocationSharingToggled(isChecked: Boolean) {
        getInteractor()?.updateAllowDeviceLocationSharing(isChecked)
    }

    override fun loadSettings() {
        getInteractor()?.fetchSettings()
    }

    /**
     * Only the two settings response types are handled; any other response type, including null,
     * falls through with no effect.
     */
    override fun <T : BaseResponse?> handleResponse(response: T, extraData: Bundle?) {
        when (response) {
            is AlarmModeSettingsUpdateResponse -> {
                // An update refreshes only the switch state; the address and the system name shown
                // earlier stay unchanged.
                getView()?.showAllowDeviceLocationSharing(response.settings.allowDeviceLocationSharing)
            }
            is AlarmModeSettingsGetResponse -> {
                // Combines the address and system name from the get response with the sharing flag
                // from its nested settings into one UI model.
                val model = AlarmModeSettingsModel(
                    response.address,
                    response.systemName,
                    response.settings.allowDeviceLocationSharing
                )
                getView()?.showSettings(model)
            }
        }
    }
}
