package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientSetupCompletePresenter

/**
 * Contract with one entry point, showSetupComplete, driven by AmbientSetupCompletePresenter.
 */
interface AmbientSetupCompleteView: MvpView<AmbientSetupCompletePresenter> {
	fun showSetupComplete()
}
