/*
 * Keeps device geofences and activity recognition registered through one GoogleApiClient, and
 * turns their events into background work and server requests. initialize() binds the service
 * client, restores the stored fence list and registered flag, and connects. onConnected() then
 * schedules an hourly sync and adds or refreshes the fences. onResult() flips the registered flag
 * after each add or remove, so a removal is followed by a re-add. Each geofence crossing is queued
 * as fence-crossed work at once, and crossings seen without recent movement are also held in a
 * pending list that onActivityDetected() later prunes. disable() and destroy() undo the same
 * state, and dispatchRequest() shuts everything down when the stored status no longer allows
 * geofencing.
 */
package com.lorvirio.alarmmobile.nordevio

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import activity.ActivityCheck
import app.intent.PendingIntentFactory
import com.lorvirio.alarmmobile.nordevio.activityrecognition.ActivityRecognitionReceiver
import com.lorvirio.alarmmobile.nordevio.geofencetransitions.GeofenceTransitionEvent
import com.lorvirio.alarmmobile.nordevio.geofencetransitions.GeofenceTransitionsReceiver
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.GeofencingRequest
import geofence.ActivityDetectedRequestData
import geofence.FenceCrossedRequestData
import app.geofence.Counter
import app.geofence.GeoFenceItem
import app.ui.permission.PermissionChecker
import app.torvavio.RequestClient
import app.security.ResultCallback
import app.security.WebRequest
import app.response.GeofenceListener
import app.response.ResponseHandler
import app.work.ServiceClient
import com.lorvirio.alarmmobilegeoservices.android.database.LocationAdapter
import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter
import app.util4.DateUtils2
import app.util4.Logger2
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.Date
import java.util.concurrent.TimeUnit

object GeofenceManager2 : GeofenceManagerApi {

    /**
     * Bound once through setClient(), and no code here sets it back to null. After destroy() it
     * still holds the old client, so a later initialize() must pass that same instance.
     */
    private var nordeVioClient: ServiceClient? = null
    private var requestProcessor: RequestClient? = null
    private var geofenceStore: LocationAdapter? = null
    /**
     * In-memory copy of the fence list. It is restored from storage in initialize(), replaced in
     * updateGeofences(), and read by buildGeofences() each time fences are added.
     */
    private var geofenceItems: List<GeoFenceItem>? = null
    /**
     * The last activity result that was not a full-confidence still reading.
     * onGeofenceTransition() checks each crossing against it to decide whether movement was seen.
     */
    private var lastActivityResult: ActivityRecognitionResult? = null
    /**
     * Null until initialize(), and onGeofenceTransition() and onActivityDetected() take that null
     * to mean the manager was never started. Each initialize() replaces it with an empty list,
     * which drops anything still pending.
     */
    private var pendingTriggeredGeofences: ArrayList<GeofenceTransitionEvent>? = null
    /**
     * Set by initialize() and used up once in onConnected(), which then refreshes the fences even
     * when they are already registered.
     */
    private var forceUpdate = false
    /**
     * Mirrors the stored added flag. It flips only in onResult() after a successful add or remove, and
     * decides whether refreshGeofences removes or adds.
     */
    private var geofencesRegistered = false
    /**
     * True while activity updates are requested. setActivityUpdates() changes it only when it
     * actually sends a request or a removal.
     */
    private var activityUpdatesActive = false

    private var googleApiClient: GoogleApiClient? = null
    /**
     * Posts to the main thread. retryRunnable is a single instance, so removeCallbacks() in
     * disable() and destroy() cancels any queued reconnect.
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private val retryRunnable = Runnable { retryConnect() }
    /**
     * Both intents are cached, so a removal passes the same PendingIntent that the fences or
     * activity updates were registered with.
     */
    private var geofencePendingIntent: PendingIntent? = null
    private var activityPendingIntent: PendingIntent? = null

    private var callback: GeofenceManagerApi.GeofenceCallback? = null
    /**
     * Passed to ActivityCheck.isActivityValid() both when a crossing arrives and when the pending
     * list is filtered.
     */
    private var activityChecksEnabled = true
    private var triggerListener: GeofenceListener? = null

