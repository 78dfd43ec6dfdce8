package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientWelcomePresenter

/**
 * Contract for AmbientWelcomePresenter that shows the welcome screen, toggles loading and moves to
 * the next step.
 */
interface AmbientWelcomeView : MvpView<AmbientWelcomePresenter> {
	fun showWelcome()
	fun showLoading(isLoading: Boolean)
	fun showNextStep()
}
