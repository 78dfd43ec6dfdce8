/*
 * Defines the presenter for the canceled-alarm screen. It ties that view to a
 * NoonlightAlarmCanceledState and adds a handler for done clicks.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter

import canceledstate.NoonlightAlarmCanceledState
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.WelbenorAlarmCanceledView
import app.mvp.BasePresenter

interface WelbenorAlarmCanceledPresenter : BasePresenter<WelbenorAlarmCanceledView, NoonlightAlarmCanceledState> {

    fun onDoneClicked()
}
