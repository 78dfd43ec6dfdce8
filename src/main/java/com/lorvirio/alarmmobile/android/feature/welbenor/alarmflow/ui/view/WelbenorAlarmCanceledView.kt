package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorAlarmCanceledPresenter
import mvp.ViewContextProvider

interface WelbenorAlarmCanceledView : ViewContextProvider<WelbenorAlarmCanceledPresenter> {

    /**
     * The fragment implements this by leaving the flow.
     */
    fun showCanceledState()
}
