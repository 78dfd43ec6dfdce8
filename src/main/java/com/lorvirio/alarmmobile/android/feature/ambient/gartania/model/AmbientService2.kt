/*
 * Keeps one process-wide session that regularly reports the phone's location, step count, battery
 * and feeling state for the customer and id held in currentGartaNiaId. Construction reloads the
 * stored id's data. Each AmbientGartaNiaDataResponse then either starts the session through
 * triggerUpdateStart or tears it down through stopService. While a session runs, sendUpdate builds
 * an event from the latest readings and posts it. The updateInProgress flag and a 30 second
 * timeout hold back periodic updates until the response arrives or the timeout fires. Every server
 * response comes back through the single eventListener, which dispatches by response type and
 * feeds permission changes back into applyPermissions.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.core2.AlarmAppContract
import battery.BatteryEvent
import battery.BatteryReceiver
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaData
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaEventResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse
import gartania.GartaNiaClient
import gartania.GartaNiaService
import ambient.device.AmbientDevicePropertyItem
import app.ambient.utils.PermissionHelper
import app.util2.booleanToString
import app.permissions.talsaren.TalsaRenParticipantPermission
import feeling.FeelingTracker
import app.models.FeelingEvent
import app.fence.parse.ErrorState as FenceCrossingEvent
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient2.ServiceResponseListener
import mapping.toUploaderPermissions
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import permissions6.PermissionCheck
import app.boot.AmbientGartaNia
import app.boot.BootReceiver
import dorveno.AddAmbientGartaNiaEventRequestParams
import dorveno.SetAmbientGartaNiaPermissionsRequestParams
import app.ambient.data3.ResponseRouterImpl
import app.session.SessionInfoStore
import steps.StepCounterMonitor
import ambient2.AmbientUtils
import app.threading.MainThreadHandler2
import app.settings.PermissionSetting
import types.UpdateTrigger
import rc.DevicePropertyUploader
import app.util4.DateUtils2
import app.util4.DeviceStateChecker
import app.util4.Logger2
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from getInstance, which keeps one shared
 * instance.
 */
class AmbientService2 private constructor(private val alarmApplication: AlarmAppContract) {
    private val context: Context = alarmApplication.context
    /**
     * Set only by triggerUpdateStart and cleared by stopService, so non-null means a session is
     * running. While it is null, sendUpdate drops every update and publishDeviceProperty and
     * clearPendingUpdate do nothing.
     */
    private var currentGartaNiaId: GartaNiaID? = null
    /**
     * A null value means not registered. triggerUpdateStart registers only when null, and
     * stopService unregisters only when non-null, so a receiver is never registered twice or
     * unregistered before it was registered.
     */
    private var timeZoneReceiver: BootReceiver? = null
    private var powerReceiver: AmbientGartaNia? = null
    /**
     * True from the moment an event is posted until its response arrives, stopService runs or the
     * timeout fires. It only holds back periodic updates, never triggered ones.
     */
    private var updateInProgress = false

    private val ambientController: GartaNiaService by lazy { createAmbientController() }
    private val preferencies = SessionInfoStore(context)
    private val batteryReceiver = BatteryReceiver(context, this)
    val dataStore by lazy { createDataStore() }
    val feelingProvider by lazy { createFeelingProvider() }
    private val locationTracker by lazy { createLocationTracker() }
    private val phoneInfo = DeviceStateChecker(context)
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    private val locationManager by lazy { fetchLocationManager() }
    /**
     * Passed to the nested handler so that, as a non-inner class, it can still clear this
     * instance's flag.
     */
    private val resetUpdateFlag: () -> Unit = { handleUpdateTimeout() }
    /**
     * Built on the main looper, so the timeout callback runs on the main thread.
     */
    private val updateHandler by lazy { UpdateTimeoutHandler(Looper.getMainLooper(), resetUpdateFlag) }

    /**
     * One listener serves both the app-wide registration made in init and the ResponseRouterImpl
     * delegate slot. Response types not listed here are ignored.
     */
    private val eventListener = ServiceResponseListener { response ->
        when (response) {
            is GetDashboardResponse -> handleDashboardResponse(response)
            is AmbientGartaNiaEventResponse -> handleEventResponse(response)
            is GetPushNotificationSettingsResponse -> handleStepsResponse(response)
            is StartTrackingPhoneResponse -> {
                // Resyncs permissions only when the group permission holds and the cached
                // permissions carry this device's key.
                if (hasValidPermissions()) {
                    handleStepsPermissionSync()
                }
            }
            is AmbientGartaNiaDataResponse -> handleGartaNiaData(response.ambientGartaNiaData)
            is FenceCrossingEvent -> handleFenceCrossing()
        }
    }

