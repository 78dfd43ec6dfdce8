/*
 * Declares the add login fence screen for FamilyMemberAddLoginFencePresenter, plus MessageDisplay.
 * It has a flag for the next button, fence error states and several exits to other screens.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import ui.sheet.MessageDisplay
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.FamilyMemberAddLoginFencePresenter

interface FamilyMemberAddLoginFenceView : MvpView<FamilyMemberAddLoginFencePresenter>, MessageDisplay {
    /** The screen's loading indicator (AlarmFragment's). */
    fun showLoading()

    fun setNextEnabled(isEnabled: Boolean)

    fun showFenceNotInCountry()

    /**
     * The map centre arrives as separate Double latitude and longitude values rather than as a
     * LatLng.
     */
    fun navigateToAddFence(
        mapCenterLat: Double,
        mapCenterLng: Double
    )

    fun showFenceSavedButCannotSelect(fenceName: String)

    fun navigateToSetupCompleted()

    fun navigateToOnboardingFlow()

    /**
     * The list elements are typed Any, so this call puts no type on each row.
     */
    fun submitFamilyFences(familyFenceRowList: List<Any>)

    /**
     * Takes an Int id together with the email and the nickname.
     */
    fun navigateToInviteInfo(
        id: Int,
        emailAddress: String,
        nickname: String
    )
}
