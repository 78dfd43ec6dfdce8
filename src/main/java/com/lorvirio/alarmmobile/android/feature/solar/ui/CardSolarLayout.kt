package com.lorvirio.alarmmobile.android.feature.solar.ui

import android.annotation.SuppressLint
import android.view.View
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.solar2.SolarType
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import dashboard5.DashboardCard
import dashboard5.DashboardTimer

/**
 * The solar card on the dashboard: the solar energy content of the older CardSolarFragment, whose
 * tap opens the card's solar screen. Built only from code, so the view-constructor lint check is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class CardSolarLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    dashboardCard: SolarDashboardCard
) : AlarmCardLayout<SolarDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard, multiSystemAccessManager) {

    override fun getContentLayoutResource(): Int = R.layout.card_solar_energy

    override val metricId: String get() = SolarType.metricId()

    override fun usesLayoutHost(): Boolean = false

    override fun refreshContent() {}

    override fun bindContent(content: View) {
        content.setOnClickListener {
            openFragmentFromCard(dashboardCard.getFragment(), true)
        }
        // Nothing loads later for this card, so it counts as loaded once bound.
        DashboardTimer.recordTimestamp()
    }
}
