/*
 * Keeps one process-wide manager that drives the reporting of device monitoring data for one
 * customer and GartaNia pair. Server responses come in through a single model delegate registered
 * on the application, which sends each response type to its handler. Data responses start or stop
 * the battery, steps, location, scheduled-work and broadcast-receiver monitors, while event
 * responses clear an in-flight flag that a main-looper Handler also resets after 30 seconds.
 * sendUpdateEvent collects the latest steps, battery, feeling and location readings into one event
 * request. sendPermissionsUpdate compares OS permissions, share choices and time zone with the
 * cached server record and, when it finds a difference or is forced, sends them and then patches
 * the caches in place.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import app.core2.AlarmAppContract
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.location.LocationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import app.session.SessionInfoStore as SessionInfoPreferencesAdapter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import app.settings.PermissionSetting as AmbientDevicePropertyEnum
import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.businessonject.AmbientLocationPermissionPropertyValueEnum
import gartania.GartaNiaService as AmbientGartaNiaClient
import gartania.GartaNiaClient as AmbientGartaNiaClientImpl
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import battery.BatteryEvent
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.battery.BatteryRepository
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.feeling.FeelingRepository
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.location.LocationRepository
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service.AmbientDeviceSettingChangeReceiver
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service.AmbientTimeZoneChangeReceiver
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps.StepsRepository
import com.lorvirio.alarmmobile.android.feature.ambient.core.pemissions.AmbientPermissionsChecker
import dorveno.AddAmbientGartaNiaEventRequestParams
import dorveno.SetAmbientGartaNiaPermissionsRequestParams
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaData
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaEventResponse
import ambient.device.AmbientDevicePropertyItem
import app.models.FeelingEvent
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationRequestFragmentHelper
import app.fence.parse.ErrorState as FenceCrossedResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.toZeroOrOneString
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse
import com.lorvirio.alarmmobile.core.util.AndroidServiceManager
import com.lorvirio.alarmmobile.core.util.BaseDateUtils
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.core.util.BaseStringUtils

import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Built only through getInstance. The constructor registers the delegate and, if an earlier
 * startAmbientService saved a GartaNia ID, reloads that record so monitoring can resume after a
 * restart.
 */
class AmbientManager private constructor(private val alarmApplication: AlarmApplication) {
    private val applicationContext: Context = alarmApplication.context
    /**
     * Lazy, so the client is built the first time a load or send happens rather than during
     * construction.
     */
    private val ambientGartaNiaClient: AmbientGartaNiaClient by lazy {
        AmbientGartaNiaClientImpl(alarmApplication, RequestProcessor(), null)
    }
    private val sessionInfoPreferencesAdapter: SessionInfoPreferencesAdapter =
        SessionInfoPreferencesAdapter(applicationContext)
    /**
     * Receives this manager while the manager is still being constructed, because this property is
     * eager. The repositories below are lazy and get the manager only on first access.
     */
    private val batteryRepository: BatteryRepository = BatteryRepository(applicationContext, this)
    val stepsRepository: StepsRepository by lazy {
        StepsRepository(
            alarmApplication
        )
    }
    val feelingRepository: FeelingRepository by lazy {
        FeelingRepository(
            alarmApplication,
            this
        )
    }
    private val locationRepository: LocationRepository by lazy {
        LocationRepository(
            alarmApplication,
            this
        )
    }
    /**
     * Customer and GartaNia pair of the running session. It is set only in startAmbientService and
     * nulled only in stopAmbientService, and most send paths check it first.
     */
    private var currentGartaNiaID: GartaNiaID? = null
    /**
     * A null receiver means it is not registered. This lets startAmbientService skip registering
     * it twice and stopAmbientService skip unregistering.
     */
    private var timeZoneChangeReceiver: AmbientTimeZoneChangeReceiver? = null
    private var deviceSettingChangeReceiver: AmbientDeviceSettingChangeReceiver? = null

