/*
 * Contract for the test-mode presenter on CsSystemTestModeView: it toggles, starts with the chosen
 * duration index, stops, opens the duration picker and redraws the view.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.presenter

import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CsSystemTestModeView
import app.mvp.BasePresenter
import alarm.requests.SystemOnTestApi

interface CsSystemTestModePresenter : BasePresenter<CsSystemTestModeView, SystemOnTestApi> {
    fun onTestToggleClicked()
    fun setSelectedDurationIndex(position: Int)
    fun stopTest()
    fun startTestWithDuration()
    fun showDurationPicker()
    fun getSelectedDuration(): Int
    fun updateView()
}
