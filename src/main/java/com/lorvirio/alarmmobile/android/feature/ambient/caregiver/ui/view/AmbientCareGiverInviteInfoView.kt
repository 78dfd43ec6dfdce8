package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverInviteInfoPresenter

/** The screen that tells a caregiver an invite went out; every way off it leads back to the dashboard. */
interface AmbientCareGiverInviteInfoView : MvpView<AmbientCareGiverInviteInfoPresenter> {
    fun goToDashboard()
}
