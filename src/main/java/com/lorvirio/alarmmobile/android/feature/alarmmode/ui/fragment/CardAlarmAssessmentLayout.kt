package com.lorvirio.alarmmobile.android.feature.alarmmode.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import analytics.events.AlarmModeFeature
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import dashboard5.DashboardCard

/**
 * The alarm assessment card on the dashboard, laid out from card_alarm_assessment (the layout of
 * CardAlarmAssessmentBinding). Built only from code, so the view-constructor lint check is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class CardAlarmAssessmentLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: AlarmAssessmentCard
) : AlarmCardLayout<AlarmAssessmentCard>(activity, dashboardHost, alarmApplication, dashboardCard) {

    override fun getContentLayoutResource(): Int = R.layout.card_alarm_assessment

    override val metricId: String get() = AlarmModeFeature.metricId()

    override fun refreshContent() {}

    override fun bindContent(content: View) {}
}
