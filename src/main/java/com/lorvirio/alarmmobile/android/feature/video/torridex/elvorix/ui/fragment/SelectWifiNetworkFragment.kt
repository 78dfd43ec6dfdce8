/*
 * Shows the Wi-Fi network chooser of a device installation flow as one RecyclerView whose content
 * is split into named sections of a WifiSectionAdapter, each section replaced or removed as a
 * whole. The presenter drives the screen through the view callbacks (loading, empty state,
 * scanned, stored and incompatible lists), and row and header clicks are forwarded back to the
 * presenter. The navigation callbacks open the password entry, connect or manual setup screens.
 * The scroll position is kept two ways: RecyclerViewStateHolder saves it when the view is
 * destroyed and restores it in setupRecyclerView, while scrollPosition is captured in onPause,
 * carried through the saved-instance bundle and applied once in showScanning.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvirio.alarmmobile.android.databinding.SelectWifiNetworkLayoutBinding
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationFragmentV2MVP
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.SelectWifiNetworkPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter.SelectWifiNetworkPresenterImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.actionsheet.WifiNetworkCardInfoActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.recyclerview.RecyclerViewPosition
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.SelectWifiNetworkView
import designsystem.ColorIds
import designsystem.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.util.viewBinding
import wifiactionsheet.WifiNetworkCardInfoActionSheetFactory
import video.torridex.wifi.SelectWifiNetworkActionSheetParams
import app.wifi.sections.WifiSectionAdapter
import app.wifi.provision.RecyclerViewStateHolder
import app.wifi.provision.WifiNetworkSectionItem

public class SelectWifiNetworkFragment : BaseInstallationFragmentV2MVP<SelectWifiNetworkPresenter>(), SelectWifiNetworkView {
    /**
     * Set in onPause and from the saved bundle; showScanning applies it once and then sets it back
     * to null, so a later scan does not jump the list again.
     */
    private var scrollPosition: RecyclerViewPosition? = null

    private val binding: SelectWifiNetworkLayoutBinding by viewBinding(SelectWifiNetworkLayoutBinding::bind)


    /**
     * Null when no layout manager is set or it is not a LinearLayoutManager; after
     * setupRecyclerView it is the LinearLayoutManager installed there.
     */
    private val linearLayoutManager: LinearLayoutManager?
        get() {
            val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.getLayoutManager()
            var linearLayoutManager: LinearLayoutManager?  =  if (layoutManager is LinearLayoutManager) layoutManager else null
            return linearLayoutManager
        }


    /**
     * Index of the first visible row plus that row's top in pixels, e.g. row 3 scrolled 40 px
     * above the top gives RecyclerViewPosition(3, -40). With no row laid out the index is
     * RecyclerView.NO_POSITION, findViewByPosition returns null and the offset falls back to 0.
     */
    private val currentScrollPosition: RecyclerViewPosition?
        get() {
            val layoutManager: LinearLayoutManager? = linearLayoutManager
            if (layoutManager != null) {
                val firstVisiblePosition: Int = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleView: View? = layoutManager.findViewByPosition(firstVisiblePosition)
                val offset: Int =  if (firstVisibleView != null) firstVisibleView.getTop() else 0
                return RecyclerViewPosition(firstVisiblePosition, offset)
            }

            return null
        }


    private val adapter: WifiSectionAdapter by lazy { WifiSectionAdapter() }

    private val helper: RecyclerViewStateHolder by lazy { RecyclerViewStateHolder() }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the position captured in onPause so it survives recreation of the fragment; the
        // value may be null.
        outState.putParcelable("RECYCLER_VIEW_POSITION", this.scrollPosition)
    }

    public override fun onFragmentCreated(savedInstanceState: Bundle?) {
        super.onFragmentCreated(savedInstanceState)
        // Reads back what onSaveInstanceState stored; on a first creation there is no bundle and
        // scrollPosition stays null.
        this.scrollPosition = BundleUtils.consumeParcelable<RecyclerViewPosition>(savedInstanceState, "RECYCLER_VIEW_POSITION")
    }

    /**
     * Runs for each new view: the adapter and helper are lazy fields held by the fragment, so they
     * are attached to every new RecyclerView here, and restoreLayoutState applies what
     * saveLayoutState stored in onDestroyView.
     */
    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        helper.addPaddingDecoration(recyclerView)
        helper.restoreLayoutState(recyclerView)
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // A retry of a saved network arrives through the shared session bundle; when an item is
        // present the list is skipped and the password entry screen opens for that network.
        val result = BundleUtils.consumeParcelable<WifiNetworkListItem>(sessionBundle, "RETRY_SAVED_NETWORK_CONNECTION")
        result?.let {
            //if there is a result navigate forward to enter wifi password fragment
            openFragment(EnterWifiPasswordFragment.newInstance(result, currentlySelectedDevice), true)
        }
    }

    public override fun isHomeEnabled(): Boolean {
        // Up navigation is offered only while the presenter reports the selected network as valid.
        return true && canScan()
    }


    public override fun isPanelVisible(): Boolean {
        // The panel follows the same presenter check as the home button.
        return true && canScan()
    }


    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The manual setup button is added for each new view; the other sections appear only as
        // the presenter calls the show methods.
        showManualSetupButton()
    }

    private fun showManualSetupButton() {
        // Kept under its own key, so none of the section-clearing calls below remove it.
        adapter.setSectionItems("SECTION_MANUAL_SCREEN_BUTTON", listOf(WifiNetworkSectionItem.Button(
              StringResources.wifi_provisioning_manual_button_setup) {
                  // navigate to manual wifi setup
                  openFragment(ManualWifiSetupFragment.newInstance(currentlySelectedDevice), true)

              }))
    }

    private fun canScan(): Boolean {
        return currentPresenter.validateSelectedNetwork()
    }

    public override fun createPresenter(): SelectWifiNetworkPresenterImpl {
        return SelectWifiNetworkPresenterImpl(alarmApplication, currentlySelectedDevice)
    }

    public override fun onDestroyView() {
        // Saved before super so the binding's RecyclerView is still reachable; setupRecyclerView
        // restores it on the next view.
        helper.saveLayoutState(binding.recyclerView)
        super.onDestroyView()
    }

    public override fun onPause() {
        super.onPause()
        // remember the list position so it can be restored later
        scrollPosition = currentScrollPosition
    }

    public override fun showSelectedNetwork(wifiNetworkItem: WifiNetworkListItem) {
        openFragment(EnterWifiPasswordFragment.newInstance(wifiNetworkItem, currentlySelectedDevice), true)
    }

    public override fun getLayoutResource(): Int {
        return LayoutIds.select_wifi_network_layout
    }

    protected override fun getBackgroundColor(): Int {
        return ContextCompat.getColor(requireContext(), ColorIds.background_base)
    }

    public override fun showScanning() {
        // The remembered position is applied once and cleared, so only the first call after
        // returning or recreation restores the scroll; if the layout manager is missing the
        // position is still dropped.
        scrollPosition?.let {
            linearLayoutManager?.scrollToPositionWithOffset(it.scrolledPosition, it.scrollOffset)
            scrollPosition = null
        }
    }

    public override fun hideScanning() {
        // Only stops the swipe spinner; the list sections are left as they are.
        getRefreshLayout().isRefreshing = false
    }

    public override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeToRefreshLayout as SwipeRefreshLayout
    }

    public override fun isSwipeRefreshEnabled(): Boolean {
        return true
    }

    /**
     * Replaces the information section with a header and a no-networks message and removes the
     * three network sections, so besides the message only the manual setup button remains.
     */
    public override fun showEmptyState() {
        val sectionItems = mutableListOf<WifiNetworkSectionItem>()
        sectionItems.add(WifiNetworkSectionItem.Header(StringResources.wifi_provisioning_available_wifi_networks, WifiNetworkSectionItem.Header.Action(actionIconResId = DrawableIds.icn_info_outline) {
            currentPresenter.showListHeader()
        }))
        sectionItems.add(WifiNetworkSectionItem.Information(showLoading = false, informationTextId = StringResources.wifi_provisioning_no_networks_found_description))
        adapter.setSectionItems("SECTION_INFORMATION", sectionItems.toList())
        adapter.removeSection("SECTION_STORED_WIFI_NETWORKS")
        adapter.removeSection("SECTION_SCAN_WIFI_NETWORKS")
        adapter.removeSection("SECTION_INCOMPATIBLE_WIFI_NETWORKS")
    }

    /**
     * Puts the information section into its loading form (showLoading = true, no header action)
     * and clears the three network sections.
     */
    public override fun dismiss() {
        val sectionItems = mutableListOf<WifiNetworkSectionItem>()
        sectionItems.add(WifiNetworkSectionItem.Header(StringResources.wifi_provisioning_scanning_for_networks))
        sectionItems.add(WifiNetworkSectionItem.Information(showLoading = true, informationTextId = StringResources.wifi_provisioning_scanning_for_networks_description))
        adapter.setSectionItems("SECTION_INFORMATION", sectionItems.toList())
        adapter.removeSection("SECTION_STORED_WIFI_NETWORKS")
        adapter.removeSection("SECTION_SCAN_WIFI_NETWORKS")
        adapter.removeSection("SECTION_INCOMPATIBLE_WIFI_NETWORKS")
    }

    public override fun dismissActionSheet() {
        // Removes only the information section; network sections and the manual button stay.
        adapter.removeSection("SECTION_INFORMATION")
    }

    /**
     * The section is rebuilt on each call: for two networks it holds three items, the header then
     * one row per network, and an empty list leaves just the header. Each row's click hands its
     * own network to the presenter.
     */
    public override fun showScannedNetworks(scannedWifiNetworks: List<WifiNetworkListItem>, headerTitle: Int) {
        val sectionItems = mutableListOf<WifiNetworkSectionItem>()
        sectionItems.add(WifiNetworkSectionItem.Header(headerTitle, WifiNetworkSectionItem.Header.Action(actionIconResId = DrawableIds.icn_info_outline) {
            currentPresenter.showListHeader()
        }))
        scannedWifiNetworks.forEach { scannedWifiNetwork ->
            sectionItems.add(WifiNetworkSectionItem.WifiNetworkItem(wifiNetworkListItem = scannedWifiNetwork) {
                currentPresenter.onNetworkSelected(scannedWifiNetwork)
            })
        }
        adapter.setSectionItems("SECTION_SCAN_WIFI_NETWORKS", sectionItems.toList())
    }

    /**
     * Same shape as the scanned section but under its own key and header action, so both lists can
     * be shown at once; an empty list still shows the stored-networks header.
     */
    public override fun showStoredNetworks(storedWifiCredential: List<WifiNetworkListItem>) {
        val sectionItems = mutableListOf<WifiNetworkSectionItem>()
        sectionItems.add(WifiNetworkSectionItem.Header(StringResources.wifi_provisioning_stored_wifi_networks_title, WifiNetworkSectionItem.Header.Action(actionIconResId = DrawableIds.icn_info_outline) {
            currentPresenter.showStoredNetworksHeader()
        }))
        storedWifiCredential.forEach { savedWifiCredentials ->
            sectionItems.add(WifiNetworkSectionItem.WifiNetworkItem(wifiNetworkListItem = savedWifiCredentials) {
                currentPresenter.onNetworkSelected(savedWifiCredentials)
            })
        }
        adapter.setSectionItems("SECTION_STORED_WIFI_NETWORKS", sectionItems.toList())
    }

    /**
     * Rows here carry only the network name and no click action, so these networks cannot be
     * selected; for n networks the section holds n + 2 items.
     */
    public override fun showIncompatibleNetworks(incompatibleWifiNetworks: List<WifiNetworkListItem>) {
        val sectionItems = mutableListOf<WifiNetworkSectionItem>()
        sectionItems.add(WifiNetworkSectionItem.Header(StringResources.wifi_provisioning_incompatible_wifi_networks_title))
        sectionItems.add(WifiNetworkSectionItem.InlineAlert(StringResources.wifi_provisioning_incompatible_networks_warning_message))
        incompatibleWifiNetworks.forEach{ incompatibleWifiNetwork ->
            sectionItems.add(WifiNetworkSectionItem.IncompatibleWifiNetworkItem(incompatibleWifiNetwork.wifiName))
        }
        adapter.setSectionItems("SECTION_INCOMPATIBLE_WIFI_NETWORKS", sectionItems.toList())
    }

    public override fun onWifiNetworkSelected(wifiNetworkItem: WifiNetworkListItem) {
        // Unlike showSelectedNetwork, this goes straight to the connect screen without password
        // entry.
        openFragment(DeviceNetworkConnectFragment.newInstance(wifiNetworkItem, currentlySelectedDevice, 1), true)
    }

    public override fun showActionSheet(actionSheetParams: SelectWifiNetworkActionSheetParams) {
        // A new factory and action sheet presenter are built on each call from the given params.
        val actionSheetFactory = WifiNetworkCardInfoActionSheetFactory(alarmApplication)
        showDialog(actionSheetFactory.create(WifiNetworkCardInfoActionSheetPresenter(alarmApplication, actionSheetParams = actionSheetParams)))
    }

    public override fun navigateToScreen(destinationScreen: String) {
        // FragmentManager rejects back-stack changes once state is saved, so the call is silently
        // skipped then.
        if (parentFragmentManager.isStateSaved) return

        else {
            // Flag 0 pops down to the entry named destinationScreen and keeps that entry; if no
            // entry has that name nothing is popped.
            parentFragmentManager.popBackStack(destinationScreen, 0)
            return
        }
    }

    public override fun navigateToScreen(destinationScreen: String, extraInformation: Bundle?) {
        if (extraInformation != null) {
            // The extra state is applied to this fragment before the pop is requested.
            restoreState(extraInformation)
        }
        navigateToScreen(destinationScreen)
    }

    /**
     * Writes into the scan section key, so it replaces any listed scanned networks with a header
     * and the no-networks message; the information section is untouched.
     */
    public override fun showRefreshPrompt() {
        val sectionItems = mutableListOf<WifiNetworkSectionItem>()
        sectionItems.add(WifiNetworkSectionItem.Header(StringResources.wifi_provisioning_scan_wifi_networks_title, WifiNetworkSectionItem.Header.Action(actionIconResId = DrawableIds.icn_info_outline) {
            currentPresenter.showListHeader()
        }))
        sectionItems.add(WifiNetworkSectionItem.Information(showLoading = false, informationTextId = StringResources.wifi_provisioning_no_networks_found_description))
        adapter.setSectionItems("SECTION_SCAN_WIFI_NETWORKS", sectionItems.toList())
    }

    public companion object Factory {
        /**
         * The device is passed as a fragment argument under CURRENT_INSTALLING_DEVICE.
         * removePresenter runs after the arguments are set.
         */
        public fun newInstance(currentlySelectedDevice: CurrentlySelectedDevice): SelectWifiNetworkFragment {
            // The device goes into arguments rather than a constructor, so the framework can
            // recreate the fragment with the same device.
            val fragment = `SelectWifiNetworkFragment`()
            val bundle: Bundle = Bundle()
            bundle.putParcelable("CURRENT_INSTALLING_DEVICE", currentlySelectedDevice)
            fragment.arguments = bundle
            fragment.removePresenter()
            return fragment
        }

    }
}
