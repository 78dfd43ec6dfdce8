/*
 * Presenter for the location step of a camera install: it holds the CameraModel and forwards the
 * staging choice to the view, which opens the naming screen with both values.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.core2.AlarmAppContract
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SkybellLocationView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler

/**
 * Intended to be used with a Skybell camera during installation.
 */
@StabilityInferred(parameters = 0)
class SkybellLocationPresenterImpl(
    application: AlarmAppContract,
    private val cameraModel: CameraModel) : AlarmPresenterImpl<SkybellLocationView, LoginCommandHandler>(application),
        SkybellLocationPresenter {

    /**
     * Gives a NoOpCommandHandler, so this presenter issues no commands of its own.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    /**
     * Passes the flag straight to the view together with the stored model; nothing happens when no
     * view is attached.
     */
    override fun pointToStaging(pointToStaging: Boolean) {
        view?.openNameCamera(cameraModel, pointToStaging)
    }
}
