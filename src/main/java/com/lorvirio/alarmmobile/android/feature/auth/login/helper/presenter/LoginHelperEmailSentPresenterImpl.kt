/*
 * Presenter for the confirmation screen. It builds the same login helper interactor as the form
 * presenter and makes no request of its own. The continue click is turned straight into a view
 * call, and the fragment answers that call by finishing its activity.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view.LoginHelperEmailSentView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import interactor.LoginHelperCallbacks
import interactor.LoginHelperInteractor
import app.ambient.data.SystemGroupStore as MsaManager
import app.torvavio.RequestClient

class LoginHelperEmailSentPresenterImpl(
    application: AlarmApplication,
    msaManager: MsaManager,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<LoginHelperEmailSentView, LoginHelperCallbacks>(
    application,
    msaManager,
    requestProcessor
), LoginHelperEmailSentPresenter {

    override fun createInteractor(): LoginHelperCallbacks = LoginHelperInteractor(
        mAlarmApplication,
        mRequestProcessor,
        this
    )

    /**
     * If the view has already detached, getView() is null and the click does nothing.
     */
    override fun onContinueClicked() {
        getView()?.showEmailSent()
    }
}
