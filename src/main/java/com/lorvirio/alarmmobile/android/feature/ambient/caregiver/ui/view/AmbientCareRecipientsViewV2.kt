/*
 * Declares the navigation-style screen for AmbientCareRecipientsPresenterV2: screens to open and
 * dialogs to show, with no list data passed in.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareRecipientsPresenterV2

interface AmbientCareRecipientsViewV2 : MvpView<AmbientCareRecipientsPresenterV2> {
    fun showMemberDetail(gartaNiaId: Int)

    fun showAddLoginInfoForNewUser()

    /**
     * isClient defaults to false, so a call that passes only the nickname takes the false case.
     */
    fun launchCareRecipientShare(gartaNiaNickname: String, isClient: Boolean = false)

    fun showImeiConfirmation(imeiNumber: String)

    fun showSetupUserProfile()

    fun showSelectLoginScreen()

    fun showOnboardingNotPossible()

    /**
     * createProfile is the one Boolean given to the welcome dialog.
     */
    fun showWelcomeDialog(createProfile: Boolean)

    fun showResendOrRemoveInvite(
        gartaNiaId: Int,
        gartaNiaNickname: String,
        gartaNiaEmail: String
    )
}
