/*
 * Declares the calls a wellness activity screen makes on its presenter: toggling details, opening
 * a date picker, and stepping or choosing how many days back to show.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.presenter

import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.WellnessActivityView
import model.ActivityModel

interface WellnessActivityPresenter:
    BasePresenter<WellnessActivityView, ActivityModel> {
    fun collapseDetails()
    fun openDatePicker()
    fun incrementDaysBack()
    fun decrementDaysBack()
    fun expandDetails()
    fun selectDaysBack(daysBack: Int)
}
