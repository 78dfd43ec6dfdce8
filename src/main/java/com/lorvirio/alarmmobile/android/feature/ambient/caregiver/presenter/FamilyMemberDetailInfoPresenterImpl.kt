/*
 * Shows one family member's detail screen: a cached events summary for gartaNiaId is drawn at
 * once, then fresh summary and fence requests go out through the client. Their results come back
 * through onRequestSuccess, which passes the member to applyGartaNia and the fence list to
 * applyFences. Both write into one shared FamilyMemberDetailInfoState through launchStateUpdate,
 * and each copies only the fields it owns, so markers and fences survive each other's updates.
 * buildState works out the location texts and whether the map and timeline are shown, from
 * permissions and location age.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.caregiver.FencesEventsClient
import app.caregiver.FencesEventsContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.FamilyMemberDetailInfoView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.google.android.gms.maps.model.LatLng
import app.geofence.GeoFenceItem
import app.ambient.map.PresenterModule
import app.models.LocationEvent
import app.model6.FamilyMemberDetailInfoState
import app.model6.MapGeoFenceModel
import app.model6.MapLocationMarkerModel
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.torvavio.RequestClient
import state.StateHolder
import state.StateProvider
import app.util4.DateUtils2
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class FamilyMemberDetailInfoPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: PresenterModule = PresenterModule(),
    private val gartaNiaId: Int,
    private val stateDelegate: StateHolder<FamilyMemberDetailInfoState> = StateHolder(FamilyMemberDetailInfoState())
) : AlarmPresenterImpl<FamilyMemberDetailInfoView, FencesEventsContract>(application, msaManager, requestProcessor),
    FamilyMemberDetailInfoPresenter,
    StateProvider<FamilyMemberDetailInfoState> by stateDelegate {

    private val subtitleFormatter = injectorUtils.provideSettings()
    private val gartaNiaMapper = injectorUtils.provideViewModel(mAlarmApplication)
    private val mapStyleProvider = injectorUtils.provideFeatureSource()
    private val fenceRepository = injectorUtils.provideDataSource(mAlarmApplication)
    /**
     * Read once when the presenter is built, so a change to the customer's flag is seen only by a
     * new presenter.
     */
    private val showGeofenceEvents =
        FeatureFlagChecks.isGeofenceEventsEnabled(mAlarmApplication.customerId)
    private val permissionChecker = injectorUtils.provideCache()

    /**
     * Null when nothing is cached or the response has no member. The ids are not compared here, so
     * onStart and onSaveClicked check gartaNiaId themselves.
     */
    private fun getGartaNiaItem(): AmbientGartaNiaItem? {
        val response = mAlarmApplication.getCachedResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
            ?: return null
        return response.gartaNia
    }

    private fun getGartaNiaLocation(gartaNiaItem: AmbientGartaNiaItem): LocationEvent {
        // Placeholder location when no location is known
        return with(gartaNiaMapper) { gartaNiaItem.latestLocation() }
            ?: LocationEvent(0.0, 0.0, 2.5, -1L)
    }

    /**
     * True means the location is recent: one updated two hours ago differs by about 7,200,000 ms,
     * which is under the limit, so the result is true. The placeholder's -1 timestamp makes the
     * difference larger than the current epoch millis, so a member with no location gives false.
     */
    private fun isLocationStale(gartaNiaItem: AmbientGartaNiaItem): Boolean {
        val lastUpdatedTime = getGartaNiaLocation(gartaNiaItem).locationTs
        val timeDifference = DateUtils2.now().time - lastUpdatedTime
        // True when the location was updated within the last six hours
        return timeDifference < 21600000L
    }

    /**
     * A client needs dataShareAccept and gpsAccept, and any other member also needs gpsPermission.
     * With no first device or no permissions object the result is false.
     */
    private fun hasLocationPermissions(gartaNiaItem: AmbientGartaNiaItem): Boolean {
        val permissions = gartaNiaItem.firstDevice?.myCirclePermissions
        return (gartaNiaItem.isClient && permissions != null
            && permissions.dataShareAccept && permissions.gpsAccept)
            || (!gartaNiaItem.isClient && permissions != null
            && permissions.dataShareAccept && permissions.gpsAccept
            && permissions.gpsPermission)
    }

    /**
     * Only a client is checked against this device's location access. Every other member counts as
     * allowed.
     */
    private fun isLocationAllowed(gartaNiaItem: AmbientGartaNiaItem): Boolean {
        return (gartaNiaItem.isClient && permissionChecker.hasLocationAccess(mAlarmApplication.context))
            || !gartaNiaItem.isClient
    }

    /**
     * Refreshes only the fields that buildState sets. Map, photo and issue fields keep their
     * current values.
     */
    private fun updateStateWithItem(
        item: AmbientGartaNiaItem,
        state: FamilyMemberDetailInfoState
    ): FamilyMemberDetailInfoState {
        return buildState(state, item)
    }

    /**
     * Nothing happens when there is no model. The two results arrive separately in
     * onRequestSuccess, in whatever order they complete.
     */
    private fun loadFamilyData() {
        getModel()?.run {
            requestEventsSummary(gartaNiaId, 7)
            requestFences(mAlarmApplication.customerId)
        }
    }

    /**
     * Replaces the whole marker list with this one member and leaves the fences as they are. A
     * member with no known location centres the map at 0,0.
     */
    private fun applyGartaNia(gartaNiaItem: AmbientGartaNiaItem) {
        with(gartaNiaItem) {
            val lastLocationEvent = getGartaNiaLocation(this)

            val mapItem = MapLocationMarkerModel(
                id = gartaNiaId,
                locationEvent = lastLocationEvent,
                profilePhotoUrl = profilePhotoUrl,
                nickName = nickName,
                nickNameInitialModel = mapStyleProvider.getAvatarInitials(nickName),
                ringColor = gartaNiaMapper.issueColor(issuesStatus),
                badgeColor = gartaNiaMapper.statusColor(
                    this.flagIndicator,
                    this.issuesStatus
                )
            )

            // buildState runs on the state handed to the block, so it starts from the latest
            // fences rather than an earlier copy.
            launchStateUpdate { currentState ->
                buildState(currentState, this).copy(
                    mapModel = currentState.mapModel.copy(
                        center = LatLng(lastLocationEvent.lat, lastLocationEvent.long),
                        markers = listOf(mapItem)
                    ),
                    profilePhotoUrl = this.profilePhotoUrl,
                    initials = mapStyleProvider.getAvatarInitials(nickName).initial,
                    issuesStatus = this.issuesStatus
                )
            }

            getView()?.showGartaNiaNickname(
                gartaNiaId,
                if (!isClient) nickName else ""
            )
        }
    }

    /**
     * Replaces only the map's fences. An entry fence with the flag off gives isHome true and
     * isCommercial false, and it is commercial only while showGeofenceEvents is on.
     */
    private fun applyFences(fences: List<GeoFenceItem>) {
        val geoFenceMarkers = fences.map { fence ->
            MapGeoFenceModel(
                id = fence.fenceId.toInt(),
                latLng = LatLng(fence.centerLatitude, fence.centerLongitude),
                radiusMeters = fence.insideRadiusMeters.toDouble(),
                name = fence.fenceName,
                isHome = fence.isEntryFence,
                isCommercial = fence.isEntryFence && showGeofenceEvents
            )
        }

        launchStateUpdate { currentState ->
            currentState.copy(
                mapModel = currentState.mapModel.copy(
                    fences = geoFenceMarkers
                )
            )
        }
    }

    /**
     * All three checks must pass: a non-client with every permission flag set and a one-hour-old
     * location shows the map, while the same member with a day-old location does not. With no
     * first device, the device properties passed on are an empty list.
     */
    private fun buildState(
        state: FamilyMemberDetailInfoState,
        gartaNiaItem: AmbientGartaNiaItem
    ): FamilyMemberDetailInfoState {
        val isLocationAllowed = isLocationAllowed(gartaNiaItem)
        val hasLocationPermissions = hasLocationPermissions(gartaNiaItem)
        val isLocationStale = isLocationStale(gartaNiaItem)
        val shouldShowTimelineStatusAndMap =
            isLocationAllowed && hasLocationPermissions && isLocationStale
        // locationDescription and locationHint get the negated flags, while
        // activityDescription gets them unnegated.
        return state.copy(
            recentActivityDescription = gartaNiaMapper.locationDescription(
                gartaNiaItem.isClient,
                !isLocationAllowed,
                !hasLocationPermissions,
                gartaNiaItem.recentActivityDescription
            ),
            recentActivityTime = gartaNiaMapper.activityDescription(
                gartaNiaItem.isClient,
                isLocationAllowed,
                hasLocationPermissions,
                gartaNiaItem.recentActivityTimestamp,
                gartaNiaItem.firstDevice?.properties ?: emptyList()
            ),
            shouldShowTimelineStatusAndMap = shouldShowTimelineStatusAndMap,
            locationSettingLink = gartaNiaMapper.locationHint(
                gartaNiaItem.isClient,
                !isLocationAllowed,
                !hasLocationPermissions
            )
        )
    }

    fun launchStateUpdate(block: (FamilyMemberDetailInfoState) -> FamilyMemberDetailInfoState) {
        stateDelegate.update(block)
    }

    /**
     * An inactive ambient service shows the delete error before connectivity is checked. The
     * remove prompt appears only when both checks pass.
     */
    override fun onDeleteClicked() {
        getView()?.run {
            if (!permissionChecker.isAmbientServiceActive(mAlarmApplication.context)) {
                showDeleteError()
            } else if (!permissionChecker.isConnected(mAlarmApplication.context)) {
                showRemoveFailure()
            } else {
                showRemovePrompt(gartaNiaId)
            }
        }
    }

    /**
     * A missing cached member, or one for another id, leaves the state unchanged.
     */
    override fun onSaveClicked() {
        getGartaNiaItem()?.takeIf { it.gartaNiaId == gartaNiaId }?.also { item ->
            launchStateUpdate { currentState ->
                updateStateWithItem(item, currentState)
            }
        }
    }

    override fun onCancel() {
        getView()?.openBatteryHistory()
    }

    override fun onRetry3() {
    }

    /**
     * Passing this presenter as the callback is what routes the client's responses to
     * onRequestSuccess.
     */
    override fun createComponent(): FencesEventsContract {
        return FencesEventsClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onShowDetails() {
        getGartaNiaItem()?.also { item ->
            getView()?.openFeelingHistory(item.gartaNiaId)
        }
    }

    override fun onClose() {
        getView()?.openLocationHistory()
    }

    override fun onConfirm() {
    }

    override fun onLocationTileHeaderClicked() {
        getView()?.openLocationHistory()
    }

    override fun onCheckPhoneSettingsClicked() {
        getView()?.openPhoneSettings()
    }

    /**
     * A cached member for another id, or none at all, shows loading instead of data. Cached fences
     * are applied and fresh requests are sent in every case, so the responses later overwrite the
     * cached content.
     */
    override fun onStart() {
        getGartaNiaItem()?.also { item ->
            if (gartaNiaId == item.gartaNiaId) {
                applyGartaNia(item)
            } else {
                getView()?.showLoading(true)
            }
        } ?: getView()?.showLoading(true)
        applyFences(fenceRepository.getGeoFences())
        loadFamilyData()
    }

    /**
     * Loading is hidden for any successful response, including null and types not handled below. A
     * summary with no member, or a fence response with no fences, returns early and leaves the
     * state unchanged.
     */
    override fun <T : ResponseBase> onRequestSuccess(response: T?, extraData: Bundle?) {
        getView()?.showLoading(false)
        when (response) {
            is GetAmbientGartaNiaEventsSummaryResponse -> {
                val item = response.gartaNia
                    ?: return
                applyGartaNia(item)
            }

            is GetAllFencesForCustomerResponse -> {
                val fences = response.fences ?: return
                applyFences(fences)
            }
        }
    }

    override fun onRefreshRequested() {
        getGartaNiaItem()?.also { item ->
            getView()?.openCircleSettings(item.gartaNiaId)
        }
    }

    /**
     * Unlike onStart, this skips the cache and shows loading until the responses arrive.
     */
    override fun onReady() {
        getView()?.showLoading(true)
        loadFamilyData()
    }

    override fun onReset() {
        getGartaNiaItem()?.also { item ->
            getView()?.openActivityHistory(item.gartaNiaId, item.nickName)
        }
    }
}
