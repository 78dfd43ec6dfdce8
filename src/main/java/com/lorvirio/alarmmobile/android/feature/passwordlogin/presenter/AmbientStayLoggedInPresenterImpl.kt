/*
 * Handles the stay-logged-in password prompt. An entered password is sent as a login-with-session
 * request through the requester built in createComponent, and the reply comes back through
 * showWebServiceResult. A session status of 0 counts as success and leads to the onboarding flow;
 * any other status is mapped to a login error for the view. Cancel also leads to onboarding, while
 * retry and dismiss both return to the keep-logged-in confirmation.
 */
package com.lorvirio.alarmmobile.android.feature.passwordlogin.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.view.AmbientStayLoggedInView
import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import session.login.LoginWithSessionRequester
import session.login.LoginWithSessionRequesterImpl
import auth.login.LoginErrorMapper
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.core.util.BaseStringUtils as StringUtils
import app.webservice.coroutine.ResponseBase

class AmbientStayLoggedInPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val modelFactory: LoginErrorMapper = LoginErrorMapper())
    : AlarmPresenterImpl<AmbientStayLoggedInView, LoginWithSessionRequester>(application, msaManager, requestProcessor),
        AmbientStayLoggedInPresenter {

    override fun onPasswordEntered(password: String) {
        when {
            // An empty password is rejected here and never sent.
            password.isEmpty() -> view?.showEmptyPasswordError()
            else -> {
                view?.showLoggingInProgress()
                // The request carries the application's customer id, retry count and culture
                // string along with the password. The result arrives later in
                // showWebServiceResult.
                model?.doLoginWithSessionRequest(
                        mAlarmApplication.customerId,
                        mAlarmApplication.retryCount,
                        StringUtils.buildCultureString(mAlarmApplication.context),
                        password
                )
            }
        }
    }

    override fun createComponent(): LoginWithSessionRequesterImpl {
        return LoginWithSessionRequesterImpl(mAlarmApplication, mRequestProcessor, this, mAlarmApplication.router)
    }

    override fun onPasswordFocusChanged(hasFocus: Boolean) {
        // Hide the content while the password field has focus.
        view?.setContentVisible(!hasFocus)
    }

    override fun onCancel() {
        view?.showOnboardingFlow()
    }

    override fun onRetry() {
        view?.showKeepLoggedInConfirmation()
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // Responses of any other type are ignored.
        if (response is LoginWithSessionResponse) {
            if (response.sessionStatus == 0) {
                // On success, the session token is handed to the router's setTitle before the view
                // is updated.
                mAlarmApplication.router.setTitle(response.sessionToken)

                view?.onFenceUpdated()
                view?.showOnboardingFlow()
            } else {
                // A non-zero status goes through LoginErrorMapper.toLoginError, and the mapped
                // error is shown.
                view?.showError(modelFactory.toLoginError(response.sessionStatus))
            }
        }
    }

    override fun onDismiss() {
        view?.showKeepLoggedInConfirmation()
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        super.showFragmentWithState(extraData)

        // This runs after the base class handling, so the view hears that it resumed only once
        // that handling has finished.
        view?.onFragmentResumed()
    }
}
