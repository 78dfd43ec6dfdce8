/*
 * Describes the solar card to the dashboard framework through a set of overrides. The card's type,
 * sort order and toggle key are fixed values, and its name comes from CardSolarLayout's canonical
 * class name. Factory methods build the layout, a DualTargetCard delegate, a SolarPermission check
 * and a SolarFragment; each of these is created anew on every call. The card also reports
 * GetDashboardSolarResponse as its response class.
 */
package com.lorvirio.alarmmobile.android.feature.solar.ui

import com.lorvirio.alarmmobile.android.fragment.SolarFragment
import app.dashboard.card.ToggleDashboardCard
import app.dashboard.cards2.DualTargetCard
import app.events.model.IconIds
import app.resources2.StringResources
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase
import alarm.card.BaseCard
import alarm.card.CardHost
import com.lorvirio.alarmmobile.model.solar.webservices.response.GetDashboardSolarResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.CardVisibility
import dashboard5.DashboardCard
import permissions6.PermissionCheck
import app.solar.SolarPermission as AccessControlDashboardCard

/**
 * Dashboard card for solar data
 *
 * @param dashboardToggles for [CardVisibility] class
 */
class SolarDashboardCard(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {
    override fun getCardType(): Int = StringResources.solar
    override fun getSortOrder(): Int = 27
    /**
     * The toggle key reuses the sort order, 27, so changing the sort order also changes the toggle
     * key.
     */
    override fun getToggleKey(): Int = getSortOrder()

    /**
     * Solar card name.
     */
    override fun getCardName(): String = CardSolarLayout::class.java.canonicalName

	/**
	 * implements function from super
	 */
	override fun createLayout(activity: BaseAlarmFragmentActivity, dashboardHost: DashboardCard, alarmApplication: AlarmAppContract, multiSystemAccessManager: SystemGroupStore): CardSolarLayout {
		// The card passes itself in along with the activity, host, application and system group
		// store it receives.
		return CardSolarLayout(activity, dashboardHost, alarmApplication, multiSystemAccessManager, this)
	}

	/**
	 * implements function from super
	 */
	override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard {
		// Neither argument is used; each call returns a fresh DualTargetCard.
		return DualTargetCard()
	}

	/**
	 * implements function from super
	 */
	override fun getDataSource(): PermissionCheck = AccessControlDashboardCard()

	/**
	 * implements function from super
	 */
	override fun getTitleResId(): Int {
		// The title id comes from IconIds and not from StringResources.
		return IconIds.solarProduction
	}

	/**
	 * implements function from super
	 */
	override fun getResponseType(): Class<out ResponseBase> {
		return GetDashboardSolarResponse::class.java
	}

	/**
	 * implements function from super
	 */
	override fun getFragment(): AlarmFragment {
		return SolarFragment()
	}
}
