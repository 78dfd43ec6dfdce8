package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientWelcomeBackPresenter

/**
 * Contract for AmbientWelcomeBackPresenter that shows the welcome-back screen, its continue, skip
 * and get-started actions, and a loading state.
 */
interface AmbientWelcomeBackView : MvpView<AmbientWelcomeBackPresenter> {
	fun showWelcomeBack()
	fun showContinueButton()
	fun showSkipButton()
	fun showLoading(isLoading: Boolean)
	fun showGetStarted()
}