    private val androidServiceManager = AndroidServiceManager(alarmApplication.context)
    private val notificationManagerCompat: NotificationManagerCompat =
        NotificationManagerCompat.from(alarmApplication.context)
    /**
     * Lazy because it is first needed when the device-setting receiver is built or a device
     * property list is read.
     */
    private val locationManager: LocationManager by lazy {
        alarmApplication.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    // Used to prevent duplicate update events from being sent while we wait for response. Different
    // triggers from listeners may cause us to attempt an update while another is in progress.
    private var updateInProgress = false

    // If the service is killed the update flag can become stuck. This timeout is to make sure we
    // eventually reset the flag.
    private val resetTimeout = {
        BaseLogger.d("Reset updateInProgress flag due to timeout")
        updateInProgress = false
    }

    /**
     * Bound to the main looper, so resetTimeout runs on the main thread 30 seconds after postReset
     * unless clearResetMessages removes the message first.
     */
    private val updateFlagHandler: AmbientUpdateFlagHandler by lazy {
        AmbientUpdateFlagHandler(
            Looper.getMainLooper(),
            resetTimeout
        )
    }

    /**
     * The same instance is passed to addModelDelegate, addGeoFenceDelegate and
     * removeGeoFenceDelegate, so it serves both response and geofence callbacks.
     */
    private val modelDelegate: AmbientManagerModelDelegate

    init {
        // Dispatches by response type, and types not listed here are ignored.
        modelDelegate = AmbientManagerModelDelegate { response ->
            when (response) {
                is GetDashboardResponse -> handleDashboardResponse(response)
                is AmbientGartaNiaEventResponse -> handleAmbientGartaNiaEventResponse(
                    response
                )
                is GetPushNotificationSettingsResponse -> handleGetPushNotificationSettingsResponse(
                    response
                )
                is StartTrackingPhoneResponse -> {
                    // Tracking-phone responses trigger a forced permissions resend only when this
                    // device is the primary device for the current customer.
                    if (isCurrentDeviceActive()) {
                        handleSettingsUpdates()
                    }
                }
                is AmbientGartaNiaDataResponse -> handleAmbientGartaNiaData(response.ambientGartaNiaData)
                is FenceCrossedResponse -> handleFenceCrossedResponse()
            }
        }
        // Registration goes through alarmApplication.post instead of being called directly inside
        // the constructor.
        alarmApplication.post { alarmApplication.addModelDelegate(modelDelegate) }

        // Incase we restart start up any active Ambient services.
        val gartaNiaID = sessionInfoPreferencesAdapter.getInt(
            "SESSION_INFO_CARE_RECEIVER_ID",
            -1
        )
        // Resuming needs a stored ID other than the -1 default, a selected customer other than -1,
        // and sufficient permissions for that customer.
        if (gartaNiaID != -1 && alarmApplication.selectedCustomerId
            != -1 && MultiSystemAccessManager().hasSufficientPermissionsForCustomerId(
                AmbientPermissionsChecker(),
                alarmApplication.selectedCustomerId
            )
        ) {
            // The reply arrives as AmbientGartaNiaDataResponse, and handleAmbientGartaNiaData then
            // decides whether the monitors restart or stop.
            ambientGartaNiaClient.loadGartaNia(
                alarmApplication.selectedCustomerId, gartaNiaID
            )
        }
    }

    /**
     * Default zone ID of the device. It goes into the permission request and the device
     * properties, and checkForChanges compares it with the server value.
     */
    private fun getTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    /**
     * Current offset from UTC in hours, including daylight saving at this instant. For example,
     * 19800000 ms divided by 3600000 gives 5.5.
     */
    private fun getTimeZoneOffset(): Double {
        return TimeZone.getDefault().getOffset(Date().time).toDouble() / TimeUnit.HOURS.toMillis(1)
    }

    private fun getLocationPermissionPropertyValue(): String {
        val fineLocationPermission =
            LocationRequestFragmentHelper.userHasGrantedFineLocationPermission(applicationContext)
        val backgroundLocationPermission =
            LocationRequestFragmentHelper.userHasGrantedBackgroundLocationPermission(
                applicationContext
            )

        // Fine plus background location gives ALWAYS and fine alone gives WHILE_USING_THE_APP.
        // Without fine location the result is NEVER, even when background location is granted.
        return if (fineLocationPermission && backgroundLocationPermission) {
            AmbientLocationPermissionPropertyValueEnum.ALWAYS.value
        } else if (fineLocationPermission) {
            AmbientLocationPermissionPropertyValueEnum.WHILE_USING_THE_APP.value
        } else {
            AmbientLocationPermissionPropertyValueEnum.NEVER.value
        }
    }

    /*
    Register to receive GetDashboardResponse so we can update permissions
     */
    private fun handleDashboardResponse(response: GetDashboardResponse) {
        // Only the first ambient receiver in the dashboard is compared, and only when the user has
        // sufficient ambient permissions.
        if (MultiSystemAccessManager().hasSufficientPermissions(AmbientPermissionsChecker())) {

            // getOrNull(0) yields null for a missing or empty receiver list, and a null result
            // skips the refresh.
            val dashboardAmbientPermissions =
                response.ambientReceivers?.getOrNull(0)?.ambientGartaNiaPermissions

            val cachedGartaNiaData =
                alarmApplication.getCachedResponse(AmbientGartaNiaData::class.java)
            val cachedPermissions =
                (cachedGartaNiaData
                    ?.ambientGartaNiaPermissions
                    ?: null)

            // If we have a mismatch on permissions, refresh the record.
            if (dashboardAmbientPermissions != null && dashboardAmbientPermissions != cachedPermissions) {
                // Update the cache as fast as possible, so this branch doesn't execute every time dashboard returns.
                cachedGartaNiaData?.ambientGartaNiaPermissions =
                    dashboardAmbientPermissions as AmbientGartaNiaPermissions
                // The cache is patched before the reload, so the next dashboard with the same
                // permissions compares equal and does not reload again. With no cached data the
                // comparison is against null, so every dashboard with permissions reloads.
                ambientGartaNiaClient.loadGartaNia(
                    alarmApplication.selectedCustomerId,
                    response.ambientReceivers?.getOrNull(0)?.gartaNiaId!!
                )
            }
        }
    }

    private fun handleAmbientGartaNiaData(ambientGartaNiaData: AmbientGartaNiaData) {
        // Monitoring runs only when this device is primary for the permissions just received and
        // data sharing is accepted. In every other case all monitors are stopped.
        if (isCurrentDeviceActive(ambientGartaNiaData.ambientGartaNiaPermissions) && ambientGartaNiaData.ambientGartaNiaPermissions.dataShareAccept) {
            // Always let the current GartaNiaID override the AmbientCareReeiverData customerID. While a
            // a valid user can be associated with more than one account, only one active ambient session
            // by the user/device can exist.
            startAmbientService(
                currentGartaNiaID?.customerId ?: alarmApplication.selectedCustomerId,
                ambientGartaNiaData.ambientGartaNiaId,
                ambientGartaNiaData.ambientGartaNiaPermissions
            )

            // Sent unforced, so requests go out only if checkForChanges finds a difference against
            // the cached record.
            val permissions = ambientGartaNiaData.ambientGartaNiaPermissions
            sendPermissionsUpdate(
                permissions.dataShareAccept,
                permissions.gpsAccept,
                permissions.stepsAccept,
                false
            )
        } else {
            stopAmbientService()
        }
    }

    /**
     * Any event response, success or failure, ends the in-flight period, so the pending timeout is
     * removed and the flag is cleared before branching.
     */
    private fun handleAmbientGartaNiaEventResponse(response: AmbientGartaNiaEventResponse) {
        // Cancel any existing reset handler messages so we don't bother when triggered.
        updateFlagHandler.clearResetMessages()
        updateInProgress = false

        // On failure the reload is issued before stopAmbientService clears currentGartaNiaID,
        // which is why it still has the IDs. If the reload succeeds and the conditions hold,
        // handleAmbientGartaNiaData starts the monitors again.
        if (!response.isSuccess) {
            BaseLogger.i("AmbientServices stopped because event update failed: " + response.errorMessage)

            // Try reloading the care receiver data in case something crazy has happened. If the
            // shares has been revoked we'll just stop our services.
            currentGartaNiaID?.let {
                ambientGartaNiaClient.loadGartaNia(
                    it.customerId,
                    it.gartaNiaId
                )
            }

            stopAmbientService()
        } else {
            // On success, permissions for the running session are resynchronised through the cache
            // or a reload.
            currentGartaNiaID?.let { updatePermissionsIfRequired(it.customerId, it.gartaNiaId) }
        }
    }

    /*
    Handle when permissions might impact dash board updates
     */
    private fun handleSettingsUpdates() {

        // Send an update incase needed to update in response to the change.
        val getCareReceiversListResponse =
            alarmApplication.getCachedResponse(GetCareReceiversListResponse::class.java)

        // If these settings require a change to permissions send the update.
        getCareReceiversListResponse?.ambientGartaNiaItems?.getOrNull(0)?.let { ambientGartaNiaItem ->
            ambientGartaNiaItem.ambientGartaNiaPermissions?.let { permissions ->
                sendPermissionsUpdate(
                    permissions.dataShareAccept,
                    permissions.gpsAccept,
                    permissions.stepsAccept,
                    true
                )
            }
        }
    }

    /**
     * A crossing sends an immediate event. Because it is not periodic, neither the five-minute
     * rule nor the in-flight flag holds it back.
     */
    private fun handleFenceCrossedResponse() {
        sendUpdateEvent(
            isPeriodicUpdate = false,
            triggerMethod = RefreshReason.FenceCrossing
        )
    }

    /*
    Handle updates for event when Messaging setting change.
     */
    private fun handleGetPushNotificationSettingsResponse(response: GetPushNotificationSettingsResponse) {
        // The settings resend needs this device to be primary, push notifications to be
        // subscribed, and zero pause bits.
        if (isCurrentDeviceActive()) {

        // For example, any non-zero notificationsPausedBits value skips the resend even when the
        // user is subscribed.
        if (response.subscribedToPushNotifications && response.notificationsPausedBits == 0) {
                handleSettingsUpdates()
        }
        }
        //Regardless report the push notification change.
        sendInAppPushNotificationsPropertyUpdate(response)
    }

    /*
    Start listening to all ambient monitors.
     */
    fun startAmbientService(
        customerId: Int,
        gartaNiaId: Int,
        ambientGartaNiaPermissions: AmbientGartaNiaPermissions
    ) {
        BaseLogger.d("Start AmbientService for customerId=$customerId gartaNiaId=$gartaNiaId")
        // Storing the ID lets the constructor resume this session after a process restart, and
        // stopAmbientService removes it again.
        sessionInfoPreferencesAdapter.putInt(
            "SESSION_INFO_CARE_RECEIVER_ID",
            gartaNiaId
        )
        currentGartaNiaID = GartaNiaID(customerId, gartaNiaId)
        // Battery monitoring starts unconditionally, while the steps service follows the
        // permissions passed in.
        batteryRepository.enableBatteryMonitoring()
        // The periodic work below uses KEEP, so calling start again leaves an already enqueued
        // worker and its schedule as they are.
        stepsRepository.startOrStopService(ambientGartaNiaPermissions)
        // Start worker method to post updates every X minutes
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork(
                PeriodicUpdateWorker.TAG,
                ExistingPeriodicWorkPolicy.KEEP,
                createWorker()
            )
        // Geofence callbacks are wanted only while location monitoring runs, so the delegate is
        // added or removed according to the result of startStopLocationMonitor.
        if (locationRepository.startStopLocationMonitor(ambientGartaNiaPermissions)) {
            alarmApplication.addGeoFenceDelegate(modelDelegate)
        } else {
            alarmApplication.removeGeoFenceDelegate(modelDelegate)
        }

        // register timezonechangereceiver to send the message
        if (timeZoneChangeReceiver == null) {
            timeZoneChangeReceiver = AmbientTimeZoneChangeReceiver()
            // The receiver is registered with the application context, so it stays until
            // stopAmbientService unregisters it.
            applicationContext.registerReceiver(
                timeZoneChangeReceiver,
                IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
            )
        }
        // register the device setting change receiver
        if (deviceSettingChangeReceiver == null) {
            deviceSettingChangeReceiver =
                AmbientDeviceSettingChangeReceiver(
                    androidServiceManager,
                    notificationManagerCompat,
                    locationManager,
                    this
                )
            val filter = IntentFilter()
            // The power-save whitelist action is passed as a string. The app block-state action is
            // only added on API 28 (P) and above.
            filter.addAction("android.os.action.POWER_SAVE_WHITELIST_CHANGED")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                filter.addAction(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)
            }
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            filter.addAction(LocationManager.MODE_CHANGED_ACTION)
            applicationContext.registerReceiver(deviceSettingChangeReceiver, filter)
        }
    }

