package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.presenter

import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view.CynoRelVideoView

import app.mvp.BasePresenter

import app.verification.VerificationListener

/**
 * Presenter for the cancel/verify video screen, bound to CynoRelVideoView.
 */
interface CynoRelVideoPresenter : BasePresenter<CynoRelVideoView, VerificationListener> {
    /**
     * Sets the verify state.
     *
     * @param wasVerify Boolean indicating if the alarm was verified or cancelled
     */
    fun setVerifyState(wasVerify: Boolean)

    /**
     * Sends a cancel request for the event.
     *
     * @param correlatedId Identifier of the event
     * @param eventTypeId Alarm Event Type id
     * @param deviceId Id of the device associated with the event
     * @param deviceTypeId Type id of the device associated with the event
     */
    fun sendCancelRequest(correlatedId: Long, eventTypeId: Int, deviceId: Int, deviceTypeId: Int)
}
