/*
 * The contract that the presenter of the intercom enrollment's contact details step uses to drive
 * its screen: loading, field and save errors, the name, company and unit number fields, the
 * company field's visibility, and the next button.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentEnterYourInfoPresenter

interface IntercomEnrollmentEnterYourInfoView : MvpView<IntercomEnrollmentEnterYourInfoPresenter> {
    fun showLoading()
    fun hideLoading()
    fun clearFieldErrors()
    fun showNameError()
    fun showSaveError()
    fun showUnitNumberError()
    fun setName(firstName: String, lastName: String)
    fun setCompanyName(companyName: String)
    fun setUnitNumber(unitNumber: String)
    fun setCompanyNameVisibility(visibility: Int)
    fun setNextEnabled(isEnabled: Boolean)
}
