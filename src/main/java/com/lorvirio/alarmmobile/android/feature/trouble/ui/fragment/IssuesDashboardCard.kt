/*
 * Registers the issues card with the dashboard. It names the response type the card consumes,
 * decides visibility from that response, and builds the CardIssuesLayout and the delegate. The
 * card name is the layout class's canonical name, and the same name is handed to the delegate.
 */
package com.lorvirio.alarmmobile.android.feature.trouble.ui.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard.card.DashboardCard
import brivofen.BrivoFenHelper
import app.dashboard.cards2.EmberTroubleDashboardCard
import permissions6.AllowAllCheck
import permissions6.PermissionCheck as DashboardCardCheck
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.resources2.StringResources
import app.webservice.coroutine.ResponseBase
import dashboard5.DashboardCard as DashboardHost
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

class IssuesDashboardCard(alarmApplication: AlarmAppContract) : DashboardCard() {

    /**
     * Returned as-is by getResponseType.
     */
    private val responseClass: Class<out ResponseBase> = BrivoFenResponse::class.java

    /**
     * Created on first use from the application passed to the constructor.
     */
    private val issuesHelper: BrivoFenHelper by lazy { createIssuesHelper(alarmApplication) }

    private fun createIssuesHelper(alarmApplication: AlarmAppContract): BrivoFenHelper {
        return BrivoFenHelper(alarmApplication)
    }

    override fun getDataSource(): DashboardCardCheck {
        return AllowAllCheck
    }

    override fun getCardName(): String {
        return CardIssuesLayout::class.java.canonicalName
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity, dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore
    ): CardIssuesLayout {
        return CardIssuesLayout(
            activity, dashboardHost, alarmApplication, multiSystemAccessManager, this
        )
    }

    /**
     * Only a BrivoFenResponse for which the helper reports issues makes the card visible; null or
     * any other response type hides it.
     */
    override fun <T : ResponseBase> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean {
        return response is BrivoFenResponse && issuesHelper.hasIssues(response)
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        return EmberTroubleDashboardCard(alarmApplication, getCardName())
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return responseClass
    }

    override fun getCardType(): Int {
        return StringResources.issues_card_title
    }
}
