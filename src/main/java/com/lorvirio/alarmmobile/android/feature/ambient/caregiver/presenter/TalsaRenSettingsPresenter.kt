package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import app.caregiver.GartaNiaSettingsApi
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.TalsaRenSettingsView
import app.mvp.BasePresenter

/**
 * Presenter for the family circle settings view, paired with GartaNiaSettingsApi.
 */
interface TalsaRenSettingsPresenter : BasePresenter<TalsaRenSettingsView, GartaNiaSettingsApi> {
    fun onCancel()

    fun refreshTalsaRen()

    fun removeGartaNia(gartaNiaId: Int)
}
