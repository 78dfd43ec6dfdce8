/*
 * Describes the upsell card on the dashboard. It is gated by the upsell check, expects an upsell
 * offer id response and shows only when that response carries an offer id other than -1. It takes
 * no visibility toggles, does not override getFragment and reports a card type of 0.
 */
package com.lorvirio.alarmmobile.android.fragment

import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard.cards2.UpsellDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.upsell.webservice.UpsellOfferIdResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import app.core2.AlarmAppContract
import dashboard5.DashboardCard
import app.dashboard.card.ToggleDashboardCard
import app.permissions.gates.UpsellGate
import permissions6.PermissionCheck
import app.ambient.data.SystemGroupStore
import app.webservice.coroutine.ResponseBase

class UpsellDashboardCard : ToggleDashboardCard() {
    override fun getResponseType(): Class<out ResponseBase> = responseType
	private val responseType: Class<out ResponseBase> = UpsellOfferIdResponse::class.java
	override fun getTitleResId(): Int = titleResId
	private val titleResId = -1
	override fun getDataSource(): PermissionCheck? = UpsellGate()
	override fun getCardName(): String? = CardUpsellLayout::class.java.canonicalName
	override fun getToggleKey(): Int = sortOrder

	private val sortOrder = 22
	/**
	 * The delegate is handed the card name, which is the canonical name of CardUpsellLayout,
	 * together with the application and host.
	 */
	override fun createDelegate(alarmApplication: AlarmAppContract, dashboardCardDelegateHelper: CardHost): BaseCard =
			UpsellDashboardCardDelegate(alarmApplication, dashboardCardDelegateHelper, getCardName())

	/**
	 * Any other response type, or a null response, hides the card. A matching response whose offer
	 * id is -1 hides it too.
	 */
	override fun <T : ResponseBase> updateVisibility(
		alarmApplication: AlarmAppContract,
        response: T?,
    ): Boolean {
        return response is UpsellOfferIdResponse && response.upsellOfferId != -1
    }

	override fun createLayout(
		activity: BaseAlarmFragmentActivity,
		dashboardHost: DashboardCard,
		alarmApplication: AlarmAppContract,
		multiSystemAccessManager: SystemGroupStore
	): CardUpsellLayout {
		return CardUpsellLayout(activity, dashboardHost, alarmApplication, this)
	}

	override fun getCardType(): Int = 0
}
