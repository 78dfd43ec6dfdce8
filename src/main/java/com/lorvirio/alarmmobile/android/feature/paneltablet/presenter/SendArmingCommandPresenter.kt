/*
 * Declares the callbacks the arming-command view forwards to its presenter: the disarm and cancel
 * buttons, keypad code edits and maximum length, an invalid code, the disarm timeout, the end of
 * the countdown and the hiding of the disarm view.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.presenter

import app.armingcontrol.ArgsHolder
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.SendArmingCommandView

interface SendArmingCommandPresenter : BasePresenter<SendArmingCommandView, ArgsHolder> {
    fun onClickButtonDisarm2()

    fun onDisarmCommandTimeout2()

    fun onCodeValueChanged2(newValue: String)

    fun onInvalidCode()

    fun onClickButtonCancel()

    fun onDisarmViewHidden()

    fun onCodeValueMaxLengthReached2()

    fun onCountDownFinish2()
}
