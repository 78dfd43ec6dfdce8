/*
 * Defines a dashboard card for alarm assessment. It names and builds a CardAlarmAssessmentLayout,
 * declares GetAlarmAssessmentInfoResponse as its response type and AlarmModePermission as its data
 * source, and decides from a fetched response whether the card is shown. Visibility depends on a
 * feature flag, on the alarm state read from the injected AlarmStatusHolder, and on the assessment
 * data in the response.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.ui.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import alarm.state.AlarmStatusHolder
import alarm.state.ApplicationAlarmStatus
import app.alarm.AlarmModePermission
import app.alarm.priority.CardPriority
import app.alarm.state.ActivityHistoryState
import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import app.dashboard.cards2.ForwardCard
import dashboard5.DashboardCard as DashboardHost
import permissions6.PermissionCheck
import app.resources2.R2
import app.util2.FeatureFlags
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.alarmmode.webservices.GetAlarmAssessmentInfoResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

/**
 * The status holder defaults to ApplicationAlarmStatus; passing another AlarmStatusHolder changes
 * only the alarm-active check in updateVisibility.
 */
class AlarmAssessmentCard(private val alarmStatus: AlarmStatusHolder = ApplicationAlarmStatus) : DashboardCard() {
    override fun getCardName(): String = CardAlarmAssessmentLayout::class.java.canonicalName

    override fun createLayout(activity: BaseAlarmFragmentActivity,
                              dashboardHost: DashboardHost,
                              alarmApplication: AlarmAppContract,
                              multiSystemAccessManager: SystemGroupStore): CardAlarmAssessmentLayout {
        return CardAlarmAssessmentLayout(activity, dashboardHost, alarmApplication, this)
    }

    /**
     * Returns true only if every check passes: the flag is on, the alarm is active, the response
     * is of the assessment type, its info is non-null, and hasAssessmentData is true; a null
     * response or any other response type yields false.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        var cardVisible = false

        if (FeatureFlags.isAlwaysAvailable() && alarmStatus.isAlarmActive()) {
            if (response is GetAlarmAssessmentInfoResponse) {
                response.alarmAssessmentInfo?.let { alarmAssessmentInfo ->
                    cardVisible = with(ActivityHistoryState) { alarmAssessmentInfo.hasAssessmentData() }
                }
            }
        }

        return cardVisible
    }

    override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
        return ForwardCard()
    }

    /**
     * This is the same type that updateVisibility checks for, and responses of other types leave
     * the card hidden.
     */
    override fun getResponseType(): Class<out ResponseBase> {
        return GetAlarmAssessmentInfoResponse::class.java
    }

    override fun getDataSource(): PermissionCheck {
        return AlarmModePermission()
    }

    override fun getCardType(): Int {
        return R2.StringResources.alarm_assessment_title
    }

    override val priority: CardPriority = CardPriority.ALARM_ASSESSMENT
}
