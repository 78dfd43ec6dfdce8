/*
 * Drives the login helper form for one strategy, fixed when the presenter is constructed. A submit
 * is checked against that strategy, shows progress and passes the login to the interactor. A web
 * service result swaps in the confirmation screen, while a failed request hides progress and shows
 * an error snackbar. The strategy is also handed to the view as its UI model, and it decides what
 * the help and second-action clicks do.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view.LoginHelperView
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import interactor.LoginHelperCallbacks
import interactor.LoginHelperInteractor
import app.ambient.data.SystemGroupStore as MsaManager
import app.http.HttpException2
import app.torvavio.RequestClient
import res.StringResources
import strategies.LoginHelperStrategy
import text.StringUtils
import app.validation2.EmailValidator
import app.security.WebRequest

class LoginHelperPresenterImpl(
    application: AlarmApplication,
    msaManager: MsaManager,
    requestProcessor: RequestClient,
    private val emailValidator: EmailValidator,
    private val strategy: LoginHelperStrategy
) : AlarmPresenterImpl<LoginHelperView, LoginHelperCallbacks>(
    application,
    msaManager,
    requestProcessor
), LoginHelperPresenter {

    private fun showErrorSnackBar() {
        getView()?.showError()
        getView()?.showMessage(StringResources.login_helper_snack_bar_error)
    }

    /**
     * Any successful response moves the view to the confirmation screen; neither the response nor
     * the extras are read.
     */
    override fun <T : BaseResponse> showWebServiceResult(response: T?, extraData: Bundle?) {
        getView()?.showForm()
    }

    /**
     * The base handling runs first; then progress is cleared and the error snackbar is shown.
     */
    override fun <T : WebRequest<*>> onRequestFailed(request: T?, httpException: HttpException2?) {
        super.onRequestFailed(request, httpException)
        showErrorSnackBar()
    }

    override fun showStrategy() {
        super.showStrategy()
        // The strategy object is passed as the view's UI model, so its texts and visibility flags
        // lay out the form.
        getView()?.setStrategy(strategy)
    }

    override fun createInteractor(): LoginHelperCallbacks = LoginHelperInteractor(
        mAlarmApplication,
        mRequestProcessor,
        this
    )

    override fun onPrimaryActionClicked() {
        // With the email strategy this opens the tour screen through the view's hideLoading. With
        // the username strategy it pushes a new helper form with strategy code 2 through
        // showLoading.
        when (strategy) {
            is LoginHelperStrategy.EmailStrategy -> getView()?.hideLoading()
            is LoginHelperStrategy.UsernameStrategy -> getView()?.showLoading()
        }
    }

    override fun onSubmitLogin(userLogin: String) {
        when (strategy) {
            is LoginHelperStrategy.EmailStrategy -> {
                // An email must pass the validator and be non-empty. Progress starts before the
                // interactor call and is cleared on the failure path.
                if (emailValidator.isValid(userLogin) && !StringUtils.isEmpty(userLogin)) {
                    getView()?.showSuccess()
                    getInteractor()?.onEmailSubmitted(userLogin)
                } else {
                    getView()?.showMessage(StringResources.login_helper_email_invalid_warning)
                }
            }

            is LoginHelperStrategy.UsernameStrategy -> {
                // A username is only checked for emptiness, so any non-empty text is submitted.
                if (StringUtils.isEmpty(userLogin)) {
                    getView()?.showMessage(StringResources.login_helper_username_or_email_empty_warning)
                } else {
                    getView()?.showSuccess()
                    getInteractor()?.onUsernameSubmitted(userLogin)
                }
            }
        }
    }

    override fun onHelpClicked() {
        // Other strategies ignore the help click; the email strategy opens the login help page in
        // a web view.
        if (strategy is LoginHelperStrategy.EmailStrategy) {
            getView()?.navigateBack()
        }
    }
}
