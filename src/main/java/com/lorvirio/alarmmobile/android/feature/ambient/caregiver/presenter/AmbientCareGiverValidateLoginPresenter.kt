/*
 * Declares a presenter that checks a proposed caregiver username against a GartaNiaLoginContract
 * model and reports back through the validate-login view.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.GartaNiaLoginContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverValidateLoginView
import app.mvp.BasePresenter

interface AmbientCareGiverValidateLoginPresenter
    : BasePresenter<AmbientCareGiverValidateLoginView, GartaNiaLoginContract> {

    fun validateUsername(username: String)
}
