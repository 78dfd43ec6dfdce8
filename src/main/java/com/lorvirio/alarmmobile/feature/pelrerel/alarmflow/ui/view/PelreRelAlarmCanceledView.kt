/*
 * View side of the alarm-cancelled screen, adding one callback to the generic MVP view.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.view

import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.presenter.PelreRelAlarmCanceledPresenter
import app.capability.MvpView

interface PelreRelAlarmCanceledView : MvpView<PelreRelAlarmCanceledPresenter> {
    fun onAlarmCanceled()
}