    /**
     * The listener registration is posted to the main thread rather than done inline during
     * construction.
     */
    init {
        MainThreadHandler2().post { registerEventListener() }
        // Reads -1 when nothing is stored. triggerUpdateStart writes this key and stopService
        // removes it, so a session that was running when the instance was last built gets its data
        // reloaded here.
        val gartaNiaId = preferencies.getInt("SESSION_INFO_CARE_RECEIVER_ID", -1)
        val requiredPermissions = arrayOf<PermissionCheck>(TalsaRenParticipantPermission())
        // Wrapped in a lambda so the customer permission lookup runs only after the id check
        // passes. A customerId of -1 fails it at once.
        val hasRequiredPermissions = {
            alarmApplication.customerId != -1 &&
                SystemGroupStoreDelegate().checkPermissionsForCustomer(requiredPermissions, alarmApplication.customerId)
        }
        // Only requests data here. The AmbientGartaNiaDataResponse reaches
        // handleGartaNiaData, which either starts or stops the service.
        if (gartaNiaId != -1 && hasRequiredPermissions()) {
            // The customer id comes from the application because no session exists yet during
            // construction.
            ambientController.loadGartaNia(alarmApplication.customerId, gartaNiaId)
        }
    }

    /**
     * Starts the session only when the permissions carry this device's key, the customer has the
     * group permission and data sharing is accepted. For example, dataShareAccept false leads to
     * stopService even when the key matches.
     */
    private fun handleGartaNiaData(gartaNiaData: AmbientGartaNiaData) {
        if (hasValidPermissions(gartaNiaData.ambientGartaNiaPermissions) &&
            gartaNiaData.ambientGartaNiaPermissions.dataShareAccept) {
            // Runs before applyPermissions so that currentGartaNiaId is already set, and
            // applyPermissions then reads its ids from it. This runs again on every qualifying
            // data response. Repeat calls keep the existing periodic work and skip receivers that
            // are already registered.
            triggerUpdateStart(currentGartaNiaId?.customerId ?: alarmApplication.customerId,
                gartaNiaData.ambientGartaNiaId, gartaNiaData.ambientGartaNiaPermissions)
            // With skipChangeDetection false, permissions are sent to the server only if something
            // differs from the cached values.
            applyPermissions(gartaNiaData.ambientGartaNiaPermissions.dataShareAccept,
                gartaNiaData.ambientGartaNiaPermissions.gpsAccept,
                gartaNiaData.ambientGartaNiaPermissions.stepsAccept, false)
            return
        }
        stopService()
    }

    /**
     * Clears the timeout and the in-progress flag for success and failure alike, so the next
     * periodic update is no longer held back by this event.
     */
    private fun handleEventResponse(response: AmbientGartaNiaEventResponse) {
        updateHandler.cancelTimeout()
        updateInProgress = false
        if (!response.isValid()) {
            Logger2.logInfo("AmbientServices stopped because event update failed: ${response.errorMessage}")
            // This must run before stopService, because stopService sets currentGartaNiaId to
            // null and the refetch would then be skipped.
            currentGartaNiaId?.let { ambientController.loadGartaNia(it.customerId, it.gartaNiaId) }
            stopService()
        } else {
            // On success, hands the running session's ids on, either to reapply cached permissions
            // or to upload device properties for another customer.
            currentGartaNiaId?.let { handleOtherCustomerUpdate(it.customerId, it.gartaNiaId) }
        }
    }

