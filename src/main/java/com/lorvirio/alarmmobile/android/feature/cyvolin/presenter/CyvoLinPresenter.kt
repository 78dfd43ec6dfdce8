package com.lorvirio.alarmmobile.android.feature.cyvolin.presenter

import app.camera.arming.ArmingRule
import armingmodel.CardCyvoLinModel
import armingscreen.CyvoLinScreenState
import com.lorvirio.alarmmobile.android.feature.cyvolin.view.CyvoLinView
import app.mvp.BasePresenter

/**
 * Every arming action receives the current screen state; refresh is the only call here that takes
 * none.
 */
interface CyvoLinPresenter : BasePresenter<CyvoLinView, CardCyvoLinModel> {
    fun refresh()
    fun pauseArming(state: CyvoLinScreenState, duration: Int)
    fun armCameras(state: CyvoLinScreenState)
    fun disarmCameras(state: CyvoLinScreenState)
    fun resumeSchedules(state: CyvoLinScreenState)
    fun toggleRule(state: CyvoLinScreenState, selectedRule: ArmingRule, isChecked: Boolean)
}
