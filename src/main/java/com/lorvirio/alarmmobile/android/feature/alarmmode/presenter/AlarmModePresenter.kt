package com.lorvirio.alarmmobile.android.feature.alarmmode.presenter

import app.mvp.BasePresenter
import arming.ArmingRequests
import com.lorvirio.alarmmobile.android.feature.alarmmode.view.AlarmModeView

/**
 * Presenter contract of the alarm mode header: the actions its three buttons report.
 */
interface AlarmModePresenter : BasePresenter<AlarmModeView, ArmingRequests?> {

    /**
     * The arm button: the user reports the alarm as false.
     */
    fun onFalseAlarmClicked()

    /**
     * The disarm button: the user confirms the alarm.
     */
    fun onConfirmAlarmClicked()

    /**
     * The clear button, with the partitions captured when it was shown (null passes as is).
     */
    fun clearAlarmsForPartitions(partitionsToClear: ArrayList<Int>?)
}