    /**
     * Undoes startAmbientService. Receivers are unregistered only when non-null, so a second call
     * does not unregister them twice.
     */
    fun stopAmbientService() {
        BaseLogger.d("Stop AmbientService")

        // Cancel update timeout and reset updateInProgress flag
        updateFlagHandler.clearResetMessages()
        // The timeout is cleared along with the flag so that a leftover reset message does not run
        // after the stop.
        updateInProgress = false

        // Stop all monitors
        batteryRepository.disableBatteryMonitoring()
        stepsRepository.stopService()
        // Cancels by the tag that createWorker adds, which is the same string used as the unique
        // work name when enqueuing.
        WorkManager.getInstance(applicationContext)
            .cancelAllWorkByTag(PeriodicUpdateWorker.TAG)
        locationRepository.stopLocationMonitor()
        alarmApplication.removeGeoFenceDelegate(modelDelegate)
        // With the ID cleared, sendUpdateEvent, sendDevicePropertyUpdate and linkFences do nothing
        // until the next start.
        currentGartaNiaID = null

        // Removing the stored ID stops the constructor from resuming this session on the next
        // launch.
        sessionInfoPreferencesAdapter.remove("SESSION_INFO_CARE_RECEIVER_ID")
        //unregister timezoneReceiver
        timeZoneChangeReceiver?.let {
            applicationContext.unregisterReceiver(timeZoneChangeReceiver)
            timeZoneChangeReceiver = null
        }
        deviceSettingChangeReceiver?.let {
            applicationContext.unregisterReceiver(deviceSettingChangeReceiver)
            deviceSettingChangeReceiver = null
        }

    }

