/*
 * Contract for the welcome-to-my-circle presenter, whose only action beyond the base presenter is
 * handling the view's continue tap.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.controller.ViewCallbacks

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.WelcomeToMyCircleView

interface WelcomeToMyCirclePresenter : BasePresenter<WelcomeToMyCircleView, ViewCallbacks> {
    fun onContinueClicked()
}
