package com.lorvirio.alarmmobile.android.feature.appdiagnostics.ui.view

import com.lorvirio.alarmmobile.android.feature.appdiagnostics.presenter.UploadLogPresenter

import app.capability.MvpView

/**
 * Each show/hide pair toggles one widget; the presenter calls them in sequence to build the screen
 * state.
 */
interface UploadLogView : MvpView<UploadLogPresenter> {
    /**
     * Shows a progress indicator.
     */
    fun showProgress()

    /**
     * Hides the progress indicator.
     */
    fun hideProgress4()

    /**
     * Shows the upload button.
     */
    fun showUploadButton()

    /**
     * Hides the upload button.
     */
    fun hideUploadButton()

    /**
     * Shows the feature indicator.
     */
    fun showIndicator()

    /**
     * Hides the feature indicator.
     */
    fun hideIndicator()

    /**
     * Shows the message that indicates the feature is inactive.
     */
    fun showInactiveMessage()

    /**
     * Shows a message that indicates the feature is active.
     */
    fun showActiveMessage()

    /**
     * Hides any message regarding the state of the feature.
     */
    fun hideMessage()

    /**
     * Close the screen.
     */
    fun closeScreen()
}
