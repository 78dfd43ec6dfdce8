/*
 * Describes the wellness card on the dashboard. It is gated by the wellness permission check,
 * expects a wellness behavior response and builds a wellness layout with an empty delegate.
 * Opening the card always creates a fresh WellnessFragment.
 */
package com.lorvirio.alarmmobile.android.fragment

import alarm.card.CardHost
import app.dashboard.cards2.EmptyCardDelegate2
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.CardWellnessLayout
import com.lorvirio.alarmmobile.android.feature.wellness.ui.fragment.WellnessFragment
import com.lorvirio.alarmmobile.android.feature.wellness.webservice.response.GetWellnessBehaviorResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.events.model.IconIds
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase
import app.wellness.filter.WellnessPermissionCheck

class WellnessDashboardCard(dashboardToggles: CardVisibility? = null) :
    ToggleDashboardCard(dashboardToggles) {

    /**
     * A new fragment is built on every call, so nothing held by the card's fragment carries over
     * between openings.
     */
    override fun getFragment(): AlarmFragment = WellnessFragment()
    override fun getDataSource(): PermissionCheck? = WellnessPermissionCheck()
    override fun getCardName(): String? = CardWellnessLayout::class.java.canonicalName
    override fun getTitleResId(): Int = titleResId
    override fun getToggleKey(): Int = sortOrder
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost,
    ) = EmptyCardDelegate2()

    /**
     * Returns true for every response, null included, so the fetched response never hides this
     * card through this method.
     */
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?,
    ): Boolean = true

    /**
     * The layout receives this card as its last argument, alongside the activity, dashboard host
     * and application.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore,
    ): CardWellnessLayout =
        CardWellnessLayout(activity, dashboardHost, alarmApplication, this)

    override fun getCardType(): Int = StringResources.menu_wellness

    private val sortOrder = 12
    override fun getResponseType(): Class<out ResponseBase> = responseType
    private val responseType: Class<out ResponseBase> = GetWellnessBehaviorResponse::class.java

    private val titleResId = IconIds.featureWellness

}
