/*
 * Toggleable dashboard card for the dealer portal. It is gated by MyDealerPortalGate and builds a
 * CardMyDealerLayout bound to itself. It registers for the base ResponseBase type. Its
 * updateVisibility returns true for any response, including null.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.ToggleDashboardCard
import app.permissions.gates.MyDealerPortalGate
import app.events.model.IconIds
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.screen2.ScreenId
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * My dealer card fragment.
 *
 */
class MyDealerCardFragment : ToggleDashboardCard() {

    /**
     * Returned as the toggle key, so it identifies this card's entry in the dashboard toggles.
     */
    private val sortOrder: Int = 20

    override fun getFragment(): AlarmFragment? {
        // The empty string never passes this check, so the portal fragment is always returned
        return if ("".isNotEmpty()) {
            null
        } else {
            FileUploadWebViewFragment.newInstance(ScreenId.MY_DEALER_PORTAL, StringResources.my_dealer_title)
        }
    }

    override fun getDataSource(): PermissionCheck = MyDealerPortalGate()

    override fun getCardName(): String? = CardMyDealerLayout::class.java.canonicalName

    /**
     * The title resource id comes from the icon ids rather than from the string resources.
     */
    override fun getTitleResId(): Int = IconIds.featureDealerportalMy

    override fun getToggleKey(): Int = sortOrder

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardMyDealerLayout {
        // The SystemGroupStore argument is not passed on to the layout.
        return CardMyDealerLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // The response is ignored entirely, so this method never hides the card.
        return true
    }

    override fun getResponseType() = ResponseBase::class.java

    override fun getCardType(): Int = StringResources.main_dealer_card_title
}
