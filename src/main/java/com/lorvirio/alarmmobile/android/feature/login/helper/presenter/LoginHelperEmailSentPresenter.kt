package com.lorvirio.alarmmobile.android.feature.login.helper.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.view.LoginHelperEmailSentView
import login2.LoginContract

/**
 * Presenter for the login helper email sent screen.
 */
interface LoginHelperEmailSentPresenter :
    BasePresenter<LoginHelperEmailSentView, LoginContract> {

    /**
     * Called when the user requests to continue to sign in.
     */
    fun onContinue()
}
