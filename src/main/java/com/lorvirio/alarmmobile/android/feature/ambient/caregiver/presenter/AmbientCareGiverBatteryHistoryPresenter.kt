/*
 * Presenter contract for the battery history screen, adding a single switch for whether a
 * seven-day span is used.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverBatteryHistoryView

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface AmbientCareGiverBatteryHistoryPresenter :
    BasePresenter<AmbientCareGiverBatteryHistoryView, LoginCommandHandler> {
    fun setSevenDaySpan(shouldUse7DaysSpan: Boolean)
}
