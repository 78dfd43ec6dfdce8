/*
 * Lists the screen actions a login helper presenter can drive: applying a strategy, showing a
 * message, form, error or success state, toggling loading, and navigating back.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view

import androidx.annotation.StringRes
import com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter.LoginHelperPresenter
import app.capability.MvpView
import strategy.LoginHelperStrategy

interface LoginHelperView : MvpView<LoginHelperPresenter> {
    fun setStrategy(strategy: LoginHelperStrategy)

    fun showMessage(@StringRes stringRes: Int)

    fun showForm()

    fun showError()

    fun showSuccess()

    fun navigateBack()

    fun showLoading()

    fun hideLoading()
}
