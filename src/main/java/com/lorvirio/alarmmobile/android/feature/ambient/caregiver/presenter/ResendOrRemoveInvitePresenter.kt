package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.GartaNiaStatusClient
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.ResendOrRemoveInviteView
import app.mvp.BasePresenter

/**
 * MVP Presenter contract for the Resend or Remove Invite flow.
 */
interface ResendOrRemoveInvitePresenter :
    BasePresenter<ResendOrRemoveInviteView, GartaNiaStatusClient> {

    /**
     * Called when the "Resend Invite" button is clicked.
     */
    fun onResendClicked()
}
