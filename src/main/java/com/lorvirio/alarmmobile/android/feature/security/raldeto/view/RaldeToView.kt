/*
 * Defines what the presenter may tell the rules screen to do: show or hide the fixed wake-up and
 * goodnight cards and their parts, fill the rule list, manage the add menu item, open edit
 * screens, prompt for deletes and show loading or messages.
 */
package com.lorvirio.alarmmobile.android.feature.security.raldeto.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.security.raldeto.businessobjects.RaldeToRuleItem
import com.lorvirio.alarmmobile.android.feature.security.raldeto.presenter.RaldeToPresenter

interface RaldeToView : MvpView<RaldeToPresenter> {
    fun setRulesListVisible(isVisible: Boolean)
    fun setLegacyRulesVisible(isVisible: Boolean)
    fun bindClickListeners()
    fun showWakeUpRule(title: String, scheduledDescription: String, scheduledIconRes: Int, shouldShow: Boolean)
    fun showGoodnightRule(title: String, scheduledDescription: String, scheduledIconRes: Int, shouldShow: Boolean)
    fun setHeaderText(text: String)
    /**
     * The list shown starts with a header row built from headerText, followed by one row per rule.
     */
    fun showRules(
        raldeToRuleItems: List<RaldeToRuleItem>,
        headerText: String,
        isReadOnly: Boolean,
        isAtRuleLimit: Boolean
    )
    fun setAddMenuItemEnabled(enabled: Boolean)
    fun setAddMenuItemVisible(isVisible: Boolean)
    fun setWakeUpSwitchVisible(shouldShow: Boolean)
    fun setWakeUpRuleChecked(shouldEnable: Boolean)
    fun setWakeUpViewsVisible(shouldShow: Boolean)
    /**
     * Callers must invoke this after bindClickListeners for the controls to stay disabled.
     */
    fun disableRuleControls()
    fun setGoodnightSwitchVisible(shouldShow: Boolean)
    fun setGoodnightRuleChecked(shouldEnable: Boolean)
    fun setGoodnightViewsVisible(shouldShow: Boolean)
    fun openArmEditScreen()
    fun openDisarmEditScreen()
    fun openEmberRuleEdit(ruleId: Int)
    fun showDeleteRuleDialog(ruleItem: RaldeToRuleItem)
    /**
     * position is an adapter position, which counts the header row at index 0.
     */
    fun notifyRuleChanged(position: Int, ruleItem: RaldeToRuleItem)
    fun showWakeUpSensorInfo(sensorDescription: String, sensorIconRes: Int, shouldShow: Boolean)
    fun showGoodnightSensorInfo(sensorDescription: String, sensorIconRes: Int, shouldShow: Boolean)
    fun setRuleTextColor(isWakeUpRule: Boolean, color: Int)
    fun displayMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun onRefreshComplete()
    fun showRuleLimitReached()
}
