package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverInviteInfoView
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient

/**
 * Every button on this screen leads to the dashboard, so the three handlers behave the same.
 */
class AmbientCareGiverInviteInfoPresenterImpl(
    application: AlarmApplication?,
    msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    requestProcessor: RequestClient = RequestProcessor()
    ) : AlarmPresenterImpl<AmbientCareGiverInviteInfoView, AlarmNoClient>(
    application, msaManager, requestProcessor), AmbientCareGiverInviteInfoPresenter {

    override fun createClient(): AlarmNoClientImpl {
        return AlarmNoClientImpl(mAlarmApplication, mRequestProcessor, this)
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
