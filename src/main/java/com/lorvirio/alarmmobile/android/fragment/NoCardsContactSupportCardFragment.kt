/*
 * Fallback dashboard card that points the user to support. Its data source is AllowAllCheck, and
 * it registers for GetDashboardCardSettingsResponse. It shows only when DashboardCardRegistry
 * finds that the response leaves the dashboard with no visible card and no selectable cards.
 * getFragment returns an EmberWebViewFragment for the support type, titled with the support menu
 * string.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.DashboardCard
import app.resources2.StringResources
import app.util2.DashboardCardRegistry
import app.util2.getSupportType
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardCardSettingsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import permissions6.AllowAllCheck

class NoCardsContactSupportCardFragment : DashboardCard() {

    override fun getFragment(): AlarmFragment {
        return EmberWebViewFragment.newInstance(getSupportType(), StringResources.menu_support)
    }

    override fun getDataSource(): AllowAllCheck = AllowAllCheck

    override fun getCardName(): String? = CardNoCardsContactSupportLayout::class.java.canonicalName

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardNoCardsContactSupportLayout {
        // The SystemGroupStore argument is not passed on to the layout.
        return CardNoCardsContactSupportLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?
    ): Boolean {
        // All three conditions must hold. A null response or any other type fails the first check
        // and hides the card. The registry checks run only after the type check has smart-cast the
        // response.
        return response is GetDashboardCardSettingsResponse &&
                !DashboardCardRegistry.hasAnyVisibleCard(response, alarmApplication) &&
                DashboardCardRegistry.lacksSelectableCards(response, alarmApplication)
    }

    override fun getResponseType() = GetDashboardCardSettingsResponse::class.java

    override fun getCardType(): Int = StringResources.card_contact_service_provider
}