    /*
    Event for overridding default values usefule for faster testing and debugging when only seeing changes with single monitor
     */
    fun sendUpdateEvent(
        isPeriodicUpdate: Boolean = false,
        batteryEvent: BatteryEvent? = null,
        feelingEvent: FeelingEvent? = null,
        triggerMethod: RefreshReason?
    ) {
        // Make sure current user has sufficient permissions and we have a valid current GartaNia.
        val currentGartaNiaIDNotNULL = currentGartaNiaID
        // The var is copied into a local so the null check holds for the whole body. Events are
        // sent only for a live session whose customer the user has permissions for.
        if (currentGartaNiaIDNotNULL != null && MultiSystemAccessManager().hasSufficientPermissionsForCustomerId(
                AmbientPermissionsChecker(),
                currentGartaNiaIDNotNULL.customerId
            )
        ) {

            // Added for timer update when service is running in background.
            if (isPeriodicUpdate && (!shouldSendPeriodicUpdate() || updateInProgress)) {
                // Only periodic calls are filtered: they are dropped when the last event is under
                // five minutes old or a request is in flight. Non-periodic triggers are sent even
                // while another request is outstanding.
                BaseLogger.d("Ambient: Periodic update dropped because updateInProgress=$updateInProgress and shouldSendPeriodicUpdate = ${shouldSendPeriodicUpdate()}")

                // The update interval hasn't elapsed or we have a request in flight so don't
                // send one more.
                return
            }
            BaseLogger.d("Ambient Update Triggered by: $triggerMethod")

            // Steps always come from the repository. Battery and feeling use the events passed in
            // when given, and otherwise use a fresh battery read and the stored feeling event.
            val stepsEvent = stepsRepository.getLastStepsEvent()
            // Passing a battery or feeling event overrides the repository reading for just this
            // one event.
            val updatedBatteryEvent = batteryEvent ?: batteryRepository.getRefreshedBatteryState()
            val latestFeelingEvent = feelingEvent ?: feelingRepository.getFeelingEvent()
            val currentDateUtc = BaseStringUtils.getCurrentDateUtc()
            val customerId = currentGartaNiaIDNotNULL.customerId
            val gartaNiaId = currentGartaNiaIDNotNULL.gartaNiaId
            //Location Data
            val lat = locationRepository.locationEvent.lat
            val long = locationRepository.locationEvent.long
            val locationAccuracy = locationRepository.locationEvent.locationAccuracy
            val locationTs = locationRepository.locationEvent.locationTs
            val locationDate = BaseStringUtils.getGmtDateFormatted(Date(locationTs))
            //Steps Data
            val steps = stepsEvent.steps
            val stepDate = stepsEvent.dateMs
            val stepTimeStamp = BaseStringUtils.getGmtDateFormatted(Date(stepDate))
            // Reported as missed whenever checkRecentSteps returns false.
            val missedLastSteps = !stepsRepository.checkRecentSteps()
            //Battery data
            val batteryState = updatedBatteryEvent.batteryState
            val batteryLevel =
                updatedBatteryEvent.batteryLevel
            val batteryTimeStamp = updatedBatteryEvent.batteryTimestamp
            val batteryUpdateDate = BaseStringUtils.getGmtDateFormatted(Date(batteryTimeStamp))
            //Feeling Data
            val feelingStatus = latestFeelingEvent.feelingStatus
            // A null trigger is reported with the NotSet code.
            val eventTriggerMethod =
                triggerMethod?.code ?: RefreshReason.NotSet.code
            val feelingTimeStamp = latestFeelingEvent.feelingTimestamp
            val feelingTimeUpdateDate = BaseStringUtils.getGmtDateFormatted(Date(feelingTimeStamp))

            // The arguments are positional, so their order must match the parameter order of
            // AddAmbientGartaNiaEventRequestParams.
            val addAmbientGartaNiaEventRequestParams =
                AddAmbientGartaNiaEventRequestParams(
                    customerId,
                    gartaNiaId,
                    currentDateUtc,
                    lat,
                    long,
                    locationAccuracy,
                    locationDate,
                    steps,
                    stepTimeStamp,
                    missedLastSteps,
                    batteryState,
                    batteryLevel,
                    batteryUpdateDate,
                    feelingStatus,
                    feelingTimeUpdateDate,
                    eventTriggerMethod
                )

            ambientGartaNiaClient.addGartaNiaEvent(
                addAmbientGartaNiaEventRequestParams
            )
            // The flag and the 30-second reset are set after the request is issued. The event
            // response handler clears both, and the timeout clears the flag if no response
            // arrives.
            updateInProgress = true
            updateFlagHandler.postReset()
        } else {
            BaseLogger.d("Ambient: Update dropped because there is no Ambient Care Receiver permission. Current GartaNia=$currentGartaNiaID")
        }
    }

