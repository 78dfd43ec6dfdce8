/*
 * Keeps a single process-wide geofence session: a service client, a preferences-backed list of
 * geofence items and a GoogleApiClient that registers those fences and requests activity updates.
 * init must run first; it restores the stored fences and connects, and onConnected then schedules
 * an hourly sync worker and adds the fences. Each successful add or remove arrives in onResult,
 * which flips and persists geofencesRemoved and re-adds when needed, so an update is a remove
 * followed by an add. Fence transitions wait in pendingGeofences until an activity check passes,
 * and are then queued as FenceCrossedRequestWorker jobs; server calls go through executeRequest to
 * the RequestClient.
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
import android.text.format.DateUtils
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
import app.response.GeofenceListener
import app.response.ResponseHandler
import app.geofence.Counter
import app.geofence.GeoFenceItem
import app.ui.permission.PermissionChecker
import app.torvavio.RequestClient
import geofence.ActivityDetectedRequestData
import geofence.FenceCrossedRequestData
import app.security.ResultCallback
import app.security.WebRequest
import app.work.ServiceClient
import com.lorvirio.alarmmobilegeoservices.android.database.LocationAdapter
import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter
import app.util4.DateUtils2
import app.util4.Logger2
import java.util.Date
import java.util.concurrent.TimeUnit

object GeofenceManager : GeofenceManagerApi {

    /**
     * Passed to every ActivityCheck.isActivityValid call; changed only through
     * setActivityChecksEnabled.
     */
    private var activityChecksEnabled = true

    private var nordeVioClient: ServiceClient? = null
    private var requestProcessor: RequestClient? = null
    private var geofences: List<GeoFenceItem>? = null
    private var geofenceStore: LocationAdapter? = null
    private var pendingGeofences: ArrayList<GeofenceTransitionEvent>? = null
    private var lastActivityResult: ActivityRecognitionResult? = null
    /**
     * Set true by onResult after a successful add and false after a successful remove, and stored
     * as the "added" value, so true means the fences are currently registered.
     */
    private var geofencesRemoved: Boolean = false
    /**
     * Read once in onConnected and then reset, so a forced update runs on the first connection
     * after init only.
     */
    private var forceUpdate: Boolean = false
    /**
     * Only flipped when the activity permission is granted, so without it this stays false and
     * later toggles keep retrying.
     */
    private var activityRecognitionEnabled = false
    private var googleApiClient: GoogleApiClient? = null
    private var geofencePendingIntent: PendingIntent? = null
    private var activityPendingIntent: PendingIntent? = null

    private var callback: GeofenceManagerApi.GeofenceCallback? = null
    private var pendingListener: GeofenceListener? = null

    /**
     * Registers the current geofences with the location services and starts activity recognition
     */
    @SuppressLint("MissingPermission")
    private fun addGeofences() {
        Logger2.logVerbose("addGeofences")
        val serviceClient = nordeVioClient
        val apiClient = googleApiClient
        // Adding needs a connected client; onConnected calls this again once the connection is
        // made.
        if (serviceClient == null || apiClient == null || !apiClient.isConnected()) {
            Logger2.logVerbose("GoogleApiClient not connected")
            return
        }

        // An empty or null list registers nothing and also stops activity updates, since no
        // transition could need them.
        if (geofences.isNullOrEmpty()) {
            Logger2.logVerbose("No geofences, stop activity recognition")
            toggleActivityRecognition(false)
            return
        }

        if (hasLocationPermission()) {
            Logger2.logVerbose("${geofences?.size} geofences, adding geofences and start detecting activity")
            // The result comes back in onResult, which flips geofencesRemoved; nothing here
            // changes that flag.
            com.google.android.gms.location.LocationServices.GeofencingApi.addGeofences(apiClient, buildGeofencingRequest(), getGeofencePendingIntent(serviceClient.context))
                .setResultCallback(this)

            toggleActivityRecognition(true)
        }
    }

    private fun createGeofenceList(): List<com.google.android.gms.location.Geofence> {
        // Each fence becomes one circular region keyed by geofenceKey, so enqueueFenceCrossedWork
        // can later recover id and type from the request id.
        return geofences?.map { fence ->
            Logger2.logDebugPii("Building geofence, id: ${fence.fenceId}, lat: ${fence.centerLatitude}, long: ${fence.centerLongitude}")
            com.google.android.gms.location.Geofence.Builder()
                .setRequestId(geofenceKey(fence))
                .setCircularRegion(fence.centerLatitude, fence.centerLongitude, fence.insideRadiusMeters.toFloat())
                // never expires
                .setExpirationDuration(-1L)
                // enter and exit transitions
                .setTransitionTypes(3)
                .build()
        } ?: arrayListOf()
    }

    private fun buildGeofencingRequest(): GeofencingRequest {
        return GeofencingRequest.Builder()
            .addGeofences(createGeofenceList())
            // trigger on enter
            .setInitialTrigger(1)
            .build()
    }

    private fun cancelWorkers() {
        nordeVioClient?.let { client ->
            val workManager = androidx.work.WorkManager.getInstance(client.context)
            // Cancels the hourly sync by its unique name and every fence-crossed job by the tag
            // each one is given in enqueueFenceCrossedWork.
            workManager.cancelUniqueWork(GeofenceSyncWorker::class.java.simpleName)
            workManager.cancelAllWorkByTag(FenceCrossedRequestWorker::class.java.simpleName)
        }
    }

    private fun geofenceKey(fence: GeoFenceItem): String {
        // For fence id 42 and type 7 this gives "42:7"; enqueueFenceCrossedWork splits on the
        // colon to undo it.
        return String.format("%s:%s", fence.fenceId, fence.fenceType)
    }

    private fun clearListener() {
        pendingListener = null
    }

    /**
     * With clearPassword false only the enabled flag is cleared; either way isNordeVioReady
     * returns false afterwards.
     */
    private fun clearState(clearPassword: Boolean) {
        nordeVioClient?.let { client ->
            client.getStatus()?.let { status ->
                status.setGeofenceEnabled(false)
                if (clearPassword) {
                    status.clearGeofencePassword()
                }
            }
        }

        // Clears both the saved fences and the saved added flag, but not the in-memory geofences
        // list or geofencesRemoved.
        geofenceStore?.apply {
            clearGeoFences()
            clearGeoFencesAdded()
        }
    }

    private fun disconnectGoogleApiClient() {
        Logger2.logVerbose("disconnectFromGoogleApiClient")
        // An idle client is left as it is; the callbacks stay registered in that case.
        googleApiClient
            ?.takeIf { it.isConnected() || it.isConnecting() }
            ?.apply {
                Logger2.logVerbose("Calling disconnect on googleApiClient")
                disconnect()
                // Listeners are removed so that connectGoogleApiClient can register them again on
                // the same client without duplicates.
                unregisterConnectionCallbacks(this@GeofenceManager)
                unregisterConnectionFailedListener(this@GeofenceManager)
            }
    }

    @SuppressLint("MissingPermission")
    private fun toggleActivityRecognition(enable: Boolean) {
        val apiClient = googleApiClient
        val client = nordeVioClient
        if (apiClient == null || client == null) return
        // Nothing happens when the requested state already holds.
        if (activityRecognitionEnabled == enable) return

        if (PermissionChecker().isGranted(client.context, Manifest.permission.ACTIVITY_RECOGNITION)) {
            if (!activityRecognitionEnabled) {
                // Activity updates are requested every four minutes and delivered to
                // ActivityRecognitionReceiver.
                com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(apiClient, 4 * DateUtils.MINUTE_IN_MILLIS, getActivityPendingIntent(client.context))
            } else {
                // Removal uses the cached PendingIntent from getActivityPendingIntent, the same
                // one passed when the updates were requested.
                com.google.android.gms.location.ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(apiClient, getActivityPendingIntent(client.context))
            }
            activityRecognitionEnabled = enable
        }
    }

    private fun connectGoogleApiClient(client: ServiceClient) {
        // An existing client is reused and only gets its listeners back; a new one is built with
        // both APIs and the listeners attached, but neither branch connects.
        googleApiClient?.apply {
            registerConnectionCallbacks(this@GeofenceManager)
            registerConnectionFailedListener(this@GeofenceManager)
        } ?: run {
            Logger2.logVerbose("Creating new instance of GoogleApiClient")
            googleApiClient = GoogleApiClient.Builder(client.context)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .addApi(com.google.android.gms.location.ActivityRecognition.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build()
        }
    }

    private fun getActivityPendingIntent(context: Context): PendingIntent {
        // Cached so that each request and removal refer to one PendingIntent; the context of the
        // first call is the one that gets used.
        if (activityPendingIntent != null) return activityPendingIntent!!

        activityPendingIntent = PendingIntentFactory.createBroadcastIntent(context, ActivityRecognitionReceiver::class.java)
        return activityPendingIntent!!
    }

    private fun getGeofencePendingIntent(context: Context): PendingIntent {
        if (geofencePendingIntent != null) return geofencePendingIntent!!

        geofencePendingIntent = PendingIntentFactory.createBroadcastIntent(context, GeofenceTransitionsReceiver::class.java)
        return geofencePendingIntent!!
    }

    private fun hasLocationPermission(): Boolean {
        val context = nordeVioClient?.context

        if (context != null) {
            // Either fine or coarse location counts as enough for adding fences.
            return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            return false
        }
    }

    private fun isNordeVioReady(): Boolean {
        val status = nordeVioClient?.getStatus()

        // Ready means the status exists, geofencing is enabled and a password is set; disable
        // clears the first of these.
        return status != null &&
                status.isGeofenceEnabled &&
                status.geofencePassword != null
    }

    private fun connectGoogleApi() {
        // Used by the delayed retry in onConnectionFailed, so no reconnect is made once the
        // service is disabled.
        if (isNordeVioReady()) googleApiClient?.connect()
    }

    private fun enqueueFenceCrossedWork(requestId: String, transitionType: Int, location: Location) {
        // "42:7" gives fenceId 42 and fenceType 7; "42" gives fenceType -1. A non-numeric id part
        // makes parseLong throw.
        val idValues = requestId.split(":".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val fenceId = java.lang.Long.parseLong(idValues[0])
        val fenceType = if (idValues.size > 1) Integer.parseInt(idValues[1]) else -1

        Logger2.logDebugPii("Geofence triggered, fenceId = $fenceId, transitionType = ${if (transitionType == 1) "enter" else "exit"}, location = $location")
        // Direction is 1 for transition type 1 and 0 for any other type; the location and its time
        // are carried to the worker.
        val data = Data.Builder()
                .putLong("EXTRA_FENCE_ID", fenceId)
                .putInt("EXTRA_FENCE_TYPE", fenceType)
                .putInt("EXTRA_DIRECTION", if (transitionType == 1) 1 else 0)
                .putDouble("EXTRA_LATITUDE", location.latitude)
                .putDouble("EXTRA_LONGITUDE", location.longitude)
                .putFloat("EXTRA_ACCURACY", location.accuracy)
                .putLong("EXTRA_DATE_LONG", location.time)
                .putBoolean("EXTRA_USE_V2", false)
                .putBoolean("EXTRA_RECENT_ACTIVITY_DETECTED", true)
                .build()

        val constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .build()

        // The job waits for a network connection and retries with exponential backoff starting at
        // 30 seconds.
        val fenceWorker = androidx.work.OneTimeWorkRequest.Builder(FenceCrossedRequestWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .addTag(FenceCrossedRequestWorker::class.java.simpleName)
                .build()

        val client = nordeVioClient
        if (client != null) {
            // Unique work named by the fence id with APPEND, so crossings of one fence run one
            // after another in arrival order while different fences run independently.
            androidx.work.WorkManager.getInstance(client.context)
                    .enqueueUniqueWork("$fenceId", androidx.work.ExistingWorkPolicy.APPEND, fenceWorker)
        }
    }

    private fun removeGeofences() {
        Logger2.logVerbose("removeGeofences")
        // Needs both the service client and a connected GoogleApiClient; otherwise nothing is
        // removed and onResult is never called.
        nordeVioClient?.let { serviceClient ->
            googleApiClient
                ?.takeIf { it.isConnected() }
                ?.let { apiClient ->
                    com.google.android.gms.location.LocationServices.GeofencingApi.removeGeofences(apiClient, getGeofencePendingIntent(serviceClient.context))
                            .setResultCallback(this)
                }
        }
    }

    /**
     * Returns false without submitting when there is no client, and tears the session down when
     * the service is not ready. It returns true even when requestProcessor is null and nothing is
     * sent.
     */
    private fun <T : Counter> executeRequest(request: WebRequest<T>, listener: ResultCallback<T>): Boolean {
        if (nordeVioClient == null) {
            Logger2.logError("GeofenceManager has been destroyed or not yet initialized, cannot complete ${request.javaClass.canonicalName}")
            return false
        }

        if (!isNordeVioReady()) {
            destroy()
            return false
        }

        // The listener is attached before submission so the response can reach it.
        request.listener = listener
        requestProcessor?.submitRequest(request)

        return true
    }

    private fun initializeClient(newClient: ServiceClient): ServiceClient {
        // Calling again with the same instance is allowed and returns it; any other client throws,
        // and destroy does not clear nordeVioClient, so this holds for the rest of the process.
        nordeVioClient?.let {
            if (it === newClient) {
                if (it.context === newClient.context) {
                    Logger2.logVerbose("GeofenceManager already initialized core components")
                    return@initializeClient it
                }
            }
            throw IllegalStateException("Cannot re-initialize GeofenceManager with new NordeVioClient")
        }

        nordeVioClient = newClient
        return newClient
    }

    private fun updateGeofences() {
        Logger2.logVerbose("updateGeofences")
        // With fences registered this removes them, and onResult then adds the current list, so a
        // refresh is always remove then add.
        if (geofencesRemoved) {
            removeGeofences()
        } else {
            addGeofences()
        }
    }

    /**
     * Re-evaluates the pending transition events against a newly detected activity.
     *
     * @return The filtered list of pending transition events, in case the activity hasn't been confirmed yet
     */
    private fun filterPendingGeofences(result: ActivityRecognitionResult,
                                       isStillActivity: Boolean,
                                       pendingTriggeredGeofences: ArrayList<GeofenceTransitionEvent>): ArrayList<GeofenceTransitionEvent> {

        // Events come back in their original order; any event dropped below is not added to the
        // new list.
        val updatedList: ArrayList<GeofenceTransitionEvent> = ArrayList()

        for (geofenceEvent in pendingTriggeredGeofences) {
            // Events without a triggering location are dropped quietly, without reaching the
            // listener.
            val location: Location = geofenceEvent.triggeringLocation ?: continue

            val valid = ActivityCheck.isActivityValid(result, location, activityChecksEnabled)

            if (valid && isStillActivity) {
                // If it's still in an activity state, keep the items in the list
                updatedList.add(geofenceEvent)
            } else if (valid) {
                // If there's no more activity, the user has arrived; send the pending requests
                Logger2.logVerbose("Activity detected, sending the pending intents.")
                geofenceEvent.triggeringGeofences
                    ?.forEach { enqueueFenceCrossedWork(it.requestId, geofenceEvent.geofenceTransition, location) }
            } else if (DateUtils2.isBefore(result.time, location.time)) {
                updatedList.add(geofenceEvent)
            } else {
                Logger2.logDebugPii("Removing geofence from pending list due to inactivity or timeout. Geofence info: $geofenceEvent")
                // Dropped events are handed to the listener from setTriggerListener, if one is
                // set.
                pendingListener?.onGeofenceTransition(geofenceEvent)
            }
        }

        return updatedList
    }

    override fun clearCallback() {
        callback = null
    }

    override fun setCallback(callback: GeofenceManagerApi.GeofenceCallback) {
        this.callback = callback
    }

    @Synchronized
    override fun clearStoredState(context: Context) {
        // Uses a new adapter on the given context, so it works even before init.
        LocationPreferencesAdapter(context).clearGeoFencesAdded()
    }

    @Synchronized
    override fun updateGeofences(geofenceItems: List<GeoFenceItem>) {
        geofences?.let {
            Logger2.logVerbose("update: geofences size = ${geofenceItems.size}")
            // If the new geofence args contain the same geofences and we've already added them, no-op
            if ((it.size != geofenceItems.size || !it.containsAll(geofenceItems))) {
                geofences = geofenceItems
                geofenceStore?.saveGeoFences(geofenceItems)
            } else if (geofencesRemoved) {
                return@updateGeofences
            }
        } ?: run {
            Logger2.logVerbose("update: geofences size = ${geofenceItems.size}")
            geofences = geofenceItems
            geofenceStore?.saveGeoFences(geofenceItems)
        }

        updateGeofences()
    }

    @Synchronized
    override fun start(client: ServiceClient, requestProcessor: RequestClient) {
        init(client, requestProcessor, false)
    }

    override fun setTriggerListener(listener: GeofenceListener) {
        pendingListener = listener
    }

    @Synchronized fun init(client: ServiceClient, requestProcessor: RequestClient, forceUpdate: Boolean) {
        // Requires the Application context; the client is kept for the life of the process, and
        // the cached PendingIntents are built from its context.
        if (client.context !is Application) {
            throw IllegalArgumentException("NordeVioClient must provide an Application Context")
        }

        val serviceClient = initializeClient(client)

        this.forceUpdate = forceUpdate
        this.requestProcessor = requestProcessor

        // A new init replaces the pending list, so transitions that were still waiting are
        // dropped.
        pendingGeofences = ArrayList()

        geofenceStore = LocationPreferencesAdapter(serviceClient.context).apply {
            // The stored added flag restores geofencesRemoved, so after a restart the fences are
            // removed and re-added if they had been registered.
            geofencesRemoved = geoFencesAdded

            GeofenceManager.geofences = this.geoFences
            Logger2.logVerbose("init: restored geofences size = ${GeofenceManager.geofences?.size}")
        }

        connectGoogleApiClient(client)
        // Connection is asynchronous; the rest of setup happens in onConnected, or the retry path
        // in onConnectionFailed.
        googleApiClient?.connect()
    }

    @Synchronized
    override fun destroy() {
        Logger2.logVerbose("destroy")
        // Order matters: activity updates need the connected client, so they are stopped before
        // disconnecting. The client, fence list and pending events stay, so init with the same
        // client can resume.
        toggleActivityRecognition(enable = false)
        cancelWorkers()
        disconnectGoogleApiClient()
        clearListener()
    }

    /**
     * Clears the stored state, stops activity recognition and the workers, and removes the geofences
     */
    @Synchronized
    override fun disable(authenticationFailure: Boolean) {
        Logger2.logVerbose("disable")

        // With authenticationFailure true the stored password is also cleared.
        clearState(authenticationFailure)
        toggleActivityRecognition(false)
        cancelWorkers()

        // When fences are registered the client stays connected for the removal; onResult then
        // sees the service is not ready and calls destroy, which disconnects.
        if (geofencesRemoved) {
            removeGeofences()
        } else {
            disconnectGoogleApiClient()
        }
    }

    @Synchronized
    override fun <T : Counter> getLatestGeofences(listener: ResponseHandler<T>): Boolean {
        return if (nordeVioClient != null) {
            // Routed through executeRequest, so a disabled service yields false and a destroy.
            executeRequest(nordeVioClient!!.createRequest(), listener)
        } else {
            Logger2.logError("NordeVioClient was null in call to getLatestGeofences. Ignoring request.")
            false
        }
    }

    @Synchronized override fun <T : Counter> doFenceCrossedRequest(listener: ResponseHandler<T>,
                                                                   fenceCrossedRequestData: FenceCrossedRequestData): Boolean {
        if (nordeVioClient != null) {
            val request = nordeVioClient!!.fenceCrossedRequest<T>(fenceCrossedRequestData)
            val extras = Bundle()
            // The request class name goes into the listener's extras, presumably so the response
            // handler can tell which request it is answering.
            extras.putString("REQUEST_CLASS", request.javaClass.canonicalName)
            listener.extras = extras

            // The callback hears the direction before the request runs, even if executeRequest
            // then returns false.
            callback?.onFenceCrossed(fenceCrossedRequestData.direction)

            return executeRequest(request, listener)
        } else {
            Logger2.logError("NordeVioClient was null in call to doFenceCrossedRequest. Ignoring request.")
            return false
        }
    }

    @Synchronized
    override fun <T : Counter> doActivityDetectedRequest(listener: ResponseHandler<T>,
                                                         activityDetectedRequestData: ActivityDetectedRequestData) {
    }

    @Synchronized
    override fun flush() {
        // Only the stored flag is cleared; the in-memory geofencesRemoved keeps its value until
        // the next init.
        geofenceStore?.clearGeoFencesAdded()
    }

    override fun onResult(status: Status) {
        if (status.isSuccess) {
            Logger2.logVerbose(
                "onResult: Successfully ${if (geofencesRemoved) "removed" else "added"} " +
                        "geofences."
            )
            // Example: after an add succeeds the flag goes false to true and is stored; after a
            // remove it goes back to false and the when below adds the fences again.
            geofencesRemoved = !geofencesRemoved
            geofenceStore?.saveGeoFencesAdded(geofencesRemoved)
            when {
                // If geo services are no longer ready, abort
                !isNordeVioReady() -> destroy()
                // Otherwise add the geofences again
                !geofencesRemoved -> addGeofences()
                else -> Unit
            }
        } else {
            // A failure leaves the flag and the stored value unchanged, and no retry is scheduled
            // here.
            Logger2.logInfo(
                "Failed adding or removing geofences. " +
                        "errorMessage = ${status.statusMessage}, ${status.statusCode}"
            )
        }
    }

    override fun onConnected(bundle: Bundle?) {
        Logger2.logVerbose("onConnected")

        // Stopped in destroy but requested again on each connection, even before any fence is
        // added; addGeofences may call this again, which is then a no-op.
        toggleActivityRecognition(true)

        val extraData = Data.Builder().putBoolean("EXTRA_USE_V2", false).build()

        val constraints = androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .build()

        // Handles background sync requests, once an hour
        val backgroundSyncWorker = androidx.work.PeriodicWorkRequest.Builder(GeofenceSyncWorker::class.java, 3600L, TimeUnit.SECONDS)
                .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .setInputData(extraData)
                .build()

        if (nordeVioClient != null) {
            // REPLACE means each new connection restarts the hourly schedule instead of adding a
            // second one.
            androidx.work.WorkManager.getInstance(nordeVioClient!!.context)
                    .enqueueUniquePeriodicWork(GeofenceSyncWorker::class.java.simpleName, androidx.work.ExistingPeriodicWorkPolicy.REPLACE, backgroundSyncWorker)
        }

        when {
            // If an update was forced, add or remove the geofences now
            forceUpdate -> {
                // Cleared before updating so a later reconnect takes the normal path.
                forceUpdate = false
                updateGeofences()
            }
            // Without a forced update, fences not yet registered are added and registered ones are
            // left as they are.
            !geofencesRemoved -> addGeofences()
            else -> Unit
        }
    }

    @Synchronized
    override fun onActivityDetected(result: ActivityRecognitionResult) {
        Logger2.logVerbose("Detected activity: $result")

        pendingGeofences?.let {
            // Still requires both the type check and a confidence of exactly 100; anything else
            // counts as moving.
            val activityType = result.mostProbableActivity.type
            // 3 is still, 5 is tilting
            val isStillActivity = (activityType == 3 ||
                    activityType == 5) &&
                    result.mostProbableActivity.confidence == 100

            if (it.isNotEmpty()) {
                // The list is filtered only when it has entries; each event is re-checked against
                // this result.
                pendingGeofences = filterPendingGeofences(result, isStillActivity, it)
            }
            // Remember the last moving activity for later transitions
            if (!isStillActivity) {
                // Only moving results are kept, so the check in onGeofenceTransition uses the last
                // time movement was seen.
                lastActivityResult = result
            }
        } ?: Logger2.logError("Activity was detected but GeofenceManager is not initialized. Check if location and activity permissions are granted")
    }

    @Synchronized override fun onRequestResponse(response: Counter, extraData: Bundle) {
        nordeVioClient?.onResponse(response, extraData)
    }

    @Synchronized
    override fun onGeofenceTransition(event: GeofenceTransitionEvent) {
        // pendingGeofences is null until init, so transitions before then are logged and dropped.
        if (pendingGeofences == null) {
            Logger2.logError("Geofence was crossed but GeofenceManager is not initialized. " +
                    "Check if location and activity permissions are granted")
            return
        }
        val location = event.triggeringLocation
        when {
            // Events without a location are logged and not queued.
            location == null -> Logger2.logError("Geofence event does not have a triggering location")

            // If no activity result has been seen yet, lastActivityResult is null and the event is
            // passed to ActivityCheck that way.
            !ActivityCheck.isActivityValid(lastActivityResult, location, activityChecksEnabled) -> {
                // Queued until onActivityDetected finds an activity that validates it, and the
                // callback gets the transition type right away.
                pendingGeofences?.add(event)
                callback?.onGeofenceEvent(event.geofenceTransition)

                Logger2.logDebugPii("Geofence triggered but no activity has been detected " +
                        "${lastActivityResult?.let { "since ${Date(it.time)}" } ?: "yet"}. " +
                        "Adding to pending geofences list. Geofence info: $event")
            }

            else -> {
                // Each triggering fence gets its own job, queued in that fence's unique work
                // chain.
                event.triggeringGeofences
                        ?.forEach { enqueueFenceCrossedWork(it.requestId, event.geofenceTransition, location) }
            }
        }
    }

    override fun onConnectionSuspended(cause: Int) {
        Logger2.logInfo("Connection to GoogleApiClient suspended")
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger2.logInfo("Connection to GoogleApiClient failed: errorCode: ${connectionResult.errorCode}, resolution: ${connectionResult.resolution}")
        // Retries after ten minutes on the main thread through connectGoogleApi, which skips the
        // connect unless the service is still ready.
        Handler(Looper.getMainLooper()).postDelayed({ connectGoogleApi() }, 10 * DateUtils.MINUTE_IN_MILLIS)
    }

    override fun setActivityChecksEnabled(enableActivityChecks: Boolean) {
        GeofenceManager.activityChecksEnabled = enableActivityChecks
    }
}
