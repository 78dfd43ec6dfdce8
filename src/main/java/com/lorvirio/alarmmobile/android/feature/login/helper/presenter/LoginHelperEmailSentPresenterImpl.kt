/*
 * Drives the login helper email-sent screen: continuing tells the attached view to show its
 * email-sent state. The model is a LoginPresenter built from the application, the request
 * processor and this presenter, so its callbacks return here.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.presenter

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.view.LoginHelperEmailSentView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import login2.LoginContract
import login2.LoginPresenter

/**
 * Login Helper Email Sent Presenter
 *
 * Drives the behavior of the login helper email sent screen.
 */
class LoginHelperEmailSentPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<LoginHelperEmailSentView, LoginContract>(
    application,
    msaManager,
    requestProcessor
), LoginHelperEmailSentPresenter {

    /**
     * The view is nullable, so nothing happens while no view is attached.
     */
    override fun onContinue() {
        view?.showEmailSent()
    }

    override fun createComponent(): LoginContract =
        LoginPresenter(
            mAlarmApplication,
            mRequestProcessor,
            this
        )
}
