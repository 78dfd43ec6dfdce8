/*
 * Declares the one callback a canceled-alarm presenter can call on its screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorAlarmCanceledPresenter
import app.capability.MvpView

interface WelbenorAlarmCanceledView : MvpView<WelbenorAlarmCanceledPresenter> {

    fun showCanceledState()
}
