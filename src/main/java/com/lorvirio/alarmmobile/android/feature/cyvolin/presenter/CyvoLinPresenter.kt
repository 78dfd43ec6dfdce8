/*
 * Declares the presenter contract for the full arming screen. Each action takes the current
 * ArmingState. pauseArming, disarmCameras and resumeSchedules have empty default bodies, so
 * implementers may leave them out, while the other six members must be implemented.
 */
package com.lorvirio.alarmmobile.android.feature.cyvolin.presenter

import app.camera.arming.ArmingRule
import model.CyvoLinModel
import arming2.ArmingState
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CyvoLinView
import app.mvp.BasePresenter

interface CyvoLinPresenter : BasePresenter<CyvoLinView, CyvoLinModel> {
    fun refresh()
    fun pauseArming(state: ArmingState, duration: Int) {}
    fun armCameras(state: ArmingState)
    fun disarmCameras(state: ArmingState) {}
    fun resumeSchedules(state: ArmingState) {}
    fun toggleRule(state: ArmingState, selectedRule: ArmingRule, isChecked: Boolean)
    fun onRuleButtonClicked(state: ArmingState)
    fun resumeRules(state: ArmingState)
    fun disarmRules(state: ArmingState, minutes: Int)
}