    /**
     * Compares the permissions of the first client receiver on the dashboard with the cached data
     * response. If they differ, it overwrites the cache in place and reloads the data, which then
     * decides start or stop.
     */
    private fun handleDashboardResponse(dashboardResponse: GetDashboardResponse) {
        val systemGroups = SystemGroupStoreDelegate()
        var myGartaNia: AmbientGartaNiaPermissions? = null
        if (systemGroups.checkPermission(TalsaRenParticipantPermission())) {
            val myCircleAmbientGartaNia: AmbientGartaNiaItem? = dashboardResponse.ambientReceivers?.firstOrNull { it.isClient }
            myGartaNia = myCircleAmbientGartaNia?.firstDevice?.myCirclePermissions
            val gartaNiaData = alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
            val gartaNiaPermissions = gartaNiaData?.ambientGartaNiaData?.ambientGartaNiaPermissions
            // When no data response is cached, gartaNiaPermissions is null. A non-null dashboard
            // value then counts as a difference, so the reload still happens even though the
            // assignment below is skipped.
            if (myGartaNia != null && myGartaNia != gartaNiaPermissions) {
                gartaNiaData?.ambientGartaNiaData?.ambientGartaNiaPermissions = myGartaNia
                // The !! cannot fail here, because a non-null myGartaNia was read through
                // myCircleAmbientGartaNia.
                ambientController.loadGartaNia(alarmApplication.customerId, myCircleAmbientGartaNia!!.gartaNiaId)
            }
        }
    }

    /**
     * A fence crossing sends a non-periodic update, so it goes out even when the last event is
     * recent or one is still in progress.
     */
    private fun handleFenceCrossing() {
        triggerUpdate(trigger = UpdateTrigger.FenceCrossing)
    }

    /**
     * A forced permission resync needs both a subscription and zero paused bits. The in-app push
     * property is published in every case.
     */
    private fun handleStepsResponse(response: GetPushNotificationSettingsResponse) {
        if (hasValidPermissions() && response.subscribedToPushNotifications && response.notificationsPausedBits == 0) {
            handleStepsPermissionSync()
        }
        updateInAppPushSetting(response)
    }

