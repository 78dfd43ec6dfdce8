/*
 * Presenter contract for the location step, which reports the user's staging choice to its
 * implementation.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SkybellLocationView
import app.mvp.BasePresenter

interface SkybellLocationPresenter : BasePresenter<SkybellLocationView, LoginCommandHandler> {
    fun pointToStaging(pointToStaging: Boolean)
}
