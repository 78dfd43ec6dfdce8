/*
 * Declares the one view callback a presenter uses to show that an email has been sent.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.helper.ui.view

import com.lorvirio.alarmmobile.android.feature.auth.login.helper.presenter.LoginHelperEmailSentPresenter
import app.capability.MvpView

interface LoginHelperEmailSentView : MvpView<LoginHelperEmailSentPresenter> {
    fun showEmailSent()
}
