/*
 * Presenter contract for the login helper form: the fragment sends its submit, first-action and
 * second-action button clicks to these three methods.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter

import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view.LoginHelperView
import interactor.LoginHelperCallbacks
import app.mvp.BasePresenter

interface LoginHelperPresenter : BasePresenter<LoginHelperView, LoginHelperCallbacks> {

    fun onPrimaryActionClicked()

    fun onSubmitLogin(userLogin: String)

    fun onHelpClicked()
}
