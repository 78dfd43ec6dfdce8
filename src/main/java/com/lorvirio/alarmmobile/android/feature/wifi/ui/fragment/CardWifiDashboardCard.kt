/*
 * Sets up a toggleable dashboard card that lists a router's Wi-Fi networks. It names the response
 * type it expects and builds the card's presenter, delegate, layout and detail web-view fragment.
 * The card passes itself into the delegate and the layout, and the layout calls back into
 * createPresenter, so the card is the one place the presenter is built. Visibility follows the
 * last response: the card shows only when the response carries at least one Wi-Fi network.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.fragment

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.dashboard.card.ToggleDashboardCard
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenterImpl
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterWifiNetworksListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import dashboard5.DashboardCard
import app.wifi.WifiPermission
import app.dashboard.cards2.WifiDashboardCard
import app.util2.PresenterProvider as PresenterFactory
import alarm.card.CardHost
import app.events.model.IconIds
import permissions6.PermissionCheck
import app.resources2.StringResources
import app.screen2.ScreenId
import app.webservice.coroutine.ResponseBase

class CardWifiDashboardCard : ToggleDashboardCard(), PresenterFactory<CardWifiPresenter> {

    override fun getToggleKey() = 44

    override fun getResponseType(): Class<out ResponseBase> = GetIQRouterWifiNetworksListResponse::class.java

    override fun getCardType(): Int = StringResources.iq_router_wifi

    override fun getDataSource(): PermissionCheck {
        return WifiPermission()
    }

    override fun getTitleResId(): Int = IconIds.wifiAlias

    /**
     * Builds a new presenter on every call, pairing the app contract with a fresh
     * SystemGroupStoreDelegate, so no store is shared between presenters made here.
     */
    override fun createPresenter(alarmApplication: AlarmAppContract): CardWifiPresenter {
        return CardWifiPresenterImpl(alarmApplication, SystemGroupStoreDelegate())
    }

    /**
     * The delegate gets this card instance along with the application, so it works from this
     * card's settings.
     */
    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): WifiDashboardCard {
        return WifiDashboardCard(alarmApplication, this)
    }

    /**
     * The layout receives this card so that its own createPresenter can call back into the card.
     */
    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardCard,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardWifiLayout {
        return CardWifiLayout(
            activity,
            dashboardHost,
            alarmApplication,
            multiSystemAccessManager,
            this
        )
    }

    /**
     * Each call builds a new web-view fragment for the Wi-Fi devices screen, with its two string
     * resources.
     */
    override fun getFragment(): AlarmFragment = EmberWebViewFragment.newInstance(
            ScreenId.EMBER_IQR_WIFI_DEVICES,
            StringResources.iq_router_wifi,
            StringResources.menu_wifi
        )

    /**
     * The `is` check also smart-casts. A null response gives false, and so does any other response
     * type. A networks response with a null or empty list gives false too; one with one or more
     * items gives true.
     */
    override fun <T : ResponseBase> updateVisibility(
        alarmApplication: AlarmAppContract,
        response: T?): Boolean {
        return response is GetIQRouterWifiNetworksListResponse && !response.wifiNetworkItems.isNullOrEmpty()
    }

    /**
     * Both names come from CardWifiLayout, not from this card, so renaming or moving the layout
     * class changes them.
     */
    override fun getDescription(): String = CardWifiLayout::class.java.simpleName

    override fun getCardName() = CardWifiLayout::class.java.canonicalName
}
