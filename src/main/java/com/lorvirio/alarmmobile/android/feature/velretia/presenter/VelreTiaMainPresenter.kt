/*
 * Contract for the main presenter on VelreTiaMainView: it handles the navigation clicks, refreshes
 * the test-mode status, and handles enabling or dismissing test mode.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.VelreTiaMainView
import app.mvp.BasePresenter
import alarm.requests.SystemOnTestApi

interface VelreTiaMainPresenter : BasePresenter<VelreTiaMainView, SystemOnTestApi> {
    fun onDisableClicked()
    fun refreshTestModeStatus()
    fun showSystemNotReady()
    fun onRetryClicked()
    fun onTestModeEnabled()
    fun onTestModeDismissed()
    fun onSelectionCancelled()
}
