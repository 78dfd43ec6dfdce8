/*
 * Contract for the manager setup-complete screen: the view reports dismiss and accept, and the
 * presenter answers both with the completed state.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.mvp.BasePresenter
import app.onboarding.requests.AppSettingsMigrationClient
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.TalsaRenManagerSetupCompleteView

interface TalsaRenManagerSetupCompletePresenter :
    BasePresenter<TalsaRenManagerSetupCompleteView, AppSettingsMigrationClient> {
    fun dismissSetup()

    fun acceptSetup()
}
