package com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.view

import app.capability.MvpView
import error.ErrorModel
import com.lorvirio.alarmmobile.android.feature.passwordlogin.presenter.AmbientStayLoggedInPresenter

interface AmbientStayLoggedInView : MvpView<AmbientStayLoggedInPresenter> {
    fun showOnboardingFlow()

    /**
     * We are showing a progress dialog while login happens.
     */
    fun showLoggingInProgress()

    /**
     * Shows a message that their password is empty.
     */
    fun showEmptyPasswordError()

    fun onFragmentResumed()

    /**
     * In the fragment, false maps to View.GONE, not View.INVISIBLE.
     */
    fun setContentVisible(isVisible: Boolean)

    fun onFenceUpdated()

    /**
     * Only the message resource of the error model is shown.
     */
    fun showError(errorModel: ErrorModel)

    /**
     * Show a confirmation dialog to the user to confirm that they want to exit the flow where they stay logged in.
     */
    fun showKeepLoggedInConfirmation()

}
