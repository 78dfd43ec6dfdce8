package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.WelcomeToMyCirclePresenter

/**
 * Contract for WelcomeToMyCirclePresenter that shows the circle welcome, toggles loading and shows
 * the circle details.
 */
interface WelcomeToMyCircleView: MvpView<WelcomeToMyCirclePresenter> {
	fun showWelcomeToCircle()
	fun showLoading(isLoading: Boolean)
	fun showCircleDetails()
}
