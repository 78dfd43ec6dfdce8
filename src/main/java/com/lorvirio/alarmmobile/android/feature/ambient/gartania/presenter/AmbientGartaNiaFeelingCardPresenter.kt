/*
 * Declares the feeling-card presenter contract. It combines the base presenter for its view and
 * voice status handler with connectivity, refresh and connection callbacks, and adds three feeling
 * sends, a change check and callee selection.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientGartaNiaFeelingCardView
import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.camera.control.Refreshable
import app.mvp.BasePresenter
import app.voice.VoiceStatusRequestHandler

interface AmbientGartaNiaFeelingCardPresenter : BasePresenter<AmbientGartaNiaFeelingCardView, VoiceStatusRequestHandler>, ConnectivityPresenter, Refreshable, ConnectionCallback {
    fun hasResponseChanged(): Boolean
    fun sendFeelingStatusTwo()
    fun sendFeelingStatusThree()
    fun sendFeelingStatusOne()
    fun showCallee(calleeId: String)
}
