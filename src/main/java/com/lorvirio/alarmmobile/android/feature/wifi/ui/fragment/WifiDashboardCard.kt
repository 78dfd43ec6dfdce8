/*
 * Defines the dashboard card for the router's Wi-Fi networks list. It names the response type the
 * card is fed and decides from that response whether there is anything to show. Visibility is
 * gated by the read-only permission checker. It supplies the layout, the recycler delegate, the
 * presenter and the web-view screen opened from the card. The layout class name is reused as both
 * tag and presenter key, in canonical and simple form respectively.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.fragment

import androidx.fragment.app.FragmentManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.businessobject.WebViewItemEnum
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates.WifiDashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.feature.wifi.permission.WifiReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenterImpl
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterWifiNetworksListResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.fragment.ReorderableCard
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.util.MvpPresenterFactory
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.dialog.DialogListener

class WifiDashboardCard : ReorderableCard(), MvpPresenterFactory<CardWifiPresenter> {

    override val cardTypeEnum: Int get() {
        return 44
    }

    override val cardDataClass: Class<out BaseMwsResponse> get() {
        return GetIQRouterWifiNetworksListResponse::class.java
    }

    override val cardTileIcon: Int get() {
        return R.drawable.icn_wifi
    }

    /**
     * A null response, or a response of any other type, counts as no data. An item list that is
     * null or empty does too, so only a networks response with at least one item returns true.
     */
    override fun <T : BaseMwsResponse> cardHasData(alarmApplication: AlarmApplication, response: T?): Boolean {
        return if (response is GetIQRouterWifiNetworksListResponse) {
            !response.wifiNetworkItems.isNullOrEmpty()
        } else {
            false
        }
    }

    /**
     * Only read access is checked here, so the card can appear for users without read-write on the
     * capability.
     */
    override fun getPermissionsChecker(): PermissionsChecker {
        return WifiReadPermissionsChecker()
    }

    /**
     * The fragment manager is not used, and this card instance is handed to the layout.
     */
    override fun provideFragment(
        mainActivity: MainActivity,
        alarmApplication: AlarmApplication,
        multiSystemAccessManager: IMultiSystemAccessManager,
        fragmentManager: FragmentManager
    ): CardWifiLayout {
        return CardWifiLayout(mainActivity, alarmApplication, multiSystemAccessManager, this)
    }

    /**
     * The same tag string is passed to the delegate in createDelegate, so the two must stay in
     * step.
     */
    override val tag: String get() {
        return CardWifiLayout::class.java.canonicalName
    }

    override val cardTitleResource: Int get() {
        return R.string.iq_router_wifi
    }

    /**
     * Opens the Wi-Fi devices web view, titled with the same string resource as the card.
     */
    override fun getFragmentToLaunch(): AlarmFragment {
        return EmberWebViewFragment.newInstance(
            WebViewItemEnum.EMBER_IQR_WIFI_DEVICES,
            R.string.iq_router_wifi,
            R.string.menu_wifi
        )
    }

    override fun createDelegate(
        alarmApplication: AlarmApplication,
        dashboardFragment: DashboardFragment,
        cardDialogShower: CardDialogShower,
        dialogListener: DialogListener
    ): WifiDashboardCardDelegate {
        // Of the parameters, only the application is forwarded; the dashboard fragment, dialog
        // shower and dialog listener are not used.
        return WifiDashboardCardDelegate(alarmApplication, this, tag)
    }

    /**
     * A new MultiSystemAccessManager is built here, separate from the one passed to
     * provideFragment.
     */
    override fun createPresenter(alarmApplication: AlarmApplication): CardWifiPresenter {
        return CardWifiPresenterImpl(alarmApplication, MultiSystemAccessManager())
    }

    /**
     * This uses simpleName while tag uses canonicalName, so the key and the tag differ.
     */
    override fun getPresenterKey(): String {
        return CardWifiLayout::class.java.simpleName
    }

    override val containerId: Int get() {
        return R.id.card_wifi_tile
    }

    override val containerParentId: Int get() {
        return R.id.middle_div
    }
}