    /**
     * Reapplies the participant's own permissions from the cached participants response with
     * change detection skipped, so they are always sent. If any step of the chain is null, nothing
     * happens.
     */
    private fun handleStepsPermissionSync() {
        val familyResponse = alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)
        familyResponse?.findUnassociatedGartaNia()?.firstDevice?.myCirclePermissions?.let { permissions ->
            applyPermissions(permissions.dataShareAccept, permissions.gpsAccept, permissions.stepsAccept, true)
        }
    }

    private fun updateInAppPushSetting(response: GetPushNotificationSettingsResponse) {
        // For example, subscribed with notificationsPausedBits of 2 yields false, the same as not
        // subscribed.
        val isEnabled = response.subscribedToPushNotifications && response.notificationsPausedBits == 0
        val ambientDeviceProperty = AmbientDevicePropertyItem(PermissionSetting.InAppPushNotifications, isEnabled.booleanToString())
        publishDeviceProperty(ambientDeviceProperty)
    }

    /**
     * With no cached event, this counts as stale. Otherwise it measures the age of the last event:
     * one 4 minutes old gives 240000 ms, which is not above 300000, so it is not stale.
     */
    private fun isEventStale(): Boolean {
        val eventResponse = alarmApplication.getResponse(AmbientGartaNiaEventResponse::class.java) ?: return true
        return DateUtils2.millisBetween(eventResponse.eventTimeUtc, DateUtils2.now()) > TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * If the session's customer is the logged-in customer, it reapplies the cached permissions, or
     * reloads the data when none are cached. For any other customer it forces a device property
     * upload, but only while a session exists.
     */
    private fun handleOtherCustomerUpdate(customerId: Int, gartaNiaId: Int) {
        val gartaNiaDataResponse = alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
        val gartaNiaData = gartaNiaDataResponse?.ambientGartaNiaData
        if (alarmApplication.customerId == customerId) {
            if (gartaNiaData == null) {
                ambientController.loadGartaNia(customerId, gartaNiaId)
                return
            }
            applyPermissions(gartaNiaData.ambientGartaNiaPermissions.dataShareAccept,
                gartaNiaData.ambientGartaNiaPermissions.gpsAccept,
                gartaNiaData.ambientGartaNiaPermissions.stepsAccept)
            return
        }
        if (currentGartaNiaId != null) {
            DevicePropertyUploader(alarmApplication, ambientController, customerId, this,
                gartaNiaData?.ambientGartaNiaPermissions?.let { toUploaderPermissions(it) })
                .uploadDeviceProperties(true)
        }
    }

    /**
     * Both conditions must hold: the group permission for the session's customer (falling back to
     * the application's customer), and a primary device key equal to this device's label. The
     * explicit argument takes precedence over the cached response. If neither provides
     * permissions, the key is null, so the match holds only if the label is null too.
     */
    fun hasValidPermissions(permissions: AmbientGartaNiaPermissions? = null): Boolean {
        val customerId = currentGartaNiaId?.customerId ?: alarmApplication.customerId
        var gartaNiaPermission = permissions
        if (gartaNiaPermission == null) {
            val gartaNiaDataResponse = alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
            gartaNiaPermission = gartaNiaDataResponse?.ambientGartaNiaData?.ambientGartaNiaPermissions
        }
        val hasValidPermissions = SystemGroupStoreDelegate().checkPermissionsForCustomer(
            arrayOf<PermissionCheck>(TalsaRenParticipantPermission()), customerId)
        val hasMatchingIdentifier = gartaNiaPermission?.ambientPrimaryDeviceKey == preferencies.label
        return hasValidPermissions && hasMatchingIdentifier
    }

    private fun registerEventListener() {
        alarmApplication.addListener(eventListener)
    }

    /**
     * Runs when no event response arrived within the handler's delay, so periodic updates can go
     * out again.
     */
    private fun handleUpdateTimeout() {
        Logger2.logDebug("Reset updateInProgress flag due to timeout")
        updateInProgress = false
    }

    private fun createAmbientController(): GartaNiaClient {
        return GartaNiaClient(alarmApplication, RequestProcessor(), null)
    }

    private fun createFeelingProvider(): FeelingTracker {
        return FeelingTracker(alarmApplication, this)
    }

    private fun createDataStore(): StepCounterMonitor {
        return StepCounterMonitor(alarmApplication)
    }

    private fun fetchLocationManager(): LocationManager {
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private fun createLocationTracker() = AmbientLocationTracker(alarmApplication, this)

    /**
     * Runs every 15 minutes, the shortest interval WorkManager allows, with the first run after
     * one full interval and only while a network is connected. The tag also serves as the unique
     * work name used to cancel the work in stopService.
     */
    private fun createPeriodicWorkRequest(): PeriodicWorkRequest {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        return PeriodicWorkRequest.Builder(PeriodicUpdateWorker::class.java, 15L, TimeUnit.MINUTES)
            .addTag(PeriodicUpdateWorker.TAG)
            .setInitialDelay(15L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
    }

    /**
     * Undoes what triggerUpdateStart set up and also drops any pending update timeout.
     */
    fun stopService() {
        Logger2.logDebug("Stop AmbientService")
        updateHandler.cancelTimeout()
        updateInProgress = false
        batteryReceiver.stop()
        dataStore.stopStepService()
        WorkManager.getInstance(context).cancelUniqueWork(PeriodicUpdateWorker.TAG)
        locationTracker.stopTracking()
        // Only the router delegate is removed. This method does not undo the addListener
        // registration from init.
        ResponseRouterImpl.removeDelegate(eventListener)
        currentGartaNiaId = null
        // Removing the stored id means the next construction skips the data reload in init.
        preferencies.remove("SESSION_INFO_CARE_RECEIVER_ID")
        val timeZoneReceiver = this.timeZoneReceiver
        if (timeZoneReceiver != null) {
            context.unregisterReceiver(timeZoneReceiver)
            this.timeZoneReceiver = null
        }
        val powerReceiver = this.powerReceiver
        if (powerReceiver != null) {
            context.unregisterReceiver(powerReceiver)
            this.powerReceiver = null
        }
    }

    /**
     * Re-requests the running session's data. It does nothing when no session exists.
     */
    fun clearPendingUpdate() {
        currentGartaNiaId?.let {
            ambientController.loadGartaNia(it.customerId, it.gartaNiaId)
        }
    }

    /**
     * Loads data for the given ids whether or not a session is running, and the resulting data
     * response may start or stop the session.
     */
    fun notifyGartaNia(customerId: Int, gartaNiaId: Int) {
        ambientController.loadGartaNia(customerId, gartaNiaId)
    }

    fun publishDeviceProperty(devicePropertyItem: AmbientDevicePropertyItem) {
        currentGartaNiaId?.let {
            ambientController.setDeviceProperties(it.customerId, listOf(devicePropertyItem))
        }
    }

    /**
     * The values actually granted on the device (activity recognition plus a connected watch for
     * steps, fine location for GPS) are sent alongside the accept flags. Nothing at all happens
     * unless both an id and cached data exist.
     */
    fun applyPermissions(dataSharing: Boolean, gpsAccept: Boolean, stepsAccept: Boolean, skipChangeDetection: Boolean = false) {
        val stepsPermission: Boolean = PermissionHelper.hasActivityRecognitionPermission(context) &&
                AmbientUtils().isWatchConnected(context)
        val gpsPermission = PermissionHelper.hasFineLocationPermission(context)
        val gartaNiaDataResponse = alarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
        val gartaNiaData = gartaNiaDataResponse?.ambientGartaNiaData
        val needsUpdate = needsPermissionUpdate(gartaNiaData, stepsAccept, gpsAccept, dataSharing)

        val customerId = currentGartaNiaId?.customerId ?: alarmApplication.customerId
        // Without a session, the id falls back to the cached data response, so permissions can be
        // sent before the session starts.
        val gartaNiaId = currentGartaNiaId?.gartaNiaId ?: gartaNiaData?.ambientGartaNiaId

        val talsaRenData = alarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)
        val assotiatedGartaNia = talsaRenData?.findUnassociatedGartaNia()

        if (gartaNiaId != null && gartaNiaData != null) {
            // For example, a cached gpsAccept of true with a new value of false counts as a change
            // and is sent. Callers pass skipChangeDetection true to send even when nothing
            // differs.
            if (needsUpdate || skipChangeDetection) {
                val requestParams = SetAmbientGartaNiaPermissionsRequestParams(
                    customerId, gartaNiaId, dataSharing, gpsAccept, stepsAccept, stepsPermission, gpsPermission,
                    currentTimeZoneId(), currentUtcOffsetHours()
                )
                ambientController.setGartaNiaPermissions(requestParams)
                // Both caches are updated to the sent values, so the next needsPermissionUpdate
                // comparison sees them as current.
                assotiatedGartaNia?.firstDevice?.myCirclePermissions?.let { permissions ->
                    permissions.gpsPermission = gpsPermission
                    permissions.stepsPermission = stepsPermission
                    permissions.dataShareAccept = dataSharing
                    permissions.stepsAccept = stepsAccept
                    permissions.gpsAccept = gpsAccept
                    permissions.ambientPrimaryDeviceKey = preferencies.label
                }
                gartaNiaData.ambientGartaNiaPermissions.apply {
                    this.gpsPermission = gpsPermission
                    this.stepsPermission = stepsPermission
                    this.dataShareAccept = dataSharing
                    this.stepsAccept = stepsAccept
                    this.gpsAccept = gpsAccept
                    this.ambientPrimaryDeviceKey = preferencies.label
                }
            }
            // Runs whenever the id and data exist, even when no permissions were sent. The
            // uploader receives the participant's permissions, not the data response's.
            DevicePropertyUploader(alarmApplication, ambientController, customerId, this,
                assotiatedGartaNia?.firstDevice?.myCirclePermissions?.let { toUploaderPermissions(it) })
                .uploadDeviceProperties()
        }
    }

    /**
     * Defaults to a non-periodic update, so the staleness and in-progress checks in sendUpdate do
     * not apply.
     */
    fun triggerUpdate(periodicUpdate: Boolean = false, trigger: UpdateTrigger? = UpdateTrigger.Other) {
        sendUpdate(periodicUpdate, null, null, trigger)
    }

    /**
     * Battery and feeling values passed in replace the current readings. Any trigger, including
     * null, is sent as its code, and null becomes NotSet.
     */
    fun sendUpdate(periodicUpdate: Boolean = false, batteryState: BatteryEvent? = null, feelingEvent: FeelingEvent? = null, trigger: UpdateTrigger?) {
        val customerId = currentGartaNiaId?.customerId

        // Without a session, or without the group permission for the session's customer, every
        // update is dropped and only logged.
        if (customerId == null || SystemGroupStoreDelegate().checkPermissionsForCustomer(
                arrayOf<PermissionCheck>(TalsaRenParticipantPermission()), customerId).not()) {
            Logger2.logDebug("Ambient: Update dropped because there is no Ambient Care Receiver permission. Current GartaNia=$currentGartaNiaId")
        } else {
            // For periodic updates only: one sent 3 minutes after the last event is dropped. One
            // sent 6 minutes after is dropped if an update is still in progress and sent
            // otherwise.
            if (periodicUpdate && (isEventStale().not() || updateInProgress)) {
                Logger2.logDebug("Ambient: Periodic update dropped because updateInProgress=$updateInProgress and shouldSendPeriodicUpdate = ${isEventStale()}")
                return
            }
            Logger2.logDebug("Ambient Update Triggered by: $trigger")

            val stepState = dataStore.stepsFlow.value

            val batteryStateToBeSent = batteryState ?: batteryReceiver.getEvent()
            val feelingStateToBeSent = feelingEvent ?: feelingProvider.latestFeeling

            // The event is stamped with the current time and with the time of each reading, all
            // formatted as GMT.
            val addAmbientGartaNiaEventRequestParams = AddAmbientGartaNiaEventRequestParams(
                currentGartaNiaId!!.customerId, currentGartaNiaId!!.gartaNiaId, DateUtils2.getGmtDateFormatted(DateUtils2.now()),
                locationTracker.getLastLocation().latitude, locationTracker.getLastLocation().longitude,
                locationTracker.getLastLocation().accuracy.toDouble(),
                DateUtils2.getGmtDateFormatted(Date(locationTracker.getLastLocation().time)),
                stepState.steps, DateUtils2.getGmtDateFormatted(Date(stepState.dateMs)),
                dataStore.isDue, batteryStateToBeSent.batteryLevel,
                batteryStateToBeSent.batteryState, DateUtils2.getGmtDateFormatted(Date(batteryStateToBeSent.batteryTimestamp)),
                feelingStateToBeSent.feelingStatus, DateUtils2.getGmtDateFormatted(Date(feelingStateToBeSent.feelingTimestamp)),
                (trigger ?: UpdateTrigger.NotSet).code
            )
            ambientController.addGartaNiaEvent(addAmbientGartaNiaEventRequestParams)
            // Marks the update as pending. The scheduled timeout clears the mark after 30 seconds
            // if no response arrives first.
            updateInProgress = true
            updateHandler.scheduleTimeout()
        }
    }

    /**
     * Stores the id so that a later construction reloads it, then starts the battery, step,
     * periodic work and location sources. KEEP leaves an already scheduled periodic job and its
     * timing as they are.
     */
    fun triggerUpdateStart(customerId: Int, gartaNiaId: Int, permissions: AmbientGartaNiaPermissions) {
        Logger2.logDebug("Start AmbientService for customerId=$customerId gartaNiaId=$gartaNiaId")
        preferencies.putInt("SESSION_INFO_CARE_RECEIVER_ID", gartaNiaId)
        currentGartaNiaId = GartaNiaID(customerId, gartaNiaId)
        batteryReceiver.start()
        dataStore.updateService(permissions)
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PeriodicUpdateWorker.TAG,
            ExistingPeriodicWorkPolicy.KEEP,
            createPeriodicWorkRequest()
        )
        // The response router delegate is added only when location tracking reports that it
        // started, and removed otherwise.
        if (locationTracker.startTracking(permissions)) {
            ResponseRouterImpl.addDelegate(eventListener)
        } else {
            ResponseRouterImpl.removeDelegate(eventListener)
        }
        if (timeZoneReceiver == null) {
            val receiver = BootReceiver()
            timeZoneReceiver = receiver
            ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        if (powerReceiver == null) {
            powerReceiver = AmbientGartaNia(phoneInfo, notificationManager, locationManager, this)
            val filter = IntentFilter().apply {
                // This action is given as a plain string rather than a platform constant.
                addAction("android.os.action.POWER_SAVE_WHITELIST_CHANGED")
                addAction(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED)
                addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
                addAction(LocationManager.MODE_CHANGED_ACTION)
            }
            // The !! holds because powerReceiver was assigned just above on the same thread.
            ContextCompat.registerReceiver(context, powerReceiver!!, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun currentTimeZoneId(): String = java.util.TimeZone.getDefault().id

    /**
     * The offset at the current instant, in hours, including any daylight saving. For example,
     * 19800000 ms divided by 3600000 gives 5.5.
     */
    private fun currentUtcOffsetHours(): Double {
        return java.util.TimeZone.getDefault().getOffset(Date().time).toDouble() / TimeUnit.HOURS.toMillis(1)
    }

    /**
     * Returns true if any accepted flag, granted device permission, time zone id or UTC offset
     * differs from the cached data, or if the permission check fails. With no cached data, every
     * comparison is against null, so it returns true.
     */
    private fun needsPermissionUpdate(gartaNiaData: AmbientGartaNiaData?, stepsAccept: Boolean, gpsAccept: Boolean, dataSharing: Boolean): Boolean {
        val stepsPermission = PermissionHelper.hasActivityRecognitionPermission(context) &&
                AmbientUtils().isWatchConnected(context)
        val gpsPermission = PermissionHelper.hasFineLocationPermission(context)
        val stepsPermissionAccepted = gartaNiaData?.ambientGartaNiaPermissions?.stepsPermission
        val gpsPermissionAccepted = gartaNiaData?.ambientGartaNiaPermissions?.gpsPermission
        val timeZoneAccepted = gartaNiaData?.ambientGartaNiaPermissions?.timeZoneString
        val offSetAccepted = gartaNiaData?.ambientGartaNiaPermissions?.currentOffSet

        return isDataSharingChanged(dataSharing, gartaNiaData) || stepsPermissionAccepted != stepsPermission ||
                gpsPermissionAccepted != gpsPermission || isStepsAccessChanged(stepsAccept, gartaNiaData) ||
                isGpsAccessChanged(gpsAccept, gartaNiaData) || isTimeZoneChanged(timeZoneAccepted, offSetAccepted) ||
                !hasValidPermissions()
    }

    private fun isDataSharingChanged(dataSharing: Boolean, gartaNiaData: AmbientGartaNiaData?): Boolean {
        return gartaNiaData?.ambientGartaNiaPermissions?.dataShareAccept != dataSharing
    }

    private fun isStepsAccessChanged(stepsAccept: Boolean, gartaNiaData: AmbientGartaNiaData?): Boolean {
        return gartaNiaData?.ambientGartaNiaPermissions?.stepsAccept != stepsAccept
    }

    private fun isGpsAccessChanged(gpsAccept: Boolean, gartaNiaData: AmbientGartaNiaData?): Boolean {
        return gartaNiaData?.ambientGartaNiaPermissions?.gpsAccept != gpsAccept
    }

    /**
     * Offsets are compared as exact Double values. The stored value is compared with a fresh
     * result of currentUtcOffsetHours.
     */
    private fun isTimeZoneChanged(timeZone: String?, offSet: Double?): Boolean {
        return java.util.TimeZone.getDefault().id != timeZone || currentUtcOffsetHours() != offSet
    }

    // Clears the in-progress flag when no event response arrives in time.
    private class UpdateTimeoutHandler(
        looper: Looper,
        private val resetUpdateFlag: () -> Unit
    ) : Handler(looper) {

        /**
         * One message code serves every timeout, so a single removeMessages call clears them all.
         */
        companion object {
            private const val TIMEOUT_MESSAGE = 1
            private val TIMEOUT_DELAY_MS = TimeUnit.SECONDS.toMillis(30)
        }

        fun cancelTimeout() = removeMessages(TIMEOUT_MESSAGE)

        /**
         * An earlier pending timeout is not removed first, so two sends in a row queue two
         * messages until cancelTimeout runs.
         */
        fun scheduleTimeout() {
            sendEmptyMessageDelayed(TIMEOUT_MESSAGE, TIMEOUT_DELAY_MS)
        }

        /**
         * Any message that reaches this handler clears the in-progress flag.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            resetUpdateFlag()
        }
    }

    /**
     * Pairs the session's customer id with its id. Being a data class, two values with the same
     * ids compare equal.
     */
    data class GartaNiaID(val customerId: Int, val gartaNiaId: Int)

    companion object {
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists. Only
         * the first caller's alarmApplication is used, and later arguments are ignored.
         */
        @Volatile
        private var instance: AmbientService2? = null

        @JvmStatic
        fun getInstance(alarmApplication: AlarmAppContract): AmbientService2 {
            return instance ?: synchronized(this) {
                instance ?: AmbientService2(alarmApplication).also { instance = it }
            }
        }
    }
}
