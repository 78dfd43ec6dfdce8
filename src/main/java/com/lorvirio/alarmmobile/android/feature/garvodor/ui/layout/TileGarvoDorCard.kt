/*
 * Dashboard card that creates the tile version of the layout and starts with no toggles. A pager
 * listener supplied by the caller takes priority, and only when none is given does the card track
 * the selection itself. This lets a host such as the dialog keep the selection in its own
 * arguments.
 */
package com.lorvirio.alarmmobile.android.feature.garvodor.ui.layout

import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardFragmentHost
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.rules.view.RuleGroupListener

class TileGarvoDorCard(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    selectedGroupId: Int? = null,
    private val pagerPageChangedListener: RuleGroupListener?,
) : GarvoDorCard(alarmApplication, null, msaManager, selectedGroupId) {
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardFragmentHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): TileGarvoDorLayout {
        // The group id comes through the protected getter, because the parent's property is
        // private.
        return TileGarvoDorLayout(
            activity = activity,
            dashboardHost = dashboardHost,
            alarmApplication = alarmApplication,
            dashboardCard = this,
            pagerPageChangedListener = pagerPageChangedListener ?: this,
            selectedGroupId = getSelectedGroupId(),
        )
    }
}
