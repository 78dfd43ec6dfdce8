/*
 * Declares the actions that the stay-logged-in password screen reports to its presenter, which
 * works through a LoginWithSessionRequester.
 */
package com.lorvirio.alarmmobile.android.feature.passwordlogin.presenter

import com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.view.AmbientStayLoggedInView
import session.login.LoginWithSessionRequester
import app.mvp.BasePresenter

interface AmbientStayLoggedInPresenter : BasePresenter<AmbientStayLoggedInView, LoginWithSessionRequester> {
    fun onPasswordEntered(password: String)
    fun onPasswordFocusChanged(hasFocus: Boolean)
    fun onCancel()
    fun onRetry()
    fun onDismiss()
}
