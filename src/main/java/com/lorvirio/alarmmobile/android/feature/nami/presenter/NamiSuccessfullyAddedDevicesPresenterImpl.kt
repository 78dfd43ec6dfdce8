/*
 * Presents the screen shown after Nami devices are added. Each button click maps straight to a
 * single view call, and every resume rechecks the automated switch control permission.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiSuccessfullyAddedDevicesView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.feature.permissions.AutomatedSwitchControlPermission
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

/**
 * msaManager is kept as a property as well as passed to the base, so onResume can run the
 * permission check itself.
 */
@StabilityInferred(parameters = 0)
class NamiSuccessfullyAddedDevicesPresenterImpl(
    application: AlarmAppContract,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val permissionsChecker: AutomatedSwitchControlPermission = AutomatedSwitchControlPermission()
) : AlarmPresenterImpl<NamiSuccessfullyAddedDevicesView, LoginCommandHandler>(application, msaManager, requestProcessor),
    NamiSuccessfullyAddedDevicesPresenter {

    /**
     * This presenter issues no commands, so its component is a no-op handler.
     */
    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * Finish maps to hideProgress10 on the view; nothing else happens here.
     */
    override fun onFinishClicked() {
        view?.hideProgress10()
    }

    override fun onAddMoreClicked() {
        view?.showSuccess()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume rather than once, so the view reflects the permission state each
        // time the screen returns. The view shows retry only when the check passes.
        if (msaManager.checkPermission(permissionsChecker)) {
            view?.showRetry()
        }
    }

    override fun onViewDevicesClicked() {
        view?.navigateToDashboard()
    }

    override fun onHelpClicked() {
        view?.showDeviceList()
    }

    override fun onSettingsClicked() {
        view?.showContinueButton()
    }
}
