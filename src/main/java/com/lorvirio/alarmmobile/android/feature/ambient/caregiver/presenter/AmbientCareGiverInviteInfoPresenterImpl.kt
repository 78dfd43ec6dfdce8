/*
 * Handles the screen shown after an invite, which makes no server requests. createClient returns a
 * no-op handler, and the back-to-dashboard, cancel and back buttons all send the view to the
 * dashboard.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverInviteInfoView
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.torvavio.RequestClient

class AmbientCareGiverInviteInfoPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
    ) : AlarmPresenterImpl<AmbientCareGiverInviteInfoView, LoginCommandHandler>(
    application, msaManager, requestProcessor), AmbientCareGiverInviteInfoPresenter {

    /**
     * Nothing on this screen calls the client, so a handler that does nothing is enough to satisfy
     * the base presenter.
     */
    override fun createClient(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onBackToDashboardButtonClicked() {
        view?.goToDashboard()
    }

    override fun onCancelButtonClicked() {
        view?.goToDashboard()
    }

    override fun onBackButtonClicked() {
        view?.goToDashboard()
    }
}
