/*
 * Sets out the contract the presenter uses to drive the card, implemented by
 * CynoRelVideoCardLayout. It covers the event list, button visibility and enablement, countdown
 * text, progress, and navigation to video or action sheets. closeFromParent asks the hosting
 * fragment to refresh the card.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view

import android.content.Context
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.presenter.CynoRelVideoPresenter
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.CynoRelEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.EscalatedEvent

interface CynoRelVideoView : MvpView<CynoRelVideoPresenter> {
    fun showActionSheet(context: Context, response: CynoRelEscalatedEventsResponse)
    fun showEvents(eventItems: List<EscalatedEvent>)
    fun setVerifyButtonVisible(show: Boolean)
    fun openLandscapeVideo(deviceId: Int)
    fun openVelnoDex(deviceId: Int)
    fun showBraleRio(eventId: String)
    fun setCancelButtonVisible(show: Boolean)
    fun closeFromParent()
    /**
     * Receives a preformatted minutes-and-seconds string, which the implementation inserts into a
     * localized template.
     */
    fun setTimeRemainingText(text: String)
    fun setCancelButtonToPrimaryColor()
    fun setCancelOnlyText()
    /**
     * Expects a fraction that is scaled by the progress bar's max.
     */
    fun setStatusBar(progress: Float)
    fun setButtonsEnabled(enabled: Boolean)
}
