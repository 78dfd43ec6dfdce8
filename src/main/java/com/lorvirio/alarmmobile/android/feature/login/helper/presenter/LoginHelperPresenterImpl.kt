/*
 * Checks the login entered in the login helper and routes each action by the DisplayMode2 given at
 * construction. FallbackMode needs a valid email and then requests login setup; OnMode accepts any
 * non-blank text and requests account recovery. Requests go to the LoginContract model built in
 * createComponent, and their results come back through onRequestFailed and onRequestSucceeded. On
 * each resume the view is told which strategy to display.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.devicemode.DisplayMode2
import app.http.HttpException2
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.security.WebRequest
import app.validation2.EmailValidator
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.view.LoginHelperView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import login2.LoginContract
import login2.LoginPresenter

/**
 * This presenter helps a user determine the proper recovery strategy. Depending on the [DisplayMode2],
 * a proper recovery strategy is found to recover their account.
 * A successful response will enable the proper screen for sending a recovery link. Either via email or account
 * username.
 */
class LoginHelperPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val emailValidator: EmailValidator,
    private val strategy: DisplayMode2
) : AlarmPresenterImpl<LoginHelperView, LoginContract>(
    application,
    msaManager,
    requestProcessor
), LoginHelperPresenter {

    override fun submitUserLogin(userLogin: String) {
        when(strategy) {
            is DisplayMode2.FallbackMode -> {
                // Both checks must pass, so a blank string gets the warning even if the validator
                // accepts it.
                if (emailValidator.isValidEmail(userLogin) && !userLogin.isBlank()) {
                    // The view is closed before the model is asked for setup; if either is null,
                    // that call is skipped.
                    view?.close()
                    model?.requestLoginSetup(userLogin)
                } else {
                    view?.showMessage(StringResources.login_helper_email_invalid_warning)
                }
            }

            is DisplayMode2.OnMode -> {
                // Only blank input is rejected here; any other text, email or username, is sent on
                // without further validation.
                if (userLogin.isBlank()) {
                    view?.showMessage(StringResources.login_helper_username_or_email_empty_warning)
                } else {
                    view?.close()
                    model?.requestAccountRecovery(userLogin)
                }
            }
        }
    }

    override fun requestRecovery() {
        when(strategy) {
            is DisplayMode2.FallbackMode -> view?.showSuccess()
            is DisplayMode2.OnMode -> Unit
        }
    }

    override fun requestFallback() {
        when(strategy) {
            is DisplayMode2.FallbackMode -> view?.showHelp()
            is DisplayMode2.OnMode -> view?.showLoading()
        }
    }

    /**
     * Keeps the base class failure handling, then hides the loading state and shows the error
     * message.
     */
    override fun <T : WebRequest<*>> onRequestFailed(request: T?, httpException: HttpException2?) {
        super.onRequestFailed(request, httpException)
        showErrorState()
    }

    /**
     * Show the existing error layout because of a failed request.
     */
    private fun showErrorState() {
        view?.hideLoading()
        view?.showMessage(StringResources.login_helper_snack_bar_error)
    }

    override fun <T : ResponseBase> onRequestSucceeded(response: T, extraData: Bundle?) {
        view?.showError()
    }

    override fun createComponent(): LoginContract =
        LoginPresenter(
            mAlarmApplication,
            mRequestProcessor,
            this
        )

    override fun onResume6() {
        super.onResume6()

        // Runs after the base resume work, so the view receives the strategy every time the
        // presenter resumes.
        view?.showRecoveryStrategy(strategy)
    }
}
