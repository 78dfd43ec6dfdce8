/*
 * Contract for the gates card presenter: a BasePresenter for CardGatesView with GatesCallbacks
 * that also listens for device state requests, plus gate fetching and action display.
 */
package com.lorvirio.alarmmobile.android.feature.gates.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.gates.ui.view.CardGatesView
import devicecontrol.DeviceStateListener
import gates2.GatesCallbacks
import app.mvp.BasePresenter

interface CardGatesPresenter : BasePresenter<CardGatesView, GatesCallbacks>, DeviceStateListener {

    fun fetchCustomer(customerId: Int, suppressServerErrorMessage: Boolean, forceServerError: Boolean, bundle: Bundle)

    fun showGateActions(deviceId: Int, shouldShowActionSheet: Boolean, listenerTag: String)
}
