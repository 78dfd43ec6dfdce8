/*
 * Declares what the rules screen's view reports to its presenter: lifecycle and menu readiness,
 * toggles and taps on the wake-up and goodnight cards, add clicks and confirmed deletes. Row
 * events from the rule list arrive through the adapter Listener it extends.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.presenter

import app.raldeto.adapter.RaldeToRuleAdapter
import com.lorvirio.alarmmobile.android.feature.security.raldeto.view.RaldeToView
import app.mvp.BasePresenter
import app.raldeto.RaldeToRuleApi

interface RaldeToPresenter :
    BasePresenter<RaldeToView, RaldeToRuleApi>,
    RaldeToRuleAdapter.Listener {
    fun onViewReady()
    fun onWakeUpSwitchToggled(isRuleEnabled: Boolean)
    fun onWakeUpRuleSelected()
    fun onGoodnightSwitchToggled(isRuleEnabled: Boolean)
    fun onGoodnightRuleSelected()
    fun onAddRuleClicked()
    fun onMenuPrepared()
    fun onRuleDeleteConfirmed(ruleItemId: Int)
}
