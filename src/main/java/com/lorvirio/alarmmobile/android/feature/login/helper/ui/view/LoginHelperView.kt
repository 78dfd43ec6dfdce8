/*
 * Declares the login helper screen's view contract: show a recovery strategy or message, toggle
 * loading, show help, success or error, and close.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.ui.view

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.feature.login.helper.presenter.LoginHelperPresenter
import loginhelper.LoginHelperContent
import app.capability.MvpView

interface LoginHelperView : MvpView<LoginHelperPresenter> {

    fun showRecoveryStrategy(strategy: LoginHelperContent)
    fun showMessage(@StringRes stringRes: Int)
    fun showLoading()
    fun hideLoading()
    fun showHelp()
    fun showSuccess()
    fun showError()
    fun close()
}
