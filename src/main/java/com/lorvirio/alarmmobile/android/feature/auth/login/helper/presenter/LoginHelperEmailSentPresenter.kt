/*
 * Presenter contract for the screen shown after a help request succeeds; its one action handles
 * the continue button.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter

import com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view.LoginHelperEmailSentView
import login2.LoginContract as LoginHelperCallbacks
import app.mvp.BasePresenter

interface LoginHelperEmailSentPresenter : BasePresenter<LoginHelperEmailSentView, LoginHelperCallbacks> {

    fun onContinueClicked()
}
