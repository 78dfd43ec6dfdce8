/*
 * Contract the fragment calls into: a scan request, and a MAC submission whose restart flag
 * chooses the next screen.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface EnterDeviceMacPresenter : BasePresenter<EnterDeviceMacView, LoginCommandHandler> {
    fun onScanRequested()

    fun submitMacAddress(macAddress: String, didRestart: Boolean)
}
