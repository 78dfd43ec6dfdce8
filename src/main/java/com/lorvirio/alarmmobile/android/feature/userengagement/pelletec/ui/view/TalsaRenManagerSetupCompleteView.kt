package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.TalsaRenManagerSetupCompletePresenter

/**
 * Contract with one entry point, driven by TalsaRenManagerSetupCompletePresenter.
 */
interface TalsaRenManagerSetupCompleteView: MvpView<TalsaRenManagerSetupCompletePresenter> {
	fun showSetupComplete()
}
