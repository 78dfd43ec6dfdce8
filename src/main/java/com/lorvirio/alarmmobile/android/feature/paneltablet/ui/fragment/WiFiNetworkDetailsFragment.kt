/*
 * Shows details of one Wi-Fi network in a vertical list and watches the device's default network
 * while the fragment is started. The network properties from the newInstance arguments and a set
 * of localized labels go to a WiFiNetworkDetailsPresenter, which returns display rows through
 * showProperties. A ConnectivityManager callback registered in onStart and removed in onStop logs
 * default-network changes and passes new link addresses to the presenter. Leaving ends with a
 * result bundle given to restoreState and clearFilters: code 1865 with an SSID from
 * finishWithSsid, or code 0 from the home action.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiNetworkDetailsPresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiNetworkDetailsPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import compat.getParcelableCompat
import app.controller.LoginCommandHandler as CallEvent
import app.ui.binding2.WifiNetworkDetailsBinding
import app.util4.Logger2
import wifi.networks.AdvancedDetailsAdapter
import resources.R
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStoreDelegate
import wifi2.WiFiNetworkDetailsStrings

class WiFiNetworkDetailsFragment: AlarmMvpFragment<CallEvent, WiFiNetworkDetailsView, WiFiNetworkDetailsPresenter>(), WiFiNetworkDetailsView {
    private var binding: WifiNetworkDetailsBinding? = null
    /**
     * Taken in onCreate; stays null if no context was attached then, in which case the network
     * callback is never registered.
     */
    private var connectivityManager: ConnectivityManager? = null
    private val adapter = AdvancedDetailsAdapter()
    /**
     * Kept in a field because unregisterNetworkCallback needs the same instance that was
     * registered; the onStart/onStop pairing keeps it registered at most once at a time.
     */
    private var networkCallback = DefaultNetworkCallback()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WifiNetworkDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectivityManager = context?.getSystemService(ConnectivityManager::class.java)
    }

    /**
     * Missing arguments pass null properties. The labels are positional, so their order has to
     * match the WiFiNetworkDetailsStrings constructor: two summary labels first, then the advanced
     * ones.
     */
    override fun createPresenter(): WiFiNetworkDetailsPresenterImpl {
        return WiFiNetworkDetailsPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            arguments?.getParcelableCompat("EXTRA_WIFI_NETWORK_DETAILS", WiFiNetworkProperties::class.java),
            WiFiNetworkDetailsStrings(
                // WiFiNetworkDetails
                getString(R.string.wifi_network_details_label_network_speed),
                getString(R.string.camera_installations_security),
                // AdvancedNetworkDetails
                getString(R.string.skybell_wifi_ip_address_hint),
                getString(R.string.wifi_network_details_label_ipv6_address),
                getString(R.string.wifi_network_details_label_mac_address),
                getString(R.string.wifi_network_details_label_gateway),
                getString(R.string.wifi_network_details_label_dns),
                getString(R.string.wifi_network_details_heading_mac_address),
                getString(R.string.wifi_network_details_heading_gateway_mac_address),
                getString(R.string.wifi_network_details_heading_gateway_netmask),
            )
        )
    }

    override fun finishWithSsid(ssid: String) {
        val result = Bundle().apply {
            // 1865 is the result code for a chosen SSID; isHomeEnabled sends 0 without one.
            putInt("RESULT_KEY_WIFI_DETAILS", 1865)
            putString("EXTRA_WIFI_SSID", ssid)
        }
        restoreState(result)
        clearFilters()
    }

    override fun getTitleString(): String = ""

    override fun onStart() {
        super.onStart()
        Logger2.logVerbose("registerNetworkCallback")
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Home/up ends the screen with result code 0 and no SSID, then returns true.
     */
    override fun isHomeEnabled(): Boolean {
        val result = Bundle().apply {
            putInt("RESULT_KEY_WIFI_DETAILS", 0)
        }
        restoreState(result)
        clearFilters()
        return true
    }

    override fun onStop() {
        super.onStop()
        // Skipped when onCreate found no manager, matching the registration that was also skipped.
        if (connectivityManager != null) {
            Logger2.logVerbose("unregisterNetworkCallback")
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The qualified super call selects the AlarmMvpFragment implementation of onViewCreated.
        super<AlarmMvpFragment>.onViewCreated(view, savedInstanceState)
        binding?.run {
            with(detailsRecyclerView) {
                // this creates a vertical layout Manager
                layoutManager = LinearLayoutManager(context)
                // add the adapter to the recycler view
                this.adapter = this@WiFiNetworkDetailsFragment.adapter
            }
        }
    }

    /**
     * Wraps the given title in the screen's title format string, and only reaches an activity that
     * implements WiFiConfigurationBaseView.
     */
    override fun setTitle(title: String) {
        (activity as? WiFiConfigurationBaseView)?.onTitleSelected(getString(R.string.wifi_network_details_fragment_title, title))
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_wifi_network_details, menu)
        // Tapping the forget item calls presenter.onDoneClicked and returns true to consume the
        // click.
        menu.findItem(R.id.menuForget)?.setOnMenuItemClickListener { presenter.onDoneClicked(); true }
    }

    override fun isBackArrowShown(): Boolean = true

    /**
     * Each call replaces the whole list, so a full notifyDataSetChanged is used and its lint
     * warning is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showProperties(presentableProperties: List<@JvmSuppressWildcards Any>) {
        binding?.run {
            // Posting runs the update on the UI thread; presenter calls triggered by the network
            // callback can arrive on another thread.
            detailsRecyclerView?.post {
                adapter.items = presentableProperties
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only onLinkPropertiesChanged reaches the presenter; the other overrides just log.
     */
    private inner class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Logger2.logDebugPii("The default network is now: $network")
        }

        override fun onLost(network: Network) {
            Logger2.logDebugPii("The application no longer has a default network. The last default network was $network")
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Logger2.logDebugPii("The default network changed capabilities: $networkCapabilities")
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            Logger2.logDebugPii("The default network changed link properties: $linkProperties")
            // Forwards the full current list of link addresses, not only the ones that changed.
            presenter.onLinkAddressesUpdated(linkProperties.linkAddresses)
        }
    }

    companion object {
        fun newInstance(wiFiNetworkProperties: WiFiNetworkProperties): WiFiNetworkDetailsFragment {
            val fragment = WiFiNetworkDetailsFragment()
            // Stored under the key createPresenter reads back.
            val arguments = Bundle().apply { putParcelable("EXTRA_WIFI_NETWORK_DETAILS", wiFiNetworkProperties) }
            fragment.arguments = arguments
            return fragment
        }
    }
}
