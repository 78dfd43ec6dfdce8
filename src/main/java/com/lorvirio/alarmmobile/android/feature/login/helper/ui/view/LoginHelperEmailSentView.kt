/*
 * Declares the view contract for the login helper screen that confirms an email was sent.
 */
package com.lorvirio.alarmmobile.android.feature.login.helper.ui.view

import com.lorvirio.alarmmobile.android.feature.login.helper.presenter.LoginHelperEmailSentPresenter
import app.capability.MvpView

interface LoginHelperEmailSentView : MvpView<LoginHelperEmailSentPresenter> {

    fun showEmailSent()
}
