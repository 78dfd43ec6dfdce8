package com.lorvirio.alarmmobile.android.feature.cyvolin.view

import app.capability.MvpView
import arming.ui.ArmingMode
import arming2.ArmingRulesState
import arming2.ArmingState
import com.lorvirio.alarmmobile.android.feature.cyvolin.presenter.CyvoLinPresenter

/**
 * Calls a CyvoLinPresenter makes on its screen: loading, content and error display, notice
 * sections, per-ArmingState rule sections, pulse control, and an action sheet whose result is
 * matched by request code.
 */
interface CyvoLinView : MvpView<CyvoLinPresenter> {

    fun showFeatureInfo()

    fun hidePulseAnimation()

    /**
     * When isClipLimitReached is true the implementation shows rows without actions; otherwise the
     * rows are selectable.
     */
    fun updateRule(ruleUiModel: ArmingRulesState, ruleState: ArmingState, isClipLimitReached: Boolean)

    fun removeFeatureInfo()

    fun showError()

    fun showContent()

    fun showLoading()

    fun stopPulseAnimation()

    fun showNoRulesInfo()

    fun showActionSheet(actionSheetState: ArmingMode, requestCode: Int)

    fun showClipLimitInfo()

    fun removeRuleItem(ruleState: ArmingState)
}
