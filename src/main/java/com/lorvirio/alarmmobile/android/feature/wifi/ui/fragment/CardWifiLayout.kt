/*
 * Acts as the MVP view for the Wi-Fi dashboard card. When the content is bound, it wires the pager
 * and tab mediator into the inherited card layout and creates a pager adapter backed by the
 * presenter. The presenter then pushes presentables, which install and update that adapter, or a
 * list of networks, which opens a QR-code bottom sheet. bindContent must run before
 * showPresentables, because the adapter exists only after binding.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.fragment

import app.ambient.data.SystemGroupStore
import app.profiles.ProfileActions
import android.annotation.SuppressLint
import android.view.View
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.ui.bottmsheet.WifiQRCodeBottomSheetDialog
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.CardWifiView
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.DashboardCard
import app.ui.binding2.WifiPagerBinding
import java.util.ArrayList
import app.wifi4.WifiAlarm
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.WifiPagerAdapter
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.WifiPresentables
import app.resources2.LayoutIds

@SuppressLint("ViewConstructor")
class CardWifiLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    permissionsManager: SystemGroupStore,
    dashboardCard: CardWifiDashboardCard
) : AlarmMvpCardLayout<ProfileActions, CardWifiView, CardWifiPresenter, CardWifiDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard,
    permissionsManager
), CardWifiView {

    /**
     * Set only in bindContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: WifiPagerAdapter

    /**
     * Holds the binding made in bindContent and stays null until then.
     */
    var viewBinding: WifiPagerBinding? = null

    /**
     * Hands the binding's pager and tab mediator to the inherited fields, then creates the adapter
     * from the presenter available at that moment.
     */
    override fun bindContent(content: View) {
        val binding = WifiPagerBinding.bind(content)
        viewPager = binding.pager
        tabMediatorLayout = binding.tabMediator
        viewBinding = binding
        pagerAdapter = WifiPagerAdapter(presenter)
    }

    override val metricId: String = WifiAlarm.metricId()

    override fun getContentLayoutResource() = LayoutIds.card_wifi_fragment

    override fun usesLayoutHost() = false

    override fun showWifiNetworks(networks: ArrayList<IQRouterWifiNetworkItem>) {
        // A single network gets 200 and any other count, zero included, gets 100. For example,
        // three networks give 100.
        val height: Int = if (networks.size == 1) 200 else 100
        showDialog(WifiQRCodeBottomSheetDialog.newInstance(this, height, networks))
    }

    /**
     * Asks the card for the presenter, so presenter construction lives only in
     * CardWifiDashboardCard.
     */
    override fun createPresenter(): CardWifiPresenter {
        return dashboardCard.createPresenter(alarmApplication)
    }

    override fun showPresentables(presentables: WifiPresentables) {
        // Stops without touching the adapter when there is no context. Otherwise it sets the
        // adapter again on every call before passing the context and the new presentables to it.
        val activity = context ?: return
        setPagerAdapter(pagerAdapter)
        pagerAdapter.updatePresentables(activity, presentables)
    }

    /**
     * Reports data unconditionally, whatever the presentables hold.
     */
    override fun hasData() = true

    /**
     * The base refresh runs first, then the presenter is asked to reload.
     */
    override fun refreshContent() {
        super.refreshContent()
        presenter.refresh()
    }
}
