/*
 * Contract for the first ambient welcome screen: the view reports continue taps and close requests
 * to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.controller.ViewCallbacks

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientWelcomeView

interface AmbientWelcomePresenter : BasePresenter<AmbientWelcomeView, ViewCallbacks> {
    fun continueButtonClicked()

    fun closeView()
}