    /**
    If the AmbientGartaNiaData is present then share the current state of permissions with the server.
     */
    private fun updatePermissionsIfRequired(customerId: Int, gartaNiaId: Int) {
        val ambientGartaNiaData = alarmApplication.getCachedResponse(
            AmbientGartaNiaData::class.java
        )
        // If the session's customer is the selected one, the record is loaded when nothing is
        // cached, or permissions are resent unforced from the cache. Otherwise only the
        // device-specific properties are sent, for the session's customer.
        if (alarmApplication.selectedCustomerId == customerId) {
            if (ambientGartaNiaData == null) {
                // Load the AmbientReceiverData so permissions will be updated
                ambientGartaNiaClient.loadGartaNia(
                    customerId,
                    gartaNiaId
                )
            } else {
                ambientGartaNiaData.let {
                    sendPermissionsUpdate(
                        ambientGartaNiaData.ambientGartaNiaPermissions.dataShareAccept,
                        ambientGartaNiaData.ambientGartaNiaPermissions.gpsAccept,
                        ambientGartaNiaData.ambientGartaNiaPermissions.stepsAccept,
                        false
                    )
                }
            }
        } else {
            // The current user has not selected the customer id associated with the current care receiver.
            // Make sure we are marked correctly as primary device/browser.
            currentGartaNiaID?.let { currentGartaNiaIDNotNull ->
                ambientGartaNiaClient.setDeviceProperties(currentGartaNiaIDNotNull.customerId,
                    getDeviceSpecificPropertyItems())
            }

        }
    }

    /**
    Event for periodic updates
     */
    fun sendUpdateEvent(
        isPeriodicUpdate: Boolean = false,
        triggerMethod: RefreshReason = RefreshReason.Other
    ) {
        // Delegates with no explicit battery or feeling event. Its trigger defaults to
        // RefreshReason.Other and cannot be null, unlike the trigger of the full overload.
        sendUpdateEvent(isPeriodicUpdate, null, null, triggerMethod)
    }

