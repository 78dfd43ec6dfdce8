package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter

import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentEnterYourInfoView
import app.intercom.settings.ContactNameCallbacks
import app.mvp.BasePresenter

/**
 * Contract for the enter-your-info enrollment step. Each name field has its own update method,
 * while submitEnrollmentInfo takes all three names in one call.
 */
interface IntercomEnrollmentEnterYourInfoPresenter : BasePresenter<IntercomEnrollmentEnterYourInfoView, ContactNameCallbacks> {
    /**
     * Updates the first name
     * @param content first name
     */
    fun updateFirstName(content: String)

    /**
     * Updates the last name
     * @param content last name
     */
    fun updateLastName(content: String)

    /**
     * Updates the company name
     * @param content company name
     */
    fun updateCompanyName(content: String)

    fun onNextClicked()

    /**
     * Submits the entered name information.
     */
    fun submitEnrollmentInfo(firstName: String, lastName: String, companyName: String)
}
