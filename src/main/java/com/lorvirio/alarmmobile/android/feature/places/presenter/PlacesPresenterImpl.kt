/*
 * Drives the places screen, where geofences are listed, drawn on a map and used for mock-location
 * checks. Responses arrive through showResultWithState, which hands each response type to a
 * handler that updates presenter state and the view. Geofence and mock-location callbacks go to a
 * MockLocationPresenterHelper, which onCreate creates only when fences are enabled. The response
 * handlers and the view callbacks share the fence state: geoFences, the selected fence and filter,
 * fenceSelected and locationUnavailable. onFenceMatched starts a ten-second countdown that stops
 * mocking unless a later callback cancels it first.
 */
package com.lorvirio.alarmmobile.android.feature.places.presenter

import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesForCustomerResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse
import com.lorvirio.alarmmobile.android.feature.places.ui.PlacesView
import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse
import com.lorvirio.alarmmobile.nordevio.GeofenceManagerApi
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import com.google.android.gms.maps.model.LatLng

import app.torvavio.RequestClient
import app.work.GeoServiceHolder
import placesdata.PlacesNavigator
import placesdata.PlacesRequestFactory
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import app.prefs3.SharedPreferencesStore
import app.geofence.GeoFenceItem
import app.mocklocation.MockLocationPresenterHelper
import app.mocklocation.applyColorFilter
import app.mocklocation.getFenceById
import app.mocklocation.hasFence
import app.ambient.presenter.LocationPermissionFlow
import app.capability.DeviceCapabilities
import features.L10Manager
import app.util4.DeviceInfo
import app.webservice.coroutine.ResponseBase
import app.permissions.talsaren.TalsaRenOrEssencePermission
import permissions6.PermissionCheck
import geofence2.SimpleCallback
import app.geo.NordeVioFeature
import com.google.android.gms.maps.model.Marker as MapMarker

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Presenter for PlacesView; the permission checker defaults to TalsaRenOrEssencePermission when
 * the caller does not supply one.
 */
