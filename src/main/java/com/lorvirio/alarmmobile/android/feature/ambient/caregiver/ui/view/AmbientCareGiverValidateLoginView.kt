package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverValidateLoginPresenter

interface AmbientCareGiverValidateLoginView : MvpView<AmbientCareGiverValidateLoginPresenter> {
    /**
     * Kept separate from showValidationError so each failure can be reported on its own.
     */
    fun showLoginError()

    fun showValidationError()

    fun showLoginName(loginName: String)

    fun showLoadingIndicator()

    fun hideLoadingIndicator()

    fun showSuccess()
}
