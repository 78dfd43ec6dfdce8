package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverInviteInfoView
import app.controller.LoginCommandHandler

/** The invite info screen's buttons: back to the dashboard, cancel and the system back button. */
interface AmbientCareGiverInviteInfoPresenter : BasePresenter<AmbientCareGiverInviteInfoView, LoginCommandHandler> {
    fun onBackToDashboardButtonClicked()

    fun onCancelButtonClicked()

    fun onBackButtonClicked()
}