    /**
    Compare server settings to device settings and send updates if needed.
     */
    fun sendPermissionsUpdate(
        dataSharePermission: Boolean,
        gpsPermission: Boolean,
        stepsAccept: Boolean,
        ambientForceUpdate: Boolean = false
    ) {

        // gpsPermissionOn needs both the location grant and location services turned on. These
        // device readings are sent alongside the accept flags passed in.
        val gpsPermissionAllowed =
            LocationRequestFragmentHelper.userHasGrantedLocationPermission(applicationContext)
        val gpsPermissionOn = gpsPermissionAllowed && AmbientGartaNiaUtils().isLocationServicesTurnedOn(
            applicationContext
        )
        val activityPermission =
            LocationRequestFragmentHelper.userHasGrantedActivityPermission(applicationContext)
        val ambientGartaNiaData = alarmApplication.getCachedResponse(
            AmbientGartaNiaData::class.java
        )

        // checkForChanges reads these same permissions again itself instead of receiving the
        // values computed here.
        val isChange = checkForChanges(
            ambientGartaNiaData,
            stepsAccept,
            gpsPermission,
            dataSharePermission
        )
        // Check in case we missed that there was a change or if switching between recipients
        val customerId = currentGartaNiaID?.customerId
            ?: alarmApplication.selectedCustomerId
        // The session ID takes priority over the cached record's ID. Without a cached record
        // nothing is sent, even when the update is forced.
        val gartaNiaId: Int? = currentGartaNiaID?.gartaNiaId
            ?: ambientGartaNiaData?.ambientGartaNiaId
        // For example, a forced call with cached data but no change still sends everything, while
        // an unforced call with no change sends nothing.
        if (gartaNiaId != null && ambientGartaNiaData != null && (isChange || ambientForceUpdate)) {
            val setAmbientGartaNiaPermissionsRequestParams =
                SetAmbientGartaNiaPermissionsRequestParams(
                    customerId,
                    gartaNiaId,
                    dataSharePermission,
                    gpsPermission,
                    stepsAccept,
                    gpsPermissionOn,
                    activityPermission,
                    getTimeZoneId(),
                    getTimeZoneOffset()
                )

            // Two requests go out: first the permission record, then the full property list with
            // device-specific items followed by app-specific items.
            ambientGartaNiaClient.setGartaNiaPermissions(
                setAmbientGartaNiaPermissionsRequestParams
            )
            val deviceAttributeItems = mutableListOf<AmbientDevicePropertyItem>()
            deviceAttributeItems.addAll(getDeviceSpecificPropertyItems())
            deviceAttributeItems.addAll(
                getAppSpecificPropertyItems(
                    dataSharePermission,
                    gpsPermission,
                    stepsAccept
                )
            )

            ambientGartaNiaClient.setDeviceProperties(
                customerId,
                deviceAttributeItems
            )

            //update cache for permission on dash board
            val getCareReceiversListResponse =
                alarmApplication.getCachedResponse(GetCareReceiversListResponse::class.java)
            //should be first always need to check.
            val dashBoardPermissions =
                getCareReceiversListResponse?.ambientGartaNiaItems?.getOrNull(0)
                    ?.ambientGartaNiaPermissions
            // The cached dashboard permissions are patched so later reads see the values just
            // sent. Device readings go into stepsPermission and gpsPermission, and the arguments
            // go into the accept flags.
            dashBoardPermissions?.let {
                dashBoardPermissions.stepsPermission = activityPermission
                dashBoardPermissions.gpsPermission = gpsPermissionOn
                dashBoardPermissions.dataShareAccept = dataSharePermission
                dashBoardPermissions.stepsAccept = stepsAccept
                dashBoardPermissions.gpsAccept = gpsPermission
                dashBoardPermissions.ambientPrimaryDeviceKey = sessionInfoPreferencesAdapter.label
            }

            // update cache for permissions
            ambientGartaNiaData.ambientGartaNiaPermissions.stepsPermission = activityPermission
            ambientGartaNiaData.ambientGartaNiaPermissions.gpsPermission = gpsPermissionOn
            ambientGartaNiaData.ambientGartaNiaPermissions.dataShareAccept = dataSharePermission
            ambientGartaNiaData.ambientGartaNiaPermissions.stepsAccept = stepsAccept
            ambientGartaNiaData.ambientGartaNiaPermissions.gpsAccept = gpsPermission
            // Writing this device's label as the primary key makes isCurrentDeviceActive match for
            // this cache from now on. The cached time zone fields are not touched here, so they
            // change only when the record is reloaded.
            ambientGartaNiaData.ambientGartaNiaPermissions.ambientPrimaryDeviceKey =
                sessionInfoPreferencesAdapter.label
        }
    }

    /**
     * Sends a single property for the running session, and does nothing when no session is active.
     */
    fun sendDevicePropertyUpdate(devicePropertyItem: AmbientDevicePropertyItem) {
        currentGartaNiaID?.let {
            ambientGartaNiaClient.setDeviceProperties(
                it.customerId,
                arrayListOf(devicePropertyItem)
            )
        }
    }

