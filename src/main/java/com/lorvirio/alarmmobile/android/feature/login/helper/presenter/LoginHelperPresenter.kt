package com.lorvirio.alarmmobile.android.feature.login.helper.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.login.helper.ui.view.LoginHelperView
import login2.LoginContract

/**
 * This presenter helps a user determine the proper recovery strategy. Depending on the strategy,
 * a proper recovery strategy is found to recover their account.
 * A successful response will enable the proper screen for sending a recovery link. Either via email or account
 * username.
 */
interface LoginHelperPresenter : BasePresenter<LoginHelperView, LoginContract> {
    /**
     * A user will submit their username or email for the presenter to submit a recovery login.
     */
    fun submitUserLogin(userLogin: String)
    /**
     * User requested account recovery.
     */
    fun requestRecovery()
    /**
     * User requested the fallback action.
     */
    fun requestFallback()
}
