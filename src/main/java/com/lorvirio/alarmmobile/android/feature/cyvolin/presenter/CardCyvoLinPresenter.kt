/*
 * Declares the presenter contract for the camera arming card: disarm all for a given number of
 * minutes, resume schedules, an enabled flag set by enable and disable, and an arming-permission
 * refresh.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.presenter

import armingmodel.CardCyvoLinModel
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CardCyvoLinView
import app.mvp.BasePresenter

interface CardCyvoLinPresenter : BasePresenter<CardCyvoLinView, CardCyvoLinModel> {
    /**
     * Disarms all cameras for the given number of minutes.
     */
    fun sendDisarmAllRequest(pauseDurationInMins: Int)
    fun disable()
    fun updateArmingPermission()
    fun isEnabled(): Boolean
    fun enable()
    fun sendResumeSchedulesRequest()
}