    private fun sendInAppPushNotificationsPropertyUpdate(response: GetPushNotificationSettingsResponse) {
        // Counts as enabled only when the user is subscribed and there are zero pause bits. It is
        // sent even when the device is not primary, but only while a session exists.
        val isEnabled = response.subscribedToPushNotifications && response.notificationsPausedBits == 0
        sendDevicePropertyUpdate(
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppPushNotifications,
                isEnabled.toZeroOrOneString()
            )
        )
    }

    /**
     * Eight items describing OS state, with booleans encoded through toZeroOrOneString. Location
     * uses the three-way permission value, and time zone is sent as the ID and the hour offset.
     */
    private fun getDeviceSpecificPropertyItems(): ArrayList<AmbientDevicePropertyItem> {
        return arrayListOf(
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.AppAndroidBatteryOptimization,
                androidServiceManager.isBatteryOptimizationOnForApp().toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.AppLocationServices,
                getLocationPermissionPropertyValue()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.AppPushNotifications,
                notificationManagerCompat.areNotificationsEnabled().toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.AppStepActivity,
                LocationRequestFragmentHelper.userHasGrantedActivityPermission(applicationContext).toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppTimezoneId,
                getTimeZoneId()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppZoneOffset,
                getTimeZoneOffset().toString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.SystemAndroidBatteryOptimization,
                androidServiceManager.isBatteryOptimizationOnForDevice().toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.SystemLocationServices,
                LocationManagerCompat.isLocationEnabled(locationManager).toZeroOrOneString()
            )
        )
    }

    private fun getAppSpecificPropertyItems(
        dataShareAccept: Boolean,
        gpsAccept: Boolean,
        stepsAccept: Boolean
    ): List<AmbientDevicePropertyItem> {
        val geoFenceSetting = alarmApplication.getCachedResponse(GetGeoLocationSettingsResponse::class.java)
        // Counts as enabled only when cached geolocation settings exist, tracking is on and
        // isNotificationsEnabled is false. A missing cache gives false.
        val isLocationTrackingEnabled = geoFenceSetting != null
                && geoFenceSetting.isTracking
                && !geoFenceSetting.isNotificationsEnabled

        // Uses the same subscribed-and-unpaused rule as the push notification handler, and a
        // missing cache gives false.
        val pushSettings = alarmApplication.getCachedResponse(GetPushNotificationSettingsResponse::class.java)
        val isPushNotificationsEnabled = pushSettings != null
                && pushSettings.subscribedToPushNotifications
                && pushSettings.notificationsPausedBits == 0

        // Five items, with the three accept flags taken from the caller rather than the cache.
        return arrayListOf(
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppLocationServices,
                isLocationTrackingEnabled.toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppPushNotifications,
                isPushNotificationsEnabled.toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppDataShareAccept,
                dataShareAccept.toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppLocationShareAccept,
                gpsAccept.toZeroOrOneString()
            ),
            AmbientDevicePropertyItem(
                AmbientDevicePropertyEnum.InAppStepActivityShareAccept,
                stepsAccept.toZeroOrOneString()
            )
        )
    }

    /*
    Compare what server has. Verify server has been updated to let us know which device is primary.
    Check that OS permissions have not changed. Check manually enabled settings in the app.
     */
    private fun checkForChanges(
        ambientGartaNiaData: AmbientGartaNiaData?,
        stepsAccept: Boolean,
        gpsAccept: Boolean,
        dataShareAccept: Boolean
    ): Boolean {

        val gpsPermissionAllowed =
            LocationRequestFragmentHelper.userHasGrantedLocationPermission(applicationContext)
        val gpsPermissionOn = gpsPermissionAllowed && AmbientGartaNiaUtils().isLocationServicesTurnedOn(
            applicationContext
        )
        val activityPermissionOn =
            LocationRequestFragmentHelper.userHasGrantedActivityPermission(applicationContext)

        // With a null cached record every server value is null, so the data-share comparison
        // against a Boolean already reports a change.
        val gpsServerPermission =
            ambientGartaNiaData?.ambientGartaNiaPermissions?.gpsPermission
        val stepsServerPermission =
            ambientGartaNiaData?.ambientGartaNiaPermissions?.stepsPermission
        val serverTimeZone =
            ambientGartaNiaData?.ambientGartaNiaPermissions?.timeZoneString
        val serverTimeZoneOffset =
            ambientGartaNiaData?.ambientGartaNiaPermissions?.currentOffSet
        val gpsPermissionChanged: () -> Boolean = {
            gpsPermissionOn != gpsServerPermission
        }
        val activityPermissionChanged: () -> Boolean = {
            activityPermissionOn != stepsServerPermission
        }
        val stepsShareAcceptChanged: () -> Boolean =
            { !(ambientGartaNiaData?.ambientGartaNiaPermissions?.stepsAccept == stepsAccept) }
        val gpsShareAcceptChanged: () -> Boolean =
            { !(ambientGartaNiaData?.ambientGartaNiaPermissions?.gpsAccept == gpsAccept) }
        val dataShareAcceptChanged: () -> Boolean =
            { !(ambientGartaNiaData?.ambientGartaNiaPermissions?.dataShareAccept == dataShareAccept) }
        // Offsets are compared as Doubles with exact equality, so 5.5 against a server 5.5 is
        // unchanged. A different zone ID alone also counts as a change.
        val isTimeZoneChanged: () -> Boolean =
            { getTimeZoneId() != serverTimeZone || getTimeZoneOffset() != serverTimeZoneOffset }

        // The checks are lambdas combined with a short-circuit OR, so later ones, including the
        // time zone reads, run only if earlier ones found no change. A device that is not primary
        // always reports a change.
        return dataShareAcceptChanged() || gpsPermissionChanged() || activityPermissionChanged() ||
                stepsShareAcceptChanged() || gpsShareAcceptChanged() || isTimeZoneChanged() || !isCurrentDeviceActive()
    }

    /**
     * Returns true if the user has ambient permissions for the customer and this device is the
     * primary ambient device.
     */
    fun isCurrentDeviceActive(ambientGartaNiaPermissions:
                              AmbientGartaNiaPermissions? = null):
            Boolean {
        // The session customer takes priority over the selected customer, and permissions passed
        // in override the cache. With neither, the key side is null and matches only a null label.
        val customerId = currentGartaNiaID?.customerId
            ?: alarmApplication.selectedCustomerId
        val permissions = ambientGartaNiaPermissions
            ?: alarmApplication.getCachedResponse(AmbientGartaNiaData::class.java)
                ?.ambientGartaNiaPermissions
        return MultiSystemAccessManager().hasSufficientPermissionsForCustomerId(AmbientPermissionsChecker(), customerId) &&
                permissions?.ambientPrimaryDeviceKey == sessionInfoPreferencesAdapter.label
    }

    fun linkFences() {
        // Reloads the session's record. If the conditions in handleAmbientGartaNiaData hold,
        // startAmbientService runs again and redoes the location and geofence setup.
        currentGartaNiaID?.let {
            ambientGartaNiaClient.loadGartaNia(
                it.customerId,
                it.gartaNiaId
            )
        }
    }

    /**
    Periodic updates are only sent if the last event response is older than 5 minutes.
     */
    private fun shouldSendPeriodicUpdate(): Boolean {
        val ambientGartaNiaEventResponse =
            alarmApplication.getCachedResponse(AmbientGartaNiaEventResponse::class.java)
        // A missing cached event allows the update. Otherwise the gap must exceed 300000 ms, so an
        // event 4 minutes old blocks it and one 6 minutes old allows it.
        return ambientGartaNiaEventResponse == null || BaseDateUtils.getMilliSecondsDiff(
            ambientGartaNiaEventResponse.eventTimeUtc,
            BaseDateUtils.getCurrentTimeUtc()
        ) > TimeUnit.MINUTES.toMillis(5)
    }

    private fun createWorker(): PeriodicWorkRequest {
        // The worker repeats every 15 minutes, first runs after a 15-minute delay, and only runs
        // with a connected network.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        return PeriodicWorkRequest.Builder(
            PeriodicUpdateWorker::class.java,
            /* repeat interval */15,
            TimeUnit.MINUTES
        )
            .addTag(PeriodicUpdateWorker.TAG)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
    }

    /**
     * Reloads the given IDs without checking or changing the running session.
     */
    fun refreshPermissions(customerId: Int, gartaNiaId: Int) {
        ambientGartaNiaClient.loadGartaNia(
            customerId,
            gartaNiaId
        )
    }

    /**
     * Its only message triggers the reset callback. postReset queues one message 30 seconds ahead,
     * and clearResetMessages drops every pending one.
     */
    private class AmbientUpdateFlagHandler internal constructor(
        looper: Looper,
        private val resetUpdateFlag: () -> Unit
    ) : Handler(looper) {
        companion object {
            private const val MESSAGE_RESET_UPDATE_FLAG = 1
        }

        fun postReset() {
            this.sendEmptyMessageDelayed(MESSAGE_RESET_UPDATE_FLAG, TimeUnit.SECONDS.toMillis(30))
        }

        fun clearResetMessages() {
            this.removeMessages(MESSAGE_RESET_UPDATE_FLAG)
        }

        /**
         * Any delivered message runs the callback, and this class sends only
         * MESSAGE_RESET_UPDATE_FLAG.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            resetUpdateFlag()
        }
    }

    /**
     * Pairs the two IDs, and data class equality compares both values.
     */
    data class GartaNiaID(val customerId: Int, val gartaNiaId: Int)

    companion object {
        @Volatile
        private var sharedInstance: AmbientManager? = null

        @JvmStatic
        fun getInstance(alarmApplication: AlarmAppContract): AmbientManager {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside synchronized stops two threads from each building a manager. A contract
            // object that is not an AlarmApplication fails the cast with ClassCastException.
            return sharedInstance ?: synchronized(this) {
                // The application object is the AlarmApplication; presenters hold it as its contract.
                sharedInstance ?: AmbientManager(alarmApplication as AlarmApplication).also {
                    sharedInstance = it
                }
            }
        }
    }
}