class PlacesPresenterImpl(
    application: AlarmAppContract ,
    msaManager: SystemGroupStore ,
    requestProcessor: RequestClient ,
    talsaRenMonitorPermissionsChecker: PermissionCheck = TalsaRenOrEssencePermission()
) :
        AlarmPresenterImpl<PlacesView, PlacesNavigator>(application, msaManager, requestProcessor),
        PlacesPresenter,
        SimpleCallback,
        GeofenceManagerApi.GeofenceCallback {

    /**
     * Stays null unless fences were enabled in onCreate; every use is null-safe, so without it the
     * mock callbacks do nothing and the query methods return their defaults.
     */
    private var mockHelper : MockLocationPresenterHelper?=null
    private var fencesEnabled = false
    /**
     * Holds -1 until a StartTrackingPhoneResponse is handled while a view is attached.
     */
    private var trackingPhoneDuration : Long = -1

    private var homeLatitude = 0.0
    private var homeLongitude = 0.0
    private var address = ""

    /**
     * Set from the entry fence in prepareFenceList and read by refreshFences2; stays 0.0 if no
     * entry fence has been seen.
     */
    private var centerLatitude = 0.0
    private var centerLongitude = 0.0
    private var selectedFence : GeoFenceItem?=null
    private var selectedFilter : ColorFilter?=null

    private var mockPreferences : SharedPreferencesStore?=null

    /**
     * Computed in handleLocationSettings and forced to true in handleFences when the view reports
     * no search text; read by the disabled-state dialogs and fence visibility.
     */
    private var locationUnavailable = false
    /**
     * Set by showFence and cleared by onSearchClicked, onFenceSelected, isLoading or the removal
     * of the selected fence; it suppresses the location-disabled dialog and changes onBackPressed.
     */
    private var fenceSelected = false

    private val permissionFlow = LocationPermissionFlow(this)
    private val permissionsChecker = talsaRenMonitorPermissionsChecker
    private var countdownJob : Job?=null

    /**
     * Filled by handleParticipants; fences whose id appears here are flagged when passed to
     * showGeoFence.
     */
    private var ambientFenceIds : List<Long> = ArrayList()
    private var geoFences : ArrayList<GeoFenceItem> = arrayListOf()
    /**
     * Computed once at construction from the superclass's manager and customer id, so a later
     * change of customer is not reflected.
     */
    private val isAlarmCustomer = MultiSystemAccessManager(mMsaManager).isCommercialUnit(mAlarmApplication.customerId)

    override fun onCreate() {
        super.onCreate()
        // Must come before the hasFences check below, because hasFences only returns this flag.
        setFencesEnabled(L10Manager.isL10Enabled())

        if(hasFences()) {
            mockPreferences = SharedPreferencesStore(
                mAlarmApplication.context.getSharedPreferences(MOCK_PREFERENCES_KEY, Context.MODE_PRIVATE)
            )
            mockHelper = MockLocationPresenterHelper(this)
            model?.setSubscriber(this)
        }

        // Tracking starts only when the injected permission check passes.
        if (hasPermission(permissionsChecker)) {
            model?.startTracking(mAlarmApplication.customerId)
        }
    }

    override fun attachView(view : PlacesView? , viewProperties : DeviceCapabilities?) {
        super.attachView(view, viewProperties)
    }

    override fun onViewResumed() {
        permissionFlow.onResume()
    }

    override fun onViewPaused() {
        view?.let { permissionFlow.showLocationDisabled(it) }
    }

    override fun onPermissionResult(
        locationGranted : Boolean ,
        preciseLocationGranted : Boolean ,
        activityGranted : Boolean ,
        canPromptAgain : Boolean
    ) {
        view?.let {
            permissionFlow.onPermissionResult(
                it ,
                locationGranted ,
                preciseLocationGranted ,
                activityGranted ,
                canPromptAgain
            )
        }
    }

    private fun handleNotificationTypes(notificationTypes : List<NordeVioFeature>) {
        view?.setLoading(false)
        view?.showTurnOnDialog(notificationTypes)
    }

    /**
     * trackingPhoneDuration is stored inside view?.apply, so it is only updated when a view is
     * attached. The home coordinates and address come from the latest location settings and are
     * 0.0 and empty before any have arrived.
     */
    private fun handleTrackingPhone(response: StartTrackingPhoneResponse) {
        view?.apply {
            showEmptyState()
            showPasswordPrompt(response.phoneNumber)
            hideProgress()
            trackingPhoneDuration = response.trackingDuration
            showPlaceDetails(isAlarmCustomer, trackingPhoneDuration ,
                homeLatitude, homeLongitude, address)
        }
    }

    private fun handleLocationSettings(response : GetGeoLocationSettingsResponse) {
        homeLatitude = response.latitude
        homeLongitude = response.longitude
        address = response.address ?: ""

        val trackingEnabled = response.isTracking

        // Any single failing condition marks location unavailable, e.g. tracking on, notifications
        // on and location granted, but activity not granted, gives true.
        locationUnavailable = !trackingEnabled || !response.isNotificationsEnabled ||
            !permissionFlow.isLocationGranted || !permissionFlow.isActivityGranted

        view?.apply {
            // While a fence is selected the dialog flag is false, whatever the location state.
            showLocationServicesDisabledDialog(!fenceSelected && locationUnavailable , hasFences())
        }
    }

    /**
     * The previous list is kept so highlightFences can compare it with the new one. The when
     * branches are checked in order, so while mocking is active with fences enabled the first
     * branch wins even for an empty response.
     */
    private fun handleFences(response: ArrayList<GeoFenceItem>) {
        val list = geoFences
        geoFences = response

        when {
            hasFences() && isLocationMocked() ->{
                view?.showFences(isAlarmCustomer , geoFences , hasFences() && !locationUnavailable)
                view?.onExitTransition(isGpsEnabled())
            }
            geoFences.isEmpty() -> {
                if(hasFences() && !isLocationMocked()) {
                    view?.onLocationStopped()
                } else {
                    view?.showPlacesList()
                }
            }
            else -> {
                prepareFenceList()
                if (fenceSelected) {
                    highlightFences(list, response)
                }
            }
        }

        // Runs after the branch above in every case: with no view or no search text, location is
        // marked unavailable; otherwise another fence request is sent for the customer.
        if(view?.getSearchText() == null) {
            locationUnavailable = true
            view?.showLocationServicesDisabledDialog(!fenceSelected && locationUnavailable , hasFences())
        }
        else {
            model?.requestFences(mAlarmApplication.customerId)
        }
    }

    /**
     * Reorders geoFences in place, which is the response list itself. For example, [A, B(entry),
     * C] becomes [B, A, C] and the map center becomes B's center. Only the first entry fence is
     * moved.
     */
    private fun prepareFenceList() {
        view?.onFenceListRefreshed()
        val entryFence = geoFences.firstOrNull { it.isEntryFence }

        // the entry fence is listed first and centers the map
        entryFence?.let {
            geoFences.remove(it)
            geoFences.add(0 , it)

            centerLatitude = it.centerLatitude
            centerLongitude = it.centerLongitude
        }

        val hasFences = hasFences() && !locationUnavailable
        view?.showFences(isAlarmCustomer ,geoFences , hasFences)
    }

    /**
     * Passes the selected fence and filter pair to applyColorFilter, whose lambda hands each fence
     * and color to highlightFence.
     */
    private fun highlightFences(oldList : ArrayList<GeoFenceItem> , newList : ArrayList<GeoFenceItem>) {
        (selectedFence to selectedFilter).applyColorFilter { geoFence, geoFenceColor ->
            highlightFence(oldList, this, newList, geoFence, geoFenceColor)
        }
    }

    /**
     * The caller passes this as presenter, so presenter.geoFences is already the new list. The ==
     * check is ArrayList equality, element by element, so the first branch covers a refresh with
     * unchanged contents.
     */
    private fun highlightFence(oldList: ArrayList<GeoFenceItem> , presenter: PlacesPresenterImpl,
                               newList: ArrayList<GeoFenceItem> , geoFenceWithUpdate: GeoFenceItem,
                               fenceColor: ColorFilter) {
        val selectedId = geoFenceWithUpdate.fenceId

        when {
            oldList == presenter.geoFences -> {
                presenter.view?.showPlaceOnMap(isAlarmCustomer , geoFenceWithUpdate, fenceColor , false)
            }

            //if the fences were updated and the selected fence is still present but changed
            presenter.geoFences.hasFence(selectedId) && oldList.hasFence(selectedId) &&
                presenter.geoFences.getFenceById(selectedId) != oldList.getFenceById(selectedId) -> {
                // The selection is replaced with the new version, so later redraws and
                // onBackPressed use the updated center and radii.
                presenter.selectedFence = newList.getFenceById(selectedId)
                presenter.view?.showPlaceOnMap(isAlarmCustomer ,
                    newList.getFenceById(selectedId), fenceColor , false)
            }

            //the fences were updated, but the selected fence was removed
            !presenter.geoFences.hasFence(selectedId) && oldList.hasFence(selectedId) -> {
                // The selection is cleared without redrawing, so the view keeps whatever it last
                // showed.
                presenter.selectedFilter = null
                presenter.selectedFence = null
                presenter.fenceSelected = false
            }

            else -> {
                presenter.view?.showPlaceOnMap(isAlarmCustomer , geoFenceWithUpdate, fenceColor , false)
            }
        }
    }

    override fun onPermissionDenied() {}

    override fun onRequestLocationPermission() {
        view?.let { permissionFlow.requestPermission(it) }
    }

    override fun onLocationPermissionGranted() {
        // The phone description is sent only after location permission is granted.
        model?.sendPhoneDescription(mAlarmApplication.customerId , BaseVersionUtils.getPhoneDescription())
    }

    override fun onSettingsPromptResult(shouldShowSettings : Boolean) {
        view?.let { permissionFlow.showPermissionState(it , shouldShowSettings) }
    }

    override fun onSettingsOpened() {
        view?.let { permissionFlow.showSettingsPrompt(it) }
    }

    override fun onBackgroundLocationRequested() {
        view?.let { permissionFlow.showRationale(it) }
    }

    override fun onDismiss() {}

    override fun onRetry() {
        permissionFlow.onDialogDismissed()
    }

    override fun onPermissionsDenied() {
        permissionFlow.requestRationale()
    }

    override fun onRefresh() {
        permissionFlow.requestRationale()
    }

    override fun onSearchClicked() {
        // Clears the selection before showing the state, so the current locationUnavailable value
        // is shown without the selected-fence suppression.
        fenceSelected = false
        view?.showLocationServicesDisabledState(locationUnavailable , hasFences())
    }

    override fun onFabClicked() {
        view?.showAddFenceButton()
    }

    override fun hideFences() {
        view?.let { mockHelper?.cancelMocking(it) }
    }

    override fun dismiss() {
        view?.let { mockHelper?.resumeDirection(it) }
    }

    override fun getFenceId(): Long {
        // Returns -1L both when there is no helper and when the helper reports no selected fence.
        return mockHelper?.getSelectedFenceId() ?: -1L
    }

    override fun showFence(geoFence: GeoFenceItem, colorFilter: ColorFilter) {
        // The fence and filter are kept so that a later fence refresh can re-highlight or update
        // the selection.
        selectedFence = geoFence
        selectedFilter = colorFilter

        fenceSelected = true
        view?.showPlaceOnMap(isAlarmCustomer , geoFence, colorFilter)
    }

    override fun showFenceAlert() {
        view?.let { mockHelper?.restartMocking(it) }
    }

    override fun refreshFences() {
        mockHelper?.markActive()
    }

    override fun onUnlock() {
        // The pending countdown is cancelled first, so its timeout cannot stop mocking after this
        // location update.
        countdownJob?.run {
            if (isActive) {
                cancel()
            }
        }

        view?.let { mockHelper?.updateLocation(it) }
    }

    override fun showMockOff() {
        view?.onFenceListRefreshed()

        countdownJob?.run {
            if (isActive) {
                cancel()
            }
        }
        mockHelper?.reset()
    }

    override fun clearMap() {
        // Skipped when fences were disabled in onCreate. Defaults: all fences are shown, and
        // activity checks stay enabled unless the disable flag is stored as true.
        mockPreferences?.run {
            val showAll = getBoolean(MOCK_SHOW_ALL_FENCES_PREF_KEY, true)
            mockHelper?.setShowAllFences(showAll)

            GeoServiceHolder.getManager().setActivityChecksEnabled(!getBoolean(MOCK_DISABLE_ACTIVITY_CHECKS_KEY, false))
        }

        onMapReady()
    }

    override fun onMapReady() {

        when {
            // The local load is used only when fences are enabled, the router has a geofence
            // password and the helper is in exit mode. Its result goes straight to handleFences
            // inside the coroutine, and an empty list is used when there is no model or no fences.
            hasFences() && (mAlarmApplication.router.geofencePassword != null) && (mockHelper?.isExitMode() ?: false) -> {
                presenterScope.launch {
                    val fences = model?.loadFences()?.geoFences ?: arrayListOf()
                    handleFences(fences)
                }
            }

            else -> {
                model?.fetchFences(mAlarmApplication.customerId)
            }
        }
    }

    override fun enableMockButton() {
        val polling = GeoServiceHolder.getManager()
        // Clears the crossing callback so no further fence events reach this presenter, then
        // cancels the countdown before stopping mocking.
        polling.clearCallback()

        countdownJob?.run {
            if (isActive) {
                cancel()
            }
        }
        view?.let { mockHelper?.stopMocking(it, true) }
    }

    override fun onFenceCrossed(fenceId: Long , exit: Boolean, locationCrossedFenceRadius: Boolean, lastKnownMockedLocation: LatLng?) {
        val manager = GeoServiceHolder.getManager()
        // Registers this presenter as the manager's callback on every crossing, then looks up the
        // fence in the current list; an unknown id is ignored.
        manager.setCallback(this)
        val geoFence = geoFences.firstOrNull { it.fenceId == fenceId }

        geoFence?.let {
            view?.let { view ->
                mockHelper?.beginMockLocation(
                    view ,
                    geoFence ,
                    exit ,
                    locationCrossedFenceRadius ,
                    lastKnownMockedLocation ?: getLastKnownLocation()
                )
            }
        }
    }

    override fun onFenceChanged(fenceId: Long , exit: Boolean) {
        val manager = GeoServiceHolder.getManager()
        manager.setCallback(this)
        val geoFence = geoFences.firstOrNull { it.fenceId == fenceId }

        geoFence?.let {
            view?.let { view -> mockHelper?.startMocking(view , it, exit) }
        }
    }

    override fun onFenceCrossed(direction: Int) {
        // A crossing direction arriving before the timeout cancels the countdown, so mocking is
        // not stopped by it.
        countdownJob?.run {
            if (isActive) {
                cancel()
            }
        }
        view?.let { mockHelper?.rotateDirection(it, direction) }
    }

    override fun onGeofenceEvent(direction: Int) {
        countdownJob?.run {
            if (isActive) {
                cancel()
            }
        }
        view?.let { mockHelper?.onFenceDetected(it, direction) }
    }

    override fun isGpsEnabled(): Boolean {
        // Returns false whenever no helper exists; otherwise reports the helper's only-fence
        // display state.
        return mockHelper?.isShowingOnlyFence() ?: false
    }

    override fun isMockingEnabled(): Boolean = mockHelper?.hasCrossedRadius() ?: false

    override fun isExitTransition(): Boolean = mockHelper?.isExitMode() ?: false

    override fun isLocationMocked(): Boolean = mockHelper?.isActive() ?: false

    override fun hasFences(): Boolean {
        return fencesEnabled
    }

    override fun onFenceSelected(geoFence : GeoFenceItem) {
        view?.showGeoFence(geoFence , (geoFence.fenceId in ambientFenceIds))
        // The selection flag is cleared after the fence is shown.
        fenceSelected = false
    }

    override fun getLastKnownLocation(): LatLng {
            return mockHelper?.getMockLocation() ?: LatLng(0.0, 0.0)
        }

    override fun onFenceMatched() {
        // A new countdown starts only when none exists or the last one has ended. A match during a
        // running countdown does not restart it, so the ten seconds count from the first match.
        if (countdownJob == null || isCountdownFinished) {
            countdownJob =
                presenterScope.launch {

                    delay(10000L)

                    onCountdownTimeout()
                }
        }
    }

    // true once the previous countdown is no longer running
    private val isCountdownFinished : Boolean
        get() {
            val job = countdownJob
            // False when no job has been started; onFenceMatched checks the null case separately.
            return job != null && !job.isActive && (job.isCompleted || job.isCancelled)
        }

    /**
     * Called at the end of the ten-second delay; it clears the crossing callback and stops mocking
     * with false, where enableMockButton passes true.
     */
    private fun onCountdownTimeout() {
        GeoServiceHolder.getManager().clearCallback()
        view?.let { mockHelper?.stopMocking(it, false) }
    }

    override fun onAddFenceClicked() {
        view?.setLoading(true)
        model?.requestStatus(mAlarmApplication.customerId)
    }

    override fun hideProgress() {
        view?.let { mockHelper?.showAllFences(it) }
    }

    override fun showError() {
        view?.showLocationServicesDisabledState(locationUnavailable , hasFences())
        val hasFences = (hasFences() && !locationUnavailable)
        view?.showFences(isAlarmCustomer , geoFences , hasFences)
    }

    override fun isLoading() : Boolean {
        // Returns the selection flag and, when it is true, clears it through onSearchClicked, so a
        // second call in a row returns false.
        val isLoading = fenceSelected

        if (isLoading) {
            onSearchClicked()
        }
        return isLoading
    }

    override fun onBackPressed() {
        // A selected fence shows its inside radius, and exactly one fence shows its outside
        // radius. Zero or several fences send a list of centers with inside radii, which is empty
        // for zero. If fenceSelected is true but selectedFence is null, no radius is shown.
        if (fenceSelected) {
           selectedFence?.let { view?.showRadiusAround(LatLng( it.centerLatitude ,
                    it.centerLongitude) , it.insideRadiusMeters) }
        }
        else if(geoFences.size == 1) {
            view?.showRadiusAround(LatLng(geoFences[0].centerLatitude, geoFences[0].centerLongitude),
                geoFences[0].outsideRadiusMeters
            )
        }
        else {
            view?.apply {
                val locationList : ArrayList<Pair<LatLng , Double>> = arrayListOf()

                geoFences.forEach {
                    locationList.add(LatLng(it.centerLatitude , it.centerLongitude) to it.insideRadiusMeters.toDouble())
                }
                showDistances(locationList)
            }
        }

        // The mock location is pushed to the view only while the helper reports itself active.
        mockHelper?.takeIf { it.isActive() }?.let {
            view?.onMockLocationChanged(it.getMockLocation())
        }
    }

    /**
     * A marker whose tag is not a GeoFenceItem is ignored.
     */
    override fun onMarkerClicked(marker: MapMarker) {
        (marker.tag as? GeoFenceItem)?.let { geoFence ->
            view?.showGeoFence(geoFence , (geoFence.fenceId in ambientFenceIds))
        }
    }

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        // The superclass handles the response first; response types not listed below are ignored.
        super.showResultWithState(response, extraData)

        when(response) {
            is GetTalsaRenParticipantsResponse -> {
                handleParticipants(response)
            }

            is GetAllFencesForCustomerResponse -> {
                val list = response.fences
                handleFences(list)
            }

            is GetNordeVioFeaturesResponse -> {
                handleNotificationTypes(response.features)
            }

            is StartTrackingPhoneResponse -> {
                handleTrackingPhone(response)
            }

            is GetGeoLocationSettingsResponse -> {
                handleLocationSettings(response)
            }

            else ->{}
        }
    }

    /**
     * Flattens the primary fence ids of every device of every participant into one list and
     * replaces the previous ids; duplicates are kept. For example, a device with fences 1
     * (primary) and 2, and another with fence 3 (primary), give [1, 3].
     */
    private fun handleParticipants(response : GetTalsaRenParticipantsResponse) {
        val fenceIds : MutableList<Long> = arrayListOf()
        val items = response.ambientGartaNiaItems

        items.forEach { customer ->
            val customerFences : MutableList<Long> = ArrayList()

            customer.devices.forEach { ambientGartaNiaDevice ->
                // only the primary fences of each device are collected
                val primaryFenceIds = ambientGartaNiaDevice.fences
                    .filter { it.isPrimaryFence }
                    .map { it.fenceId }
                customerFences.addAll(primaryFenceIds)
            }
            fenceIds.addAll(customerFences)
        }
        ambientFenceIds = fenceIds
    }

    override fun refreshFences2() {
        // Uses the entry-fence center from prepareFenceList, or (0.0, 0.0) if none was found.
        view?.showHomeFence(centerLatitude , centerLongitude)
    }

    fun setFencesEnabled(enabled: Boolean) {
        fencesEnabled = enabled
    }

    companion object {
        /**
         * The name of the private preferences file read in onCreate, and below it the keys read in
         * clearMap.
         */
        private const val MOCK_PREFERENCES_KEY = "MOCK_PREFERENCES_KEY"
        private const val MOCK_SHOW_ALL_FENCES_PREF_KEY = "MOCK_SHOW_ALL_FENCES_PREF_KEY"
        private const val MOCK_DISABLE_ACTIVITY_CHECKS_KEY = "MOCK_DISABLE_ACTIVITY_CHECKS_KEY"
    }

    override fun createComponent() : PlacesRequestFactory {
        // The request factory gets this presenter and the application's router along with the
        // shared request processor.
        return PlacesRequestFactory(mAlarmApplication, mRequestProcessor, this, mAlarmApplication.router)
    }
}