    /**
     * Dispatches activity detected, fence crossed and latest geofences requests.
     */
    private fun <T : Counter> dispatchRequest(request: WebRequest<T>, listener: ResultCallback<T>): Boolean {
        // Returns false when no client was ever bound, without shutting anything down.
        if (nordeVioClient == null) {
            Logger2.logError("GeofenceManager has been destroyed or not yet initialized, cannot complete ${request.javaClass.canonicalName}")
            return false
        }
        // When the stored status has geofencing disabled or no password, the request is dropped
        // and the whole manager is shut down through destroy().
        if (!isReady()) {
            destroy()
            return false
        }
        // The listener travels with the request. The returned true only means the request was
        // handed to requestProcessor; if that is null, nothing is submitted.
        request.listener = listener
        requestProcessor?.submitRequest(request)
        return true
    }

    @SuppressLint("MissingPermission")
    private fun addGeofences() {
        Logger2.logVerbose("addGeofences")
        val client = nordeVioClient
        val apiClient = googleApiClient
        // Needs a bound client and a connected API client; otherwise it only logs, and
        // onConnected() calls it again once a connection exists.
        if (client != null && apiClient != null && apiClient.isConnected()) {
            // A null or empty list never registers fences and turns activity updates off, but
            // fences registered earlier stay in place.
            if (!geofenceItems.isNullOrEmpty()) {
                // Without fine or coarse location permission nothing is added and no result
                // arrives, so geofencesRegistered keeps its value.
                if (hasLocationPermission()) {
                    Logger2.logVerbose("${geofenceItems?.size} geofences, adding geofences and start detecting activity")
                    // The outcome arrives in onResult(status) on this object, which flips
                    // geofencesRegistered.
                    com.google.android.gms.location.LocationServices.GeofencingApi.addGeofences(apiClient, buildGeofencingRequest(), getGeofencePendingIntent(client.context)).setResultCallback(this)

                    // Activity updates start right after the add is requested, without waiting for
                    // onResult().
                    setActivityUpdates(true)
                }
            } else {
                Logger2.logVerbose("No geofences, stop activity recognition")
                setActivityUpdates(false)
            }
        } else {
            Logger2.logVerbose("GoogleApiClient not connected")
        }
    }

    private fun buildGeofences(): List<com.google.android.gms.location.Geofence> {
        // Each GeoFenceItem becomes one circular region centred on its coordinates, with
        // insideRadiusMeters as the radius. Its request id comes from geofenceKey(), so
        // enqueueFenceCrossedWork() can recover the fence id and type from a crossing.
        val geofences = ArrayList<com.google.android.gms.location.Geofence>(geofenceItems?.size ?: 0)
        geofenceItems?.forEach {
            Logger2.logDebugPii("Building geofence, id: ${it.fenceId}, lat: ${it.centerLatitude}, long: ${it.centerLongitude}")
            geofences.add(
                com.google.android.gms.location.Geofence.Builder()
                    .setRequestId(geofenceKey(it))
                    .setCircularRegion(it.centerLatitude, it.centerLongitude, it.insideRadiusMeters.toFloat())
                    .setExpirationDuration(-1L)
                    .setTransitionTypes(3)
                    .build()
            )
        }
        return geofences
    }

    private fun buildGeofencingRequest(): GeofencingRequest {
        return GeofencingRequest.Builder()
            .addGeofences(buildGeofences())
            .setInitialTrigger(INITIAL_TRIGGER_ENTER)
            .build()
    }

    private fun cancelWorkers() {
        // Cancels the periodic sync, scheduled in onConnected() under its class-name key, and
        // every fence-crossed job through the tag that enqueueFenceCrossedWork() gives it.
        nordeVioClient?.let {
            WorkManager.getInstance(it.context).apply {
                cancelUniqueWork(GeofenceSyncWorker::class.java.simpleName)
                cancelAllWorkByTag(FenceCrossedRequestWorker::class.java.simpleName)
            }
        }
    }

