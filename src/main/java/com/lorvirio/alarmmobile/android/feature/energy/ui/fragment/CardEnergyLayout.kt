/*
 * Energy card view for the dashboard: it supplies a fixed content layout and metric id, opts out
 * of the layout host, reports no data and does nothing on refresh. bindContent sets up
 * accessibility and makes a tap on the content log an analytics event and then open the fragment
 * supplied by the card definition.
 */
package com.lorvirio.alarmmobile.android.feature.energy.ui.fragment

import app.analytics5.PendoAnalytics
import android.annotation.SuppressLint
import android.view.View
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.energy.EnergyDestination
import app.resources2.LayoutIds

@SuppressLint("ViewConstructor")
class CardEnergyLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: EnergyCardDefinition
) : AlarmCardLayout<EnergyCardDefinition>(activity, dashboardHost, alarmApplication, dashboardCard) {

    override fun getContentLayoutResource(): Int = LayoutIds.card_energy_fragment

    override val metricId: String get() = EnergyDestination.metricId()

    override fun usesLayoutHost(): Boolean = false

    override fun hasData(): Boolean = false

    override fun refreshContent() {}

    override fun bindContent(content: View) {
        // The combined header and content container becomes one accessibility item, while its main
        // header layer is marked not important for accessibility.
        headerAndContentLayout?.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            setHeaderTalkBackActionDescription(this)
            mainHeaderLayer?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        content.setOnClickListener {
            PendoAnalytics.trackLocationEvent("Energy", "Dashboard", "View Energy Usage Data")
            openFragmentFromCard(dashboardCard.getFragment(), true)
        }
        // A timestamp is recorded on every bind, after the click listener has been set.
        DashboardTimer.recordTimestamp()
    }
}
