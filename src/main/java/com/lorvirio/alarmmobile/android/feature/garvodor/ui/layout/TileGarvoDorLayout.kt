/*
 * Tile layout that turns off both the main header and the card header, while keeping all pager and
 * presenter behavior from CardGarvoDorLayout. Its dashboard show and hide handlers call showCard
 * and hideCard, just as the parent's do.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout

import android.annotation.SuppressLint
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardFragmentHost
import app.rules.view.RuleGroupListener

/**
 * Tile variant of [CardGarvoDorLayout].
 */
@SuppressLint("ViewConstructor")
class TileGarvoDorLayout constructor(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardFragmentHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: GarvoDorCard,
    pagerPageChangedListener: RuleGroupListener,
    selectedGroupId: Int?,
) : CardGarvoDorLayout(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
    pagerPageChangedListener,
    selectedGroupId,
) {
    override fun hasMainHeader(): Boolean = false
    override fun shouldHideHeader(): Boolean = true

    override fun onDashboardShown() {
        super.showCard()
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }
}
