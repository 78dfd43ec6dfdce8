/*
 * Declares the pre-installation presenter, whose single added callback receives the zero-based
 * position of the step the view has selected.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PreInstallationView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

/**
 * Presenter contract for the pre installation view.
 *
 */
interface PreInstallationPresenter : BasePresenter<PreInstallationView, LoginCommandHandler> {
    fun onStepSelected(position: Int)

}
