/*
 * Shows the panel tablet's Wi-Fi configuration screen as the passive view of a presenter. The
 * presenter is built with resolved UI strings and drives the header, network list, status banner
 * and connect button through the view methods. It gets clicks, item selections, permission results
 * and saved results back from this fragment. View state lives in a binding and a network adapter
 * that exist only between onViewCreated and onViewDestroyed, so view updates go through null-safe
 * calls. On each start the fragment either replays a result stored in the session bundle or
 * reports the current fine-location permission to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment

import wifi.presentation.WiFiNetworkItemPresentable
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.binding2.WifiConfigurationBinding
import app.controller.LoginCommandHandler
import app.ambient.data.SystemGroupStoreDelegate
import app.resources2.StringResources
import app.ambient.data2.SessionManager2
import app.util2.ViewAnimator2
import app.ui.ViewUtils.setVisible

import com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects.WiFiNetworkProperties
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiConfigurationPresenter
import com.lorvirio.alarmmobile.android.feature.paneltablet.presenter.WiFiConfigurationPresenterImpl
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.activity.WiFiConfigurationActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import androidx.core.os.BundleCompat

import wifi.networks.WifiNetworkAdapter
import wifi.presentation.Presentable
import wifi.presentation.WiFiNetworkItemPresentable as WifiNetworkItemPresentable

import androidx.core.content.ContextCompat

import wifi2.WiFiConfigurationStrings
import wifi2.WifiConnector

internal class WiFiConfigurationFragment : AlarmMvpFragment<LoginCommandHandler,
    WiFiConfigurationView, WiFiConfigurationPresenter>(), WiFiConfigurationView,
    View.OnClickListener {

    /**
     * Set in onViewCreated and cleared in onViewDestroyed; while it is null, showItems and
     * updateItem do nothing.
     */
    private var adapter: WifiNetworkAdapter? = null
    private var binding: WifiConfigurationBinding? = null

    override fun getTitleString(): String {
        return getString(StringResources.menu_panel_tablet_settings_wifi)
    }

    override fun isAutoLoadEnabled(): Boolean {
        return false
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        // Casts the nullable binding field, so a call before onCreateView or after onViewDestroyed
        // throws instead of returning a layout.
        return binding?.swipeToRefreshLayout as SwipeRefreshLayout
    }

    override fun isBackArrowShown(): Boolean {
        return true
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    override fun isTransitionEnabled(): Boolean {
        // Both this flag and isPanelVisible are read from presenter state rather than stored here,
        // so they reflect the presenter at the moment the base class asks.
        return presenter.isFineLocationGranted()
    }

    override fun isPanelVisible(): Boolean {
        return presenter.isWiFiEnabled()
    }

    /**
     * All labels are resolved once from resources when the presenter is created; the scanning,
     * selecting and connecting primary labels share one resource, as do the no-network and
     * disconnected secondary labels.
     */
    override fun createPresenter(): WiFiConfigurationPresenterImpl =
        WiFiConfigurationPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(),
            WifiConnector(getViewContext()),
            WiFiConfigurationStrings(
                labelScanningPrimary = getString(StringResources.wifi_config_title_activity),
                labelScanningSecondary = getString(StringResources.wifi_config_title_secondary_searching),
                labelSelectingPrimary = getString(StringResources.wifi_config_title_activity),
                labelSelectingSecondary = getString(StringResources.wifi_config_title_secondary_select),
                labelConnectingPrimary = getString(StringResources.wifi_config_title_activity),
                labelConnectingSecondary = getString(StringResources.wifi_config_title_secondary_connecting),
                labelConnectedPrimary = getString(StringResources.wifi_config_title_primary_connected),
                labelConnectedSecondary = getString(StringResources.wifi_config_title_secondary_connected_to_network),
                errorNoNetworkFoundPrimary = getString(StringResources.wifi_config_error_unable_to_find_network),
                errorNoNetworkFoundSecondary = getString(StringResources.wifi_config_error_disconnected_secondary),
                errorDisconnectedPrimary = getString(StringResources.wifi_config_error_disconnected),
                errorDisconnectedSecondary = getString(StringResources.wifi_config_error_disconnected_secondary),
                errorConnectedButNoInternetPrimary = getString(StringResources.wifi_config_error_connected_no_internet),
                errorConnectedButNoInternetSecondary = getString(StringResources.wifi_config_error_connected_no_internet_secondary),
                errorUnableToConnectToNetworkPrimary = getString(StringResources.wifi_config_error_unable_to_connect_to_network),
                errorUnableToConnectToNetworkSecondary = getString(StringResources.wifi_config_error_unable_to_connect_to_network_secondary),
            )
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WifiConfigurationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            wifiRecyclerView.apply {
                layoutManager = LinearLayoutManager(viewContext)
                // Inside wifiRecyclerView.apply the bare adapter name is the RecyclerView
                // property, so also copies the new adapter into the fragment's field used by
                // showItems and updateItem. Item clicks go to presenter.showPresentable, and the
                // fragment itself is passed as the View.OnClickListener whose onClick calls
                // presenter.onViewStarted.
                adapter = WifiNetworkAdapter({ item -> forwardPresentable(item) }, this@WiFiConfigurationFragment).also { wifiNetworkAdapter ->
                    this@WiFiConfigurationFragment.adapter = wifiNetworkAdapter
                }
            }

            // The continue button leads to presenter.onBackPressed, and the error layout's retry
            // button starts a network scan with the current permission state, through the two
            // private handlers below.
            btnContinue.setOnClickListener(::onRetryClicked)
            errorLayout.retryButton.setOnClickListener(::onDetailsClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isWifiConfigurationActivity = activity is WiFiConfigurationActivity
        // Tells the presenter whether the host is the dedicated WiFiConfigurationActivity, before
        // the view or start callbacks run.
        presenter.setWiFiConfigurationActivity(isWifiConfigurationActivity)
    }

    override fun onNetworkSelected(wiFiNetworkProperties: WiFiNetworkProperties) {
        // Forwards to the host only when it implements WiFiConfigurationBaseView, and any other
        // host drops the event; a selected network is reported as added.
        if (activity is WiFiConfigurationBaseView) {
            (activity as WiFiConfigurationBaseView).onWifiNetworkAdded(wiFiNetworkProperties)
        }
    }

    override fun onNetworkConnected(wiFiNetworkProperties: WiFiNetworkProperties) {
        // A connected network is reported to the host as removed.
        if (activity is WiFiConfigurationBaseView) {
            (activity as WiFiConfigurationBaseView).onWifiNetworkRemoved(wiFiNetworkProperties)
        }
    }

    override fun closeScreen() {
        // requireActivity throws if the fragment is not attached.
        requireActivity().finish()
    }

    override fun setHeaderText(primaryText: String, secondaryText: String) {
        binding?.apply {
            titleText.text = primaryText
            titleSecondaryText.text = secondaryText
        }
    }

    override fun showLoading() {
        // Loading is shown by making the network list visible, and hideLoading removes the list
        // from layout with GONE.
        binding?.wifiRecyclerView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.wifiRecyclerView?.visibility = View.GONE
    }

    override fun goBack() {
        // Delegates to finishRefresh rather than navigating, so the screen stays open.
        finishRefresh()
    }

    override fun showConnectButton() {
        // Returns early when the button is already visible, so repeated calls do not replay the
        // entrance animation.
        if (binding?.btnContinue?.visibility == View.VISIBLE) return
        binding?.btnContinue?.apply {
            setVisible(this, true)
            ViewAnimator2.animateIn(this)
        }
    }

    override fun disableConnectButton() {
        binding?.btnContinue?.apply {
            // Hides the button rather than disabling it; a later showConnectButton animates it in
            // again.
            setVisible(this, false)
        }
    }

    override fun hideHeaderText() {
        binding?.apply {
            titleText.visibility = View.GONE
            titleSecondaryText.visibility = View.GONE
        }
    }

    override fun showHeaderText() {
        binding?.apply {
            titleText.visibility = View.VISIBLE
            titleSecondaryText.visibility = View.VISIBLE
        }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Dropping both references keeps the destroyed view hierarchy from being held by the
        // fragment, which can outlive its view.
        binding = null
        adapter = null
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showItems(items: List<Presentable>) {
        adapter?.apply {
            // Replaces the whole list and redraws every row without computing a diff.
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun hideStatusBanner() {
        binding?.errorLayout?.root?.visibility = View.GONE
    }

    override fun showStatusMessage(primaryMessage: String, secondaryMessage: String) {
        binding?.errorLayout?.apply {
            errorPrimaryText.setText(primaryMessage)
            errorSecondaryText.setText(secondaryMessage)
            root.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                     grantResults: IntArray) {
        // 2011 is the request code used for the location permission
        @Suppress("ComplexCondition")
        if (requestCode == 2011 &&
            handlePermissionResult(permissions, grantResults, ACCESS_FINE_LOCATION)) {
            presenter.onLocationPermissionResult(true)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onClick(v: View?) {
        // Reached through the adapter, which received this fragment as its click listener; the
        // clicked view is ignored.
        presenter.onViewStarted()
    }

    private fun onRetryClicked(view: View) {
        presenter.onBackPressed()
    }

    private fun onDetailsClicked(view: View) {
        presenter.scanForNetworks(hasLocationPermission())
    }

    override fun requestLocationPermission() {
        // The same request code is matched in onRequestPermissionsResult.
        requestPermissions(2011, arrayOf(ACCESS_FINE_LOCATION))
    }

    override fun startSearch() {
        // Starts the refresh through the base class's dispatchRefresh.
        dispatchRefresh()
    }

    override fun updateItem(index: Int, item: Presentable) {
        adapter?.apply {
            // Copies the list, replaces one slot and refreshes only that row. For three items and
            // index 1, the new list keeps items 0 and 2 and notifyItemChanged(1) runs. An index
            // outside the list throws.
            items = items.toMutableList().also { it[index] = item }
            notifyItemChanged(index)
        }
    }

    /**
     * Checks the runtime grant on each call, so callers get the current state rather than a cached
     * one.
     */
    fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(
            viewContext,
            ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Click callback handed to the adapter; it passes the tapped network item straight to the
     * presenter.
     */
    private fun forwardPresentable(presentable: WifiNetworkItemPresentable) =
        presenter.showPresentable(presentable)

    override fun onStart() {
        super.onStart()
        // Only query the location permission when no saved result was handled
        if (!handleSavedResults()) {
            // Reports false as well as true, so on every start without a saved result the
            // presenter learns whether the permission is held.
            val hasPermission = hasLocationPermission()
            presenter.onLocationPermissionResult(hasPermission)
        }
    }

    // Handles a pending connect or details result, if any
    private fun handleSavedResults(): Boolean {
        // The connect key is checked first, so a bundle holding both keys is handled only as a
        // connect result.
        val resultBundle = sessionBundle
        return if (resultBundle?.containsKey("RESULT_KEY_WIFI_CONNECT") == true) {
            handleConnectResult(resultBundle, this)
            true
        } else if (resultBundle?.containsKey("RESULT_KEY_WIFI_DETAILS") == true) {
            handleDetailsResult(resultBundle, this)
            true
        } else {
            false
        }
    }

    private fun handleConnectResult(resultBundle: Bundle,
                                    fragment: WiFiConfigurationFragment) {
        // Result 1923 passes the parcelled network properties to the presenter, and nothing
        // happens if they are missing; 0 stops the presenter; any other value is ignored.
        when (resultBundle.getInt("RESULT_KEY_WIFI_CONNECT")) {
            1923 -> {
                BundleCompat.getParcelable(resultBundle, "EXTRA_WIFI_NETWORK_PROPERTIES",
                    WiFiNetworkProperties::class.java)?.let(fragment.presenter::showNetworkProperties)
            }
            0 -> {
                fragment.presenter.onViewStopped()
            }
        }
    }

    private fun handleDetailsResult(resultBundle: Bundle,
                                    fragment: WiFiConfigurationFragment) {
        // Result 1865 connects to the SSID from the bundle with the current permission state and
        // skips a missing SSID; 0 stops the presenter; other values are ignored.
        when (resultBundle.getInt("RESULT_KEY_WIFI_DETAILS")) {
            1865 -> {
                resultBundle.getString("EXTRA_WIFI_SSID")?.let {
                    fragment.presenter.connectToNetwork(it, fragment.hasLocationPermission())
                }
            }
            0 -> {
                fragment.presenter.onViewStopped()
            }
        }
    }

    companion object Factory {
        /**
         * The arguments are an empty Bundle, and the screen reads no parameters from it.
         */
        fun newInstance(): WiFiConfigurationFragment =
            WiFiConfigurationFragment().apply { arguments = Bundle() }

    }
}
