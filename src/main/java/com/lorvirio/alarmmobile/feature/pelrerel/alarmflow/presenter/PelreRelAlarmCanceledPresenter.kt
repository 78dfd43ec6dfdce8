/*
 * Presenter contract for the canceled-alarm view, adding one dismissal callback to the base
 * presenter.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.view.PelreRelAlarmCanceledView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface PelreRelAlarmCanceledPresenter : BasePresenter<PelreRelAlarmCanceledView, LoginCommandHandler> {
    fun onAlarmDismissed()
}