    private fun clearTriggerListener() {
        triggerListener = null
    }

    private fun disconnectFromGoogleApiClient() {
        Logger2.logVerbose("disconnectFromGoogleApiClient")
        (if (googleApiClient?.isConnected() == true || googleApiClient?.isConnecting() == true) googleApiClient else null)?.also {
            Logger2.logVerbose("Calling disconnect on googleApiClient")
            it.disconnect()
            it.unregisterConnectionCallbacks(this)
            it.unregisterConnectionFailedListener(this)
        }
    }

    @SuppressLint("MissingPermission")
    private fun setActivityUpdates(enable: Boolean) {
        googleApiClient?.let {
            nordeVioClient?.apply {
                // Nothing happens when the requested state already holds or the activity
                // recognition permission is missing. Without permission the flag stays as it is,
                // so the next call tries again. Example: with active false, enable true and
                // permission granted, updates are requested and the flag becomes true; a second
                // call with enable true then does nothing.
                if (activityUpdatesActive != enable && PermissionChecker().isGranted(context, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    if (!activityUpdatesActive) {
                        com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(it, ACTIVITY_DETECTION_INTERVAL_MILLIS, getActivityPendingIntent(context))
                    } else {
                        com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(it, getActivityPendingIntent(context))
                    }
                    activityUpdatesActive = enable
                }
            }
        }
    }

    /**
     * Example: fenceId 42 and fenceType 7 give the request id "42:7".
     */
    private fun geofenceKey(geofence: GeoFenceItem) = String.format("%s:%s", geofence.fenceId, geofence.fenceType)

    private fun getActivityPendingIntent(context: Context): PendingIntent {
        return activityPendingIntent ?: PendingIntentFactory.createBroadcastIntent(context, ActivityRecognitionReceiver::class.java).also {
            activityPendingIntent = it
        }
    }

    private fun getGeofencePendingIntent(context: Context): PendingIntent {
        return geofencePendingIntent ?: PendingIntentFactory.createBroadcastIntent(context, GeofenceTransitionsReceiver::class.java).also {
            geofencePendingIntent = it
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either fine or coarse location is enough; returns false when no client or context is
        // bound.
        return nordeVioClient?.run {
            context?.run {
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
        } ?: false
    }

    private fun isReady(): Boolean {
        // Ready means the client has a status with geofencing enabled and a geofence password. A
        // missing client or status counts as not ready.
        return nordeVioClient?.run {
            getStatus()?.run {
                isGeofenceEnabled && geofencePassword != null
            }
        } ?: false
    }

    private fun ServiceClient.setClient(): ServiceClient {
        // Re-initializing is allowed only with the very same client object and context. Any other
        // instance throws IllegalStateException, and the same one is returned unchanged.
        nordeVioClient?.run {
            when {
                this !== this@setClient || context !== this@setClient.context -> throw IllegalStateException("Cannot re-initialize GeofenceManager with new NordeVioClient")
                else -> Logger2.logVerbose("GeofenceManager already initialized core components")
            }
            return this
        }
        // On the first call the receiver is stored as the bound client.
        return this@setClient.also { nordeVioClient = it }
    }

    private fun enqueueActivityDetectedWork(activities: ActivityRecognitionResult, stillActivity: Boolean) {
        val constraints = configureWorkerConstraints()

        val data = Data.Builder().apply {
            // The worker receives whether the reading showed movement and when the reading was
            // taken.
            putBoolean("EXTRA_NON_STILL_ACTIVITY", !stillActivity)
            putLong("EXTRA_DATE_LONG", activities.time)
            putDouble("EXTRA_LATITUDE", 0.0)
            putDouble("EXTRA_LONGITUDE", 0.0)
            putFloat("EXTRA_ACCURACY", -1f)
        }.build()

        val workRequest = OneTimeWorkRequest.Builder(ActivityDetectedRequestWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, REQUEST_BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
            .addTag(ActivityDetectedRequestWorker::class.java.simpleName)
            .build()

        // The unique work is named after the detection time, so results with the same timestamp
        // append to one chain instead of running side by side.
        nordeVioClient?.let { WorkManager.getInstance(it.context).enqueueUniqueWork(activities.time.toString(), ExistingWorkPolicy.APPEND, workRequest) }
    }

    private fun filterPendingGeofences(activities: ActivityRecognitionResult,
                                       stillActivity: Boolean,
                                       pending: ArrayList<GeofenceTransitionEvent>
    ): ArrayList<GeofenceTransitionEvent> {
        Logger2.logVerbose("updatePendingTriggeredGeofences V2")
        val activeGeofences = ArrayList<GeofenceTransitionEvent>()
        // Events without a triggering location are dropped without notice; they are neither kept
        // nor passed to the trigger listener.
        for (event in pending) event.triggeringLocation?.apply {
            val activityWithinWindow = ActivityCheck.isActivityValid(activities, this, activityChecksEnabled)
            Logger2.logVerbose("updatePendingTriggeredGeofences loop: $event")

            // An event stays pending if ActivityCheck accepts this reading and the reading is a
            // full-confidence still one, or if DateUtils2.isWithinADayOf() holds between the
            // reading time and the crossing time. Otherwise the event goes to the trigger listener
            // and is left out of the returned list, which replaces the pending list.
            when {
                activityWithinWindow && stillActivity -> activeGeofences.add(event)
                DateUtils2.isWithinADayOf(activities.time, time) -> activeGeofences.add(event)
                else -> {
                    Logger2.logDebugPii("Removing geofence from pending list due to inactivity or timeout. Geofence info: ${event.toString()}")
                    triggerListener?.onGeofenceTransition(event)
                }
            }
        }
        return activeGeofences
    }

    private fun enqueueFenceCrossedWork(mRequestId: String, mGeofenceTransition: Int, triggerLocation: Location, activityDetected: Boolean) {
        // Request ids have the form "fenceId:fenceType"
        val requestIdParts = mRequestId.split(":".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val fenceId = java.lang.Long.parseLong(requestIdParts[0])
        val fenceType = if (requestIdParts.size > 1) java.lang.Integer.parseInt(requestIdParts[1]) else -1
        Logger2.logDebugPii("Geofence triggered, fenceId = $fenceId, transitionType = ${if (mGeofenceTransition == 1) "enter" else "exit"}" +
                ", location = $triggerLocation")

        val data = Data.Builder().apply {
            putLong("EXTRA_FENCE_ID", fenceId)
            putInt("EXTRA_FENCE_TYPE", fenceType)
            // Transition 1 is sent as direction 1 and logged as enter; every other value becomes
            // 0.
            putInt("EXTRA_DIRECTION", if (mGeofenceTransition == 1) 1 else 0)
            putDouble("EXTRA_LATITUDE", triggerLocation.latitude)
            putDouble("EXTRA_LONGITUDE", triggerLocation.longitude)
            putFloat("EXTRA_ACCURACY", triggerLocation.accuracy)
            putLong("EXTRA_DATE_LONG", triggerLocation.time)
            putBoolean("EXTRA_USE_V2", true)
            // Tells the worker whether movement had been seen before the crossing, as decided in
            // onGeofenceTransition().
            putBoolean("EXTRA_RECENT_ACTIVITY_DETECTED", activityDetected)
        }.build()

        val constraints = configureWorkerConstraints()
        val workRequest = OneTimeWorkRequest.Builder(FenceCrossedRequestWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, REQUEST_BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
            .addTag(FenceCrossedRequestWorker::class.java.simpleName)
            .build()

        // Work is unique per fence id and uses APPEND, so repeated crossings of one fence run one
        // after another while different fences run independently.
        nordeVioClient?.let { WorkManager.getInstance(it.context).enqueueUniqueWork("$fenceId", ExistingWorkPolicy.APPEND, workRequest) }
    }

    /**
     * Every queued job waits for any connected network.
     */
    private fun configureWorkerConstraints() = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * When geofences are registered, only the removal happens here. The re-add follows in onResult()
     * after the removal succeeds.
     */
    private fun refreshGeofences() {
        Logger2.logVerbose("updateGeofences")
        if (geofencesRegistered)
            removeGeofences() else
            addGeofences()
    }


    private fun removeGeofences() {
        Logger2.logVerbose("removeGeofences")
        nordeVioClient?.let {
            // A removal needs a connected client. When it is not connected nothing happens and the
            // registered flag stays true.
            googleApiClient?.apply {
                if (isConnected()) {
                    // The removal is keyed on the cached geofence PendingIntent, so it clears
                    // every fence added through it, and its result again reaches onResult().
                    com.google.android.gms.location.LocationServices.GeofencingApi.removeGeofences(this, getGeofencePendingIntent(it.context)).setResultCallback(this@GeofenceManager2)
                }
            }
        }
    }

    /**
     * Switches geofencing off in the stored status, optionally clears the password, and empties
     * the stored fence list and added flag. The in-memory geofencesRegistered is left alone, which
     * lets disable() still remove the registered fences.
     */
    private fun resetState(resetPasswordState: Boolean) {
        nordeVioClient?.apply {
            getStatus()?.apply {
                setGeofenceEnabled(false)

                if (resetPasswordState) {
                    clearGeofencePassword()
                }
            }

        }
        geofenceStore?.apply {
            clearGeoFences()
            clearGeoFencesAdded()
        }
    }

    /**
     * Called only from retryRunnable. If the connect fails again, onConnectionFailed() posts
     * another attempt ten minutes later, so retries repeat until one succeeds or disable() or
     * destroy() removes the callback.
     */
    private fun retryConnect() {
        googleApiClient?.connect()
    }

    @Synchronized
    override fun <T : Counter> doActivityDetectedRequest(listener: ResponseHandler<T>, activityDetectedRequestData: ActivityDetectedRequestData) {
        // When a client is bound, the class name of the built request is stored under
        // REQUEST_CLASS in the listener extras before dispatch. The result of dispatchRequest() is
        // ignored here.
        val request = nordeVioClient?.run {
            Logger2.logVerbose("doActivityDetectedRequest")
            activityDetectedRequest<T>(activityDetectedRequestData).also {
                listener.extras = Bundle().also { it2 -> it2.putString("REQUEST_CLASS", it.javaClass.canonicalName) }
            }
        }
        if (request != null) {
            dispatchRequest(request, listener)
        } else {
            Logger2.logError("NordeVioClient was null in call to doActivityDetectedRequest. Ignoring request.")
        }
    }

    @Synchronized
    override fun disable(authenticationFailure: Boolean) {
        Logger2.logVerbose("disable")

        // When geofences are registered, disconnecting is left to onResult(), which calls destroy() once
        // isReady() is false.
        resetState(authenticationFailure)
        retryHandler.removeCallbacks(retryRunnable)
        setActivityUpdates(false)
        cancelWorkers()

        // Remove the geofences
        if (geofencesRegistered) {
            removeGeofences()
        } else {
            disconnectFromGoogleApiClient()
        }
    }

    @Synchronized
    override fun flush() {
        // Clears only the stored added flag. geofencesRegistered in memory keeps its value until
        // the next initialize() reads the stored false.
        geofenceStore?.clearGeoFencesAdded()
    }

    /**
     * Listener for geofence transition changes.
     * Receives a list of geofences that have triggered.
     */
    @Synchronized
    override fun onGeofenceTransition(event: GeofenceTransitionEvent) {
        Logger2.logVerbose("updateTriggeredGeofences")

        var hasActivity = false
        val triggeringLocation = event.triggeringLocation

        // A manager that was never initialized, or an event without a location, stops here with
        // nothing queued.
        when {
            pendingTriggeredGeofences == null -> {
                Logger2.logError("Geofence was crossed but GeofenceManager is not initialized. Check if location and activity permissions are granted")
                return
            }

            triggeringLocation == null -> {
                Logger2.logError("Geofence event does not have a triggering location")
                return
            }

            // When ActivityCheck.isActivityValid() accepts the last movement reading for this
            // location, the crossing is sent as having activity and is not added to the pending
            // list.
            ActivityCheck.isActivityValid(lastActivityResult, triggeringLocation, activityChecksEnabled) -> hasActivity = true

            else -> {
                // Without accepted activity, the event is kept for onActivityDetected() and the
                // callback is told about it. The fence-crossed work below is still queued, marked
                // as without activity.
                pendingTriggeredGeofences?.add(event)
                callback?.onGeofenceEvent(event.geofenceTransition)
                val activitySince = lastActivityResult?.let { "since ${Date(it.time)}" } ?: "yet"
                Logger2.logDebugPii("Geofence triggered but no activity has been detected $activitySince. Adding to pending geofences list. Geofence info: $event")
            }
        }


        // Queues one job per triggering geofence; each job's fence id and type are parsed from its
        // request id.
        event.triggeringGeofences?.forEach {
            enqueueFenceCrossedWork(it.requestId, event.geofenceTransition, triggeringLocation, hasActivity)
        }
    }

    override fun setTriggerListener(listener: GeofenceListener) {
        triggerListener = listener; }

    @Synchronized
    override fun onRequestResponse(response: Counter, extraData: Bundle) {
        // Responses are forwarded to the bound client; before initialize() they are ignored.
        nordeVioClient?.onResponse(response, extraData)
    }

    @Synchronized
    override fun <T : Counter> doFenceCrossedRequest(listener: ResponseHandler<T>, fenceCrossedRequestData: FenceCrossedRequestData): Boolean {
        // The callback gets the direction before dispatch, even when dispatchRequest() then
        // refuses the request.
        return nordeVioClient?.run {
            Logger2.logVerbose("doFenceCrossedRequest")
            fenceCrossedRequest<T>(fenceCrossedRequestData).also {
                listener.extras = Bundle().also { it2 -> it2.putString("REQUEST_CLASS", it.javaClass.canonicalName) }
            }
        }?.let {
            callback?.onFenceCrossed(fenceCrossedRequestData.direction)
            dispatchRequest(it, listener)
        } ?: false.also {
            Logger2.logError("NordeVioClient was null in call to doFenceCrossedRequest. Ignoring request.")
        }
    }

    /**
     * Initializes the manager without forcing a geofence update.
     */
    @Synchronized
    override fun start(client: ServiceClient, requestClient: RequestClient) {
        initialize(client, requestClient, false)
    }

    /**
     * Unregisters from activity updates, cancels the workers, disconnects from GoogleApi and
     * clears the trigger listener. Does not clear geofences from local storage.
     */
    @Synchronized
    override fun destroy() {
        Logger2.logVerbose("destroy")
        // The retry is removed first, so a queued reconnect cannot reopen the client after the
        // disconnect below.
        retryHandler.removeCallbacks(retryRunnable)
        setActivityUpdates(false)
        cancelWorkers()
        disconnectFromGoogleApiClient()
        clearTriggerListener()
    }

    override fun setActivityChecksEnabled(enableActivityChecks: Boolean) { activityChecksEnabled = enableActivityChecks }

    override fun clearCallback() { callback = null }

    /**
     * Listener for activity recognition updates. Pending triggered geofences are checked
     * against the detected activity and kept or dropped.
     */
    @Synchronized
    override fun onActivityDetected(activities: ActivityRecognitionResult) {
        Logger2.logVerbose("Detected activity: $activities")
        val pending = pendingTriggeredGeofences
        when {
            // Before initialize() the result is only logged, and lastActivityResult is not
            // updated.
            pending == null ->
                Logger2.logError("Activity was detected but GeofenceManager is not initialized. Check if location and activity permissions are granted")
            else -> {
                // Still or tilting, with full confidence
                val activityType = activities.mostProbableActivity.type
                val stillActivity = (activityType == 3 || activityType == 5)
                        && activities.mostProbableActivity.confidence == 100
                // Work is queued and the pending list filtered only while crossings are waiting.
                if (pending.isNotEmpty()) {
                    enqueueActivityDetectedWork(activities, stillActivity)
                    pendingTriggeredGeofences = filterPendingGeofences(activities, stillActivity, pending)
                }
                // Full-confidence still readings never become lastActivityResult, so they cannot
                // count as movement for later crossings. Example: type 3 at confidence 100 is
                // still, but type 3 at confidence 99 counts as movement.
                if (!stillActivity) lastActivityResult = activities
            }
        }

    }

    override fun setCallback(callback: GeofenceManagerApi.GeofenceCallback) { this.callback = callback }

    /**
     * Initialize GeofenceManager.
     */
    @Synchronized
    fun initialize(nordeVioClient: ServiceClient, requestProcessor: RequestClient, updateGeofences: Boolean) {
        Logger2.logVerbose("init GeofenceManagerV2")
        // An IllegalArgumentException is thrown before any state changes unless the context is an
        // Application.
        val context = nordeVioClient.context.apply {
            if (this !is Application) throw IllegalArgumentException("NordeVioClient must provide an Application Context")
        }
        this@GeofenceManager2.nordeVioClient = nordeVioClient.setClient()
        forceUpdate = updateGeofences
        this@GeofenceManager2.requestProcessor = requestProcessor
        pendingTriggeredGeofences = ArrayList()

        LocationPreferencesAdapter(context).apply {
            // The registered flag and fence list come from storage, so after a restart
            // onConnected() knows whether fences still need adding.
            geofencesRegistered = this.geoFencesAdded
            geofenceItems = geoFences
            geofenceStore = this
            Logger2.logVerbose("init: restored geofences size = ${geofenceItems?.size}")

        }

        // Initialize GoogleApi client
        ensureGoogleApiClient(nordeVioClient)
        // The outcome arrives later: fences are added in onConnected(), or a retry is scheduled in
        // onConnectionFailed().
        googleApiClient?.connect()
    }

    private fun ensureGoogleApiClient(client: ServiceClient) {
        // A client object left from an earlier initialize() is reused. Its callbacks are
        // registered again because disconnectFromGoogleApiClient() removed them.
        googleApiClient?.apply {
            registerConnectionCallbacks(this@GeofenceManager2)
            registerConnectionFailedListener(this@GeofenceManager2)
            return
        }
        Logger2.logVerbose("Creating new instance of GoogleApiClient")
        googleApiClient = GoogleApiClient.Builder(client.context)
            .addApi(com.google.android.gms.location.LocationServices.API)
            .addApi(com.google.android.gms.location.ActivityRecognition.API)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .build()
    }

    /**
     * Requests the latest geofences.
     */
    @Synchronized
    override fun <T : Counter> getLatestGeofences(listener: ResponseHandler<T>): Boolean = nordeVioClient?.run {
        // createRequest() is called inside run on the bound client. The error log runs only when
        // no client is bound; a refused dispatch returns false without it.
        dispatchRequest(createRequest(), listener)
    } ?: false.also { Logger2.logError("NordeVioClient was null in call to getLatestGeofences. Ignoring request.") }


    /**
     * Listener for Google Api Client.
     * Method is called when Google Api Client is connected.
     */
    override fun onConnected(bundle: Bundle?) {
        Logger2.logVerbose("onConnected")
        setActivityUpdates(true)

        // Schedule a periodic geofence sync
        val data = Data.Builder().putBoolean("EXTRA_USE_V2", true).build()

        val constraints = configureWorkerConstraints()

        // Hourly sync with the same 30-second exponential backoff. REPLACE under the class-name
        // key means every reconnect restarts the schedule instead of adding a second one.
        val work = PeriodicWorkRequest.Builder(GeofenceSyncWorker::class.java, GEOFENCE_SYNC_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, REQUEST_BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        // Schedule work to run by enqueuing it for WorkManager
        nordeVioClient?.let { WorkManager.getInstance(it.context).enqueueUniquePeriodicWork(GeofenceSyncWorker::class.java.simpleName, ExistingPeriodicWorkPolicy.REPLACE, work) }

        // If a forced update was requested, refresh the geofences
        if (forceUpdate) {
            // Cleared before refreshing, so a later reconnect does not force another refresh.
            forceUpdate = false
            refreshGeofences()
        } else if (!geofencesRegistered) addGeofences()
    }

    /**
     * Listener for Google Api Client.
     * Method is called when there is an error connecting Google Api Client.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        Logger2.logInfo("Connection to GoogleApiClient failed: errorCode: ${result.errorCode}, resolution: ${result.resolution}")
        retryHandler.postDelayed(retryRunnable, TEN_MINUTE_DELAY_MS)// Try again in 10 minutes.
    }

    /**
     * Listener for Google Api Client.
     * Method is called when Google Api Client becomes temporarily disconnected.
     */
    override fun onConnectionSuspended(cause: Int) {
        // Nothing else happens on suspension; the flags and registered fences stay as they are.
        Logger2.logInfo("Connection to GoogleApiClient suspended")
    }

    /**
     * Updates geofence items that are being tracked.
     * Replaces the current list of geofence items, persists it and refreshes the geofences.
     * Nothing is done if the list is unchanged and the geofences are already registered.
     */
    @Synchronized
    override fun updateGeofences(geofenceItems: List<GeoFenceItem>) {
        Logger2.logVerbose("update: geofences size = ${geofenceItems.size}")
        val currentGeofences = this.geofenceItems
        val oldGeofences = this.geofenceItems
        // Order is ignored: a stored [A, B] and a new [B, A] count as unchanged. An unchanged list
        // whose fences are not yet registered still reaches refreshGeofences(), which adds them.
        if (currentGeofences != null
            && oldGeofences?.size == geofenceItems.size
            && oldGeofences?.containsAll(geofenceItems) == true) {
            if (geofencesRegistered)
                return
        } else {
            // A changed list, or a first list when none was loaded, replaces the in-memory copy
            // and is saved before the refresh.
            this.geofenceItems = geofenceItems
            geofenceStore?.saveGeoFences(geofenceItems)
        }

        refreshGeofences()
    }

    @Synchronized
    override fun clearStoredState(context: Context) {
        // Works without initialize(), since it builds its own adapter from the given context; the
        // in-memory state is not touched.
        LocationPreferencesAdapter(context).clearGeoFencesAdded()
    }

    /**
     * Handles the result of adding or removing geofences.
     */
    override fun onResult(status: Status) {
        if (status.isSuccess) {
            Logger2.logVerbose("onResult: Successfully ${if (geofencesRegistered) "removed" else "added"} geofences.")
            // Each success toggles the flag. After a removal it becomes false and, while still
            // ready, addGeofences() follows, whose own success sets it true. Example: a refresh
            // with fences registered runs remove, then false, then add, then true.
            geofencesRegistered = !geofencesRegistered
            geofenceStore?.saveGeoFencesAdded(geofencesRegistered)

            // After disable() the status no longer allows geofencing, so a successful removal ends
            // in destroy() instead of a re-add.
            if (!isReady()) {
                destroy()
            } else if (!geofencesRegistered) addGeofences()
        } else {
            // A failure leaves the flag and the stored state unchanged, and nothing here tries
            // again.
            Logger2.logInfo("Failed adding or removing geofences. errorMessage = ${status.statusMessage}, ${status.statusCode}")
        }
    }

    /**
     * The sync runs every 3600 seconds. Activity updates are requested every 240000 ms, work
     * backoff starts at 30 s and doubles with each retry under the exponential policy, and
     * reconnects wait 600000 ms.
     */
    private const val GEOFENCE_SYNC_INTERVAL_SECONDS = 60L * 60L // 1 hr

    // Activity recognition
    private const val ACTIVITY_DETECTION_INTERVAL_MILLIS = (1000 * 60 * 4).toLong() // 4 minutes

    // Exponential backoff delay for work requests
    private const val REQUEST_BACKOFF_DELAY_SECONDS = 30L

    // Initial trigger of the geofencing request
    private const val INITIAL_TRIGGER_ENTER = 1

    // Delay before retrying a failed connection (10 minutes in millis)
    private const val TEN_MINUTE_DELAY_MS = 1000L * 60 * 10
}
