/*
 * The intercom enrollment start screen as its presenter drives it: showing the prompt, moving to
 * the next step, or finishing.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentGetStartedPresenterImpl

interface IntercomEnrollmentGetStartedView : MvpView<IntercomEnrollmentGetStartedPresenterImpl> {
    fun showGetStartedPrompt()
    fun navigateNext()
    fun finish()
}
