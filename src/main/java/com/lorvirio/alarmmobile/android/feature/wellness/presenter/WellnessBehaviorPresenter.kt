/*
 * Declares the calls a wellness behavior screen makes on its presenter: stepping weeks, recording
 * the chosen tab, and reporting the selected page.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.WellnessBehaviorView
import model.BehaviorModel

interface WellnessBehaviorPresenter:
    BasePresenter<WellnessBehaviorView, BehaviorModel> {
    fun previousWeek()
    fun nextWeek()
    fun setSelectedTab(index: Int)
    fun onPageSelected(selectedPosition: Int)
}
