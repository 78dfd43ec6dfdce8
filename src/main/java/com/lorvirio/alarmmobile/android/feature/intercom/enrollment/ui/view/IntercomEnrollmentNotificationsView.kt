/*
 * The intercom enrollment notifications step as its presenter drives it: it receives a strings
 * provider, then shows loading, messages, the enable prompt, permission denial and success, and
 * moves on.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentNotificationsPresenter
import app.providers.IntercomStrings

interface IntercomEnrollmentNotificationsView : MvpView<IntercomEnrollmentNotificationsPresenter> {
    fun setDependencyProvider(dependencyProvider: IntercomStrings)
    fun showNotificationsLoading()
    fun navigateNext()
    fun hideNotificationsLoading()
    fun showMessage(messageResId: Int)
    fun showEnablePrompt()
    fun showPermissionDenied()
    fun showSuccess()
}
