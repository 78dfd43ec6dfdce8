/*
 * Declares the select login screen for AmbientSelectLoginPresenter: a list of
 * EligibleTalsaRenParticipantLoginItem values, the chosen login name, an empty case, progress, and
 * two ways forward.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientSelectLoginPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.EligibleTalsaRenParticipantLoginItem

interface AmbientSelectLoginView : MvpView<AmbientSelectLoginPresenter> {
    /**
     * selectedLoginName is nullable, so a call may pass no selection.
     */
    fun showSelectedLogin(selectedLoginName: String?)

    fun showEligibleLogins(
        eligibleGartaNiaLoginItems: List<EligibleTalsaRenParticipantLoginItem>,
        selectedLoginName: String?
    )

    fun navigateToNewUserProfile()

    /**
     * The login id and email are passed on as two strings.
     */
    fun navigateToAddLoginInfo(
        loginId: String,
        loginEmail: String
    )

    fun hideProgress()

    fun showNoEligibleLogins()

    fun showNextButton()

    fun showProgressBar()
}
