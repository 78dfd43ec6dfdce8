/*
 * Drives the dashboard card from the account status cached in the application and from device
 * capability checks. Web-service results, location fixes and country-code lookups all lead into
 * refreshCardState or updateCardState, which resolve cardState; updateLastUpdatedText and
 * pushCardModel then redraw the view through cardBinder. The accountStatus field keeps a snapshot
 * of the last status acted on: hasStatusChanged compares it with the cache and onReset clears it.
 * Location fixes feed a lazily created country-code lookup, whose callbacks store the code and
 * redraw, and onDestroy shuts that lookup down.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter

import app.welbenor.alarm.isAlarmCreated
import app.welbenor.alarm.isCheckInStatusChange
import app.welbenor.alarm.isTerminalForAccount
import pelrerel.state.PelreRelEvent
import android.location.Location
import android.os.Bundle
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.WelbenorAlarmEvent
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.EldaNixView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.model.pelrerel.businessobject.OngoingCheckInModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import eldanix.CardViewState
import eldanix.DashboardProviders
import app.core.DateFormatter
import app.util2.FeatureFlags
import app.geocode.CountryCodeProvider
import app.geocode.CountryCodeResultListener
import app.dashboard.card.DashboardHostListener
import app.http.HttpException2
import kotlinx.coroutines.launch
import safety.location.LocationUpdatesClient
import ui.sheet.MessageDisplay
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import cyvelin.WelbenorDestination
import cyvelin.WelbenorSettingsTarget
import welbenor.WelbenorEnvironment
import app.permission8.LocationPermissionCheck
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.resources2.StringResources
import app.pelrerel.ui.PelreRelNavigation
import dashboard5.DashboardTimer
import app.safety.PermissionErrorViewParams
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Every collaborator is taken from injectorUtils during construction, except the country-code
 * lookup, which is built on first use.
 */
class EldaNixPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: DashboardProviders = DashboardProviders()
) : AlarmPresenterImpl<EldaNixView, WelbenorClient>(application, msaManager, requestProcessor),
    EldaNixPresenter, LocationUpdatesClient.LocationListener2, CountryCodeResultListener {

    private val welbenorStore = injectorUtils.provideNotificationSettings()

    private val appCheckerUtil: WelbenorEnvironment = injectorUtils.provideEnvironment()

    private val locationManager: LocationUpdatesClient = injectorUtils.provideWebRouter(application)

    private fun createLocationTracker(injectorUtils: DashboardProviders, application: AlarmAppContract, impl: EldaNixPresenterImpl): CountryCodeProvider {
        return injectorUtils.provideCountryCodeLookup(application, impl)
    }
    /**
     * Built on first access rather than during construction, so the lookup receives this presenter
     * as its CountryCodeResultListener only after the presenter is fully constructed.
     */
    private val locationTracker = lazy { createLocationTracker(injectorUtils, application, this) }

    private val countryRepository = injectorUtils.provideLocationMonitor(application)

    private val cardBinder = injectorUtils.provideCardPresenter()

    private val stateFactory = injectorUtils.provideCardStateResolver(application)

    private val analyticsTracker = injectorUtils.provideSetupFlowStore()

    private val refreshScheduler = injectorUtils.provideSafetyRepository(application)

    private val welbenorDataSource = injectorUtils.providePelreRelStore()

    /**
     * Snapshot of the last status this presenter acted on. It is set from web-service results and
     * from hasStatusChanged, cleared by onReset, and compared with accountStatusData to detect a
     * change.
     */
    private var accountStatus: PelreRelAccountStatus? = null

    private val featureFlags = injectorUtils.provideCheckInToggle()

    private val deviceInfo = injectorUtils.provideAppChecker()

    /**
     * Reads the cache on every access, so it can differ from the accountStatus snapshot; it is
     * null when no status list is cached or the list is empty.
     */
    private val accountStatusData get() = mAlarmApplication.getCachedResponse(PelreRelAccountStatusListResponse::class.java)?.items?.firstOrNull()

    private fun getLocationTracker() = locationTracker.value

    /**
     * Stays GET_STARTED until updateCardState resolves a state; onPendingAlarmRefresh forces
     * PENDING_ALARM_REFRESH.
     */
    private var cardState = CardViewState.GET_STARTED



    /**
     * Returns the environment's network-availability check; pushCardModel passes this value as
     * hasActivityAccess.
     */
    private fun isDeviceLocationOn() = appCheckerUtil.isNetworkAvailable(mAlarmApplication.context)

    /**
     * The security capability and location-enabled checks must both pass. refresh and onStart
     * start location work only when this is true, and pushCardModel reports it as
     * hasLocationAccess.
     */
    private fun isReadyForAlarm(): Boolean {
        return appCheckerUtil.hasSecurityCapability(mAlarmApplication.context) &&
                appCheckerUtil.isLocationEnabled(mAlarmApplication.context)
    }

    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * After the base handling, the view is told the dashboard is hidden. The cast requires a
     * non-null view to implement DashboardHostListener; only a null view is skipped.
     */
    override fun <T : WebRequest<*>?> onRequestError(request: T, httpException: HttpException2?) {
        super.onRequestError(request, httpException)

        (view as DashboardHostListener?)?.onDashboardHidden()
    }

    override fun onDetachView() {
        // Nothing to do here.
    }

    override fun onCardModelChanged() {
        pushCardModel()
    }

    /**
     * Redraws first, then starts location updates on refreshScheduler only when both the
     * capability check and the location check pass.
     */
    override fun refresh() {
        pushCardModel()

        if (isReadyForAlarm()) {
            refreshScheduler.startLocationUpdates()
        }
    }

    /**
     * Formats checkInResponseDueBy from the snapshot, not the cache, as a short date; with no
     * snapshot or no due date the detail text is empty. The refresh event is broadcast even when
     * no view is attached.
     */
    private fun updateLastUpdatedText() {
        val dueBy = accountStatus?.checkInResponseDueBy
        val countryCode = dueBy?.let { with(DateFormatter) { it.parseXmlDate().formatShortDate() } }

        val info = countryCode ?: ""
        view?.let { cardBinder.showStateDetail(it, cardState, info) }

        analyticsTracker.broadcastEvent(mAlarmApplication.context, PelreRelEvent.DASHBOARD_CARD_REFRESHED)
    }

    /**
     * Runs only for an active account with no device uid yet, so the profile is submitted with this
     * installation's uid once per missing device.
     */
    private fun ensureProfileSaved() {
        mAlarmApplication.getCachedResponse(PelreRelAccountStatusListResponse::class.java)
            ?.takeIf { it.isAccountActive && it.firstDeviceUid.isEmpty() }
            ?.let {
                model?.submitProfile(
                    WelbenorProfileModel(
                        deviceUid = appCheckerUtil.getCountryCode(mAlarmApplication)
                    )
                )
            }
    }

    /**
     * Sends the current cardState and five capability flags to cardBinder and does nothing without
     * a view. hasActivityAccess comes from isDeviceLocationOn, and arePushNotificationsRequired
     * comes from deviceInfo.isCheckInAvailable.
     */
    private fun pushCardModel() {
        view?.let {
            cardBinder.updateForPermissionError(
                PermissionErrorViewParams(
                    view = it,
                    currentViewState = cardState,
                    hasLocationAccess = isReadyForAlarm(),
                    hasNotificationSettingEnabled = appCheckerUtil.isDeviceSupported(mAlarmApplication.context),
                    arePushNotificationsRequired = deviceInfo.isCheckInAvailable(),
                    hasActivityAccess = isDeviceLocationOn(),
                )
            )
        }
    }



    override fun showCheckIn() {
        view?.let {
            // Falls back to an empty OngoingCheckInModel when no status is cached.
            val checkInPeriod = accountStatusData?.toOngoingCheckInModel() ?: OngoingCheckInModel()
            cardBinder.showCheckInCard(it, cardState, checkInPeriod)
        }
    }

    override fun showActiveState() {
        view?.let {
            // The card is expanded only when a cached status exists and reports the account
            // inactive; a missing status counts as not expanded.
            val isExpandedCardState = accountStatusData?.isAccountInactive() == true
            val checkInData = accountStatusData?.toOngoingCheckInModel() ?: OngoingCheckInModel()
            cardBinder.showCardState(it, cardState, isExpandedCardState, checkInData)
        }
    }

    override fun onSetupActivityClick() {
        (view as PelreRelNavigation?)?.goToActivity(WelbenorSettingsTarget.SETUP_ACTIVITY, false)
    }



    /**
     * Returns true when the cache holds a status unequal to the snapshot, or while the card is in
     * PENDING_ALARM_REFRESH. On true the snapshot becomes a copy of the cache, so a second call
     * returns false unless the cache changes again or the pending state remains. A null cache
     * never counts as a change on its own; in the pending state it sets the snapshot to null.
     */
    override fun hasStatusChanged(): Boolean {
        val current = accountStatusData
        val isStateRefreshPending = cardState == CardViewState.PENDING_ALARM_REFRESH
        val statusDidChange = current != null && accountStatus != current

        val statusChanged = statusDidChange || isStateRefreshPending

        if (statusChanged) accountStatus = current?.copy()

        return statusChanged
    }

    override fun updateSetupActivity() {
        (view as PelreRelNavigation?)?.run {
            // The second argument is true only when a cached status reports the account inactive.
            goToActivity(WelbenorSettingsTarget.SETUP_ACTIVITY, accountStatusData?.isAccountInactive() == true)
        }
    }

    /**
     * Switches cardState to PENDING_ALARM_REFRESH before the detail text and the card model are
     * pushed, so both render the pending state. The state remains until a later updateCardState
     * resolves a new one.
     */
    override fun onPendingAlarmRefresh() {
        view?.showCardError()

        cardState = CardViewState.PENDING_ALARM_REFRESH

        updateLastUpdatedText()

        pushCardModel()
    }

    override fun openSubscriptions() {
        (view as PelreRelNavigation?)?.goToNextFragment(WelbenorDestination.SUBSCRIPTIONS)
    }



    /**
     * Recomputes cardState from the given status, the country code held in countryRepository, and
     * validate(welbenorStore) passed as isManager; stateFactory chooses the state.
     */
    private fun updateCardState(accountResponse: PelreRelAccountStatus?) {
        cardState = stateFactory.resolveState(
            alarmApplication = mAlarmApplication,
            accountResponse = accountResponse,
            countryCode = countryRepository.getCountryCode(),
            isManager = validate(welbenorStore)
        )
    }



    /**
     * Null fixes are ignored. Each real fix asks for a reverse lookup, whose answer arrives in
     * onCountryCodeResolved or onCountryCodeFailed.
     */
    override fun onCurrentLocation(location: Location?) {
        location?.let { getLocationTracker().requestCountryCode(location.latitude, location.longitude) }
    }

    /**
     * Periodic updates go through the same lookup as the single current-location fix.
     */
    override fun onLocationUpdate(location: Location?) {
        location?.let { getLocationTracker().requestCountryCode(location.latitude, location.longitude) }
    }

    override fun onDestroy() {
        // Reading the lazy tracker here creates it if no fix ever arrived, and then shuts it down
        // before the base teardown.
        getLocationTracker().shutdown()

        super.onDestroy()
    }

    /**
     * The steps are independent. When ready, it redraws and requests one location fix with this
     * presenter as listener. When the check-in toggle is on and the feature is not disabled, it
     * refreshes notifications.
     */
    override fun onStart() {
        if (isReadyForAlarm()) {
            pushCardModel()
            locationManager.requestLocation(this)
        }

        if (featureFlags.isEnabled() && !appCheckerUtil.isFeatureDisabled()) {
            model?.refreshNotifications(true)
        }

        // Without cached geolocation settings, load them and refresh the card once they arrive.
        if (validator.checkPermission(LocationPermissionCheck()) && mAlarmApplication.getCachedResponse(GetGeoLocationSettingsResponse::class.java) == null) {
            presenterScope.launch {
                model?.run {
                    // A null response leaves the card unchanged; otherwise the whole card is
                    // redrawn.
                    val response = this.getGeoLocationSettings(mAlarmApplication.customerId)

                    if (response != null) {
                        refreshCardState()
                    }
                }
            }
        }
    }

    override fun onReset() {

        // With the snapshot cleared, the next hasStatusChanged reports a change whenever any
        // status is cached.
        accountStatus = null
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int) {
        view?.let { cardBinder.onActivityResult(it, requestCode, resultCode) }
    }

    /**
     * Checks run in order and only the first failing requirement is acted on. The settings and
     * notification branches require the view to also be a PelreRelNavigation.
     */
    override fun checkRequirements() {
        view?.let {
            if (!appCheckerUtil.hasSecurityCapability(mAlarmApplication.context)) {
                it.startCardLocationMonitor()

                return
            }

            if (!appCheckerUtil.isLocationEnabled(mAlarmApplication.context)) {
                (it as PelreRelNavigation).goToActivity(WelbenorSettingsTarget.GENERAL_SETTINGS)

                return
            }

            if (!appCheckerUtil.isDeviceSupported(mAlarmApplication.context)) {
                if (appCheckerUtil.isPhoneDevice() && it.isCardExpanded()) {
                    it.onClick2()
                } else {
                    it.onCardRefresh()
                }

                return
            }

            if (!appCheckerUtil.isFeatureEnabled()) {
                (it as PelreRelNavigation).goToNextFragment(WelbenorDestination.NOTIFICATIONS)

                return
            }

            // This last check needs no return because nothing follows it; when every check passes,
            // nothing is done.
            if (!appCheckerUtil.isNetworkAvailable(mAlarmApplication.context)) {
                (it as PelreRelNavigation).goToActivity(WelbenorSettingsTarget.DETAILS_SETTINGS)
            }
        }
    }



    /**
     * Dispatches on the response type and ignores any other type. A status list replaces the
     * snapshot with its first item, or null for an empty list, then redraws and restores saved
     * card state from extraData. With option 47 on and a view attached, the timestamp is recorded
     * here instead of in refreshCardState.
     */
    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {

        if (response is PelreRelAccountStatusListResponse) {
            accountStatus = response.items.firstOrNull()
            refreshCardState()
            view?.restoreCardState(extraData)

            if (FeatureFlags.isOptionEnabled(47) && isAttached) {
                DashboardTimer.recordTimestamp()
            }
        } else if (response is WelbenorAlarmEvent) {
            // Alarm events are judged against the cached status. Terminal or check-in changes
            // redraw the whole card, an alarm creation only shows the card error, and other events
            // change nothing.
            if (response.isTerminalForAccount(accountStatusData) || response.isCheckInStatusChange(accountStatusData)) {
                refreshCardState()
            } else if (response.isAlarmCreated(accountStatusData)) {
                view?.showCardError()
            }
        } else if (response is UpdateWelbenorProfileResponse) {
            // Re-reads the snapshot from the cache after a profile update, keeping the old
            // snapshot when nothing is cached, and then redraws.
            mAlarmApplication.getCachedResponse(PelreRelAccountStatusListResponse::class.java)?.let {
                accountStatus = it.items.firstOrNull()
            }
            refreshCardState()
        } else if (response is GetPushNotificationSettingsResponse) {
            pushCardModel()
        }
    }

    override fun onCountryCodeResolved(countryCode: String) {
        // The code is stored first because updateCardState reads it back from countryRepository.
        countryRepository.setCountryCode(countryCode)

        updateCardState(accountStatusData)
        updateLastUpdatedText()
        pushCardModel()
    }

    /**
     * Full redraw path: resolve state from the cache, update the detail text, push the model, tell
     * the view it is shown (the cast requires a DashboardHostListener view), submit the profile if
     * needed, then record the timestamp unless option 47 moves that step into
     * showWebServiceResult.
     */
    override fun refreshCardState() {
        updateCardState(accountStatusData)
        updateLastUpdatedText()
        pushCardModel()

        (view as DashboardHostListener?)?.onDashboardShown()

        ensureProfileSaved()

        if (!FeatureFlags.isOptionEnabled(47)) {
            DashboardTimer.recordTimestamp()
        }
    }

    override fun handleServerError(suppressServerErrorMessage: Boolean, forceServerError: Boolean, bundle: Bundle) {
        // Passes the retry to the component; nothing is sent when model is null.
        model?.sendRequestWithBundle(suppressServerErrorMessage, forceServerError, bundle)
    }

    override fun onCountryCodeFailed() {
        (view as MessageDisplay?)?.showMessageResource(StringResources.family_circle_geocoding_failed)
    }
}
