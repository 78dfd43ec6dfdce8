/*
 * Defines the screen callbacks an ActionRequiredPresenter uses to switch between loading, result,
 * error and retry states and to leave the screen.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.galmenia.presenter.ActionRequiredPresenter

interface ActionRequiredView: MvpView<ActionRequiredPresenter> {
    fun showLoading()
    fun showEmptyState()
    fun showError()
    fun showSuccess()
    fun hideLoading()
    fun showDetails()
    fun showRetry()
    fun navigateBack()
}
