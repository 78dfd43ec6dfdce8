package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.HelpIsOnTheWayView
import app.mvp.BasePresenter
import app.welbenor.client.WelbenorClient

/**
 * Contract for the "help is on the way" screen.
 */
interface HelpIsOnTheWayPresenter : BasePresenter<HelpIsOnTheWayView, WelbenorClient> {

    /**
     * The view type is nullable, so implementations must cope with having no view attached.
     */
    fun onCancel()

    fun onCancelClicked()

    fun stopLocationUpdates()
}
