/*
 * Builds the Wi-Fi card's contents from router responses in the application's response cache.
 * Network and profile presentables are kept together in one shared groupItems store, which is
 * pushed to the view. On create the presenter picks the controller router's deviceId for later
 * profile toggles, then replays the cached device-list and Wi-Fi-network responses, and live
 * results from onRequestSuccess go through the same handlers. A non-empty device list leads to a
 * profile request, while a missing or empty one clears the cached profiles and the profile list.
 * Network items are rebuilt or patched in place, while profiles are replaced wholesale.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.CardWifiView
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterDeviceProfilesListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.GetIQRouterWifiNetworksListResponse
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.WifiDeviceProfileItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.ambient.data.SystemGroupStore
import app.ui.card.PresentableParams
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import app.cache2.ActionStyle
import app.cache2.BoundedCache
import app.util2.ResourceCollections
import dashboard5.DashboardTimer
import app.profiles.ProfileActions
import app.profiles.ProfileController
import com.lorvirio.alarmmobile.android.feature.wifi.permission.WifiReadPermissionsChecker as CallEvent
import items.NetworkItem
import app.wifi3.WifiDeviceProfileMapper
import wifi.WifiNetworkRole
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.WifiPresentables as GroupItems
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.NetworkPresentable
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.ProfilePresentable as WifiProfile

@StabilityInferred(parameters = 0)
class CardWifiPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<CardWifiView, ProfileActions>(application, msaManager, requestProcessor),
    CardWifiPresenter {

    /**
     * Device id of the first controller router found in onCreate; it stays 0 when the cached
     * device list is missing or has no controller, and that 0 is then passed to profile toggles.
     */
    private var routerId = 0
    /**
     * Shared store for both network and profile presentables; the update methods mutate it and
     * pushGroupsToView hands it whole to the view.
     */
    private val groupItems = GroupItems()

    override fun onCreate() {
        super.onCreate()

        // Reads only the cached device list and starts no request here; with no cache or no
        // controller item, routerId is left alone and nothing is refreshed.
        mAlarmApplication
            .getResponse(GetIQRouterDeviceListResponse::class.java)
            ?.iqRouterItems
            ?.firstOrNull { it.isController }
            ?.let {
                routerId = it.deviceId
                refreshWifiNetworks()
            }
    }

    override fun createComponent(): ProfileActions = ProfileController(mAlarmApplication, mRequestProcessor, this)

    override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle?) {
        when (response) {
            is GetIQRouterDeviceListResponse -> {
                // Only a null or empty router list acts here, clearing the profile list through a
                // freshly built response; a non-empty list leaves profiles to the later profile
                // response.
                response.iqRouterItems?.takeIf { it.isNotEmpty() }
                    ?: handleDeviceProfiles(GetIQRouterDeviceProfilesListResponse())
            }
            is GetIQRouterDeviceProfilesListResponse -> {
                handleDeviceProfiles(response)
            }
            is GetIQRouterWifiNetworksListResponse -> {
                handleWifiNetworks(response)
            }
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // Other response types show nothing here, and a missing cached profiles response leaves
        // the profile list as it is.
        if (response is GetIQRouterDeviceListResponse) {
            // Update the list UI with the cached device profiles
            mAlarmApplication
                .getResponse(GetIQRouterDeviceProfilesListResponse::class.java)
                ?.let { deviceProfilesResponse -> handleDeviceProfiles(deviceProfilesResponse) }
        }
    }

    override fun onWifiNetworksRequested() {
        // Networks are shown only when the Wi-Fi read permission check passes; otherwise the
        // request is dropped without feedback.
        if (validator.checkPermission(CallEvent())) {
            view?.showWifiNetworks(collectWifiNetworks())
        }
    }

    override fun onProfileToggled(profileId: String, isPaused: Boolean) {
        // Nothing is sent when model is null.
        model?.setProfileEnabled(routerId, profileId, isPaused)
    }

    /**
     * Re-reads cached responses only, though a non-empty cached device list leads handleDeviceList
     * to request profiles.
     */
    override fun refresh() {
        refreshWifiNetworks()
    }

    override fun onReady() {
        super.onReady()

        refreshWifiNetworks()
        DashboardTimer.recordTimestamp()
    }

    /**
     * Handles the device list before the networks; returns the cached networks response, or null
     * when none is cached, and the callers here ignore it.
     */
    private fun refreshWifiNetworks(): GetIQRouterWifiNetworksListResponse? {
        val cache = mAlarmApplication

        cache.getResponse(GetIQRouterDeviceListResponse::class.java)?.let {
            handleDeviceList(it)
        }

        return cache.getResponse(GetIQRouterWifiNetworksListResponse::class.java)?.also {
            handleWifiNetworks(it)
        }
    }

    // region - Wifi Network data

    /**
     * Assemble the primary network and guest network items.
     */
    private fun collectWifiNetworks(): ArrayList<IQRouterWifiNetworkItem> =
        ArrayList<IQRouterWifiNetworkItem>().apply {
            // Comparing with false and true skips items whose flags are null. Primary is added
            // before guest, so the list holds at most these two in that order; for example, a
            // cache with an enabled primary, a disabled guest and a managed network yields just
            // the primary.
            mAlarmApplication
                .getResponse(GetIQRouterWifiNetworksListResponse::class.java)
                ?.wifiNetworkItems
                ?.filter { it.isManaged == false && it.isEnabled == true }
                ?.let { networks ->
                    networks.find { it.networkGroup == WifiNetworkRole.PRIMARY.value }
                        ?.also(::add)
                    networks.find { it.networkGroup == WifiNetworkRole.GUEST.value }
                        ?.also(::add)
                }
        }

    // region - Response Handlers

    private fun handleDeviceList(response: GetIQRouterDeviceListResponse) {
        // also returns the list itself, so the run branch fires only for a null or empty list,
        // even when model is null; removing the cached profiles response keeps
        // showWebServiceResult from redrawing old profiles.
        response.iqRouterItems?.takeIf { it.isNotEmpty() }
            ?.also { model?.requestProfiles() }
            ?: run {
                mAlarmApplication.removeResponse(GetIQRouterDeviceProfilesListResponse::class.java)
                handleDeviceProfiles(GetIQRouterDeviceProfilesListResponse())
            }
    }

    /**
     * A null item list leaves the network groups untouched, while an empty list still runs the
     * update and leaves only the placeholder.
     */
    private fun handleWifiNetworks(response: GetIQRouterWifiNetworksListResponse) =
        response.wifiNetworkItems?.let {
            updateNetworkGroups(it)
        }

    private fun handleDeviceProfiles(response: GetIQRouterDeviceProfilesListResponse) {
        updateDeviceProfileGroups(response.getWifiDeviceProfiles())
    }

    // region - Presenter data

    private fun createNetworkGroupItem(
        resources: BoundedCache<ActionStyle>,
        networkGroup: Int,
        isEnabled: Boolean,
        numConnected: Int
    ): NetworkPresentable =
        NetworkPresentable(
            mAlarmApplication.context,
            NetworkItem(networkGroup, !isEnabled, numConnected),
            PresentableParams(validate(CallEvent()), resources)
        )

    private fun updateNetworkGroups(networkItems: List<IQRouterWifiNetworkItem>) {
        val cardView = view ?: return
        // The !! throws if sensorResources returns null for the view context.
        val resources = ResourceCollections.sensorResources(cardView.viewContext)!!

        // Unmanaged = guest or primary networks
        val nonCustomNetworks = networkItems.filter { it.isManaged == false }

        // If our list of network groups (minus the leading placeholder item) doesn't match
        // the number of networks, reset the list.
        if (groupItems.networks.size - 1 != nonCustomNetworks.size) {
            // For example, placeholder, primary and guest give 3 - 1 = 2, matching two unmanaged
            // networks, so the items are kept and patched; an empty store gives -1 and always
            // resets. After this block the networks list is never empty.
            groupItems.networks.clear()
            // After a reset the UNKNOWN placeholder sits at index 0, ahead of primary and guest.
            groupItems.networks.add(
                createNetworkGroupItem(
                    resources,
                    WifiNetworkRole.UNKNOWN.value,
                    isEnabled = false,
                    numConnected = 0
                )
            )
        }

        // Update Primary network item.
        nonCustomNetworks.find { it.networkGroup == WifiNetworkRole.PRIMARY.value }
            ?.also { network ->
                upsertNetworkGroup(
                    resources,
                    WifiNetworkRole.PRIMARY.value,
                    network.isEnabled ?: false,
                    network.wifiClients?.size ?: 0
                )
            }

        // Update Guest network item.
        nonCustomNetworks.find { it.networkGroup == WifiNetworkRole.GUEST.value }
            ?.also { network ->
                upsertNetworkGroup(
                    resources,
                    WifiNetworkRole.GUEST.value,
                    network.isEnabled ?: false,
                    network.wifiClients?.size ?: 0
                )
            }

        // Profiles already stored in groupItems are shown again along with the networks.
        pushGroupsToView()
    }

    private fun updateDeviceProfileGroups(deviceProfiles: List<WifiDeviceProfileItem>) {
        // Without a view or its context nothing changes, including the stored profiles.
        view?.also { cardView ->
            cardView.viewContext?.also { context ->
                val resources = ResourceCollections.cameraResources(context)!!

                // Clearing first makes each call a full replacement, so an empty input empties the
                // profile list.
                groupItems.profiles.clear()

                // Managed profiles and profiles with null or no devices are left out, and each
                // remaining profile is mapped with the camera resources.
                groupItems.profiles.addAll(
                    deviceProfiles.filter { profile ->
                        !profile.isManagedProfile && !profile.devices.isNullOrEmpty()
                    }.map { device ->
                        WifiProfile(
                            mAlarmApplication.context,
                            WifiDeviceProfileMapper(resources)(device),
                            PresentableParams(validate(CallEvent()), resources)
                        )
                    }
                )

                // Shows nothing until the networks list holds an item, so profiles arriving before
                // any network update are only stored.
                pushGroupsToView()
            }
        }
    }

    private fun upsertNetworkGroup(
        resources: BoundedCache<ActionStyle>,
        networkGroup: Int,
        isEnabled: Boolean,
        numConnected: Int
    ) {
        // An existing item gets only its connected count updated, so its enabled state is not
        // changed in this step.
        val updateItem: NetworkPresentable? = groupItems.networks.find {
            it.networkGroup == networkGroup
        }

        if (updateItem != null) {
            // Just update the numConnected value on the existing network item.
            updateItem.updateNumConnected(numConnected)
        } else {
            groupItems.networks.add(
                createNetworkGroupItem(resources, networkGroup, isEnabled, numConnected)
            )
        }

        // If any item has group value 2 and an isEnabled equal to the incoming flag, the item for
        // networkGroup is rebuilt from the incoming values; indexOfFirst cannot return -1 because
        // the step above guarantees such an item.
        val replaceItem: NetworkPresentable? = groupItems.networks.find {
            it.networkGroup == 2 && it.isEnabled == isEnabled
        }

        if (replaceItem != null) {
            groupItems.networks[groupItems.networks.indexOfFirst { it.networkGroup == networkGroup }] = createNetworkGroupItem(
                resources, networkGroup, isEnabled, numConnected
            )
        }
    }

    private fun pushGroupsToView() = view?.let {
        // The check skips showing anything until updateNetworkGroups has run with a view.
        if (groupItems.networks.isNotEmpty()) {
            it.showPresentables(groupItems)
        }
    }
}
