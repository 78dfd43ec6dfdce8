/*
 * Defines the dashboard card that leads to editing the dashboard's card selection; it opens
 * EditDashboardFragment and is gated by NotSignedInGate. Its visibility depends only on the
 * dashboard card settings response, which is read through DashboardCardRegistry. The card shows
 * only when that response is present and the registry finds at least one visible card and lacks
 * selectable ones.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.fragment.CardAddCardsLayout
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCard
import dashboard5.DashboardCard as DashboardHost
import app.permissions.gates.NotSignedInGate
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.util2.DashboardCardRegistry
import resources.R2
import app.webservice.coroutine.ResponseBase

/**
 * Implementation of the add cards card.
 */
class AddCardsCardDefinition : DashboardCard() {
    /**
     * Each call returns a new EditDashboardFragment.
     */
    override fun getFragment(): AlarmFragment = EditDashboardFragment()

    override fun getDataSource(): PermissionCheck = NotSignedInGate() as PermissionCheck

    override fun getCardName(): String? {
        return CardAddCardsLayout::class.java.canonicalName
    }

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardAddCardsLayout {
        return CardAddCardsLayout(
            activity,
            dashboardHost,
            alarmApplication,
            this
        )
    }

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // Any other response type, including null, hides the card.
        if(response is GetDashboardCardSettingsResponse) {
            // Both registry checks must pass, and the second runs only if the first is true.
            return DashboardCardRegistry.hasAnyVisibleCard(response, alarmApplication) &&
                    DashboardCardRegistry.lacksSelectableCards(response, alarmApplication)
        }
        return false
    }

    override fun getResponseType(): Class<out ResponseBase> {
        return responseClass
    }

    override fun getCardType(): Int {
        return R2.StringResources.add_cards_title
    }

    /**
     * getResponseType returns this class, so the dashboard pairs this card with the card settings
     * response.
     */
    private val responseClass: Class<out ResponseBase> = GetDashboardCardSettingsResponse::class.java
}
