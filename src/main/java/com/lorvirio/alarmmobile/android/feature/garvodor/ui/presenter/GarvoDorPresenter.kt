/*
 * Presenter contract binding GarvoDorView to BaaDataApi around a selected card rule. Callers read
 * the current rule's title, position and identifier, change the selection, start refreshes or
 * loads, and report the visible view index and index range.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.presenter

import app.baa.dashboard.BaaDataApi
import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier
import com.lorvirio.alarmmobile.android.feature.garvodor.ui.view.GarvoDorView
import app.mvp.BasePresenter

interface GarvoDorPresenter : BasePresenter<GarvoDorView, BaaDataApi> {

    fun getRuleTitle(): String

    fun getSelectedIndex(): Int

    fun getRuleIdentifier(): BaaCardGroupIdentifier?

    fun selectCard(index: Int)

    /**
     * viewIndex defaults to 0 here, while showCardRule takes a nullable index with no default.
     */
    fun onRuleSelected(ruleIdentifier: BaaCardGroupIdentifier, viewIndex: Int = 0)

    fun showCardRule(identifier: BaaCardGroupIdentifier, viewIndex: Int?)

    fun refreshDashboard()

    fun refreshCards()

    fun loadCards()

    fun onViewIndexChanged(viewIndex: Int)

    fun setVisibleRange(visibleIndexes: Pair<Int, Int>)
}
