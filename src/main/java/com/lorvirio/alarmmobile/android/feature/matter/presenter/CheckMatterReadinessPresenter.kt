/*
 * Defines the presenter contract for the Matter readiness check screen, binding its view and
 * interactor types and adding a continue handler.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.matter.ui.view.CheckMatterReadinessView
import app.mvp.BasePresenter
import matterinteractor.CheckMatterReadinessInteractor

interface CheckMatterReadinessPresenter :
    BasePresenter<CheckMatterReadinessView, CheckMatterReadinessInteractor> {
    /**
     * Handles on continue button clicked.
     */
    fun onContinueClicked()
}
