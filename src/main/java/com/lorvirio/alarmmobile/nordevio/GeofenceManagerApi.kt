package com.lorvirio.alarmmobile.nordevio

import android.content.Context
import android.os.Bundle
import com.lorvirio.alarmmobile.nordevio.geofencetransitions.GeofenceTransitionEvent
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.ActivityRecognitionResult
import geofence.ActivityDetectedRequestData
import geofence.FenceCrossedRequestData
import app.geofence.Counter
import app.geofence.GeoFenceItem
import app.torvavio.RequestClient
import app.response.GeofenceListener
import app.response.ResponseHandler
import com.google.android.gms.common.api.ResultCallback
import app.work.ServiceClient

/**
 * Implementers also receive Google API client connection callbacks and Status results, which the
 * implementation handles in a(status).
 */
interface GeofenceManagerApi : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {

    fun <T : Counter> doActivityDetectedRequest(listener: ResponseHandler<T>, activityDetectedRequestData: ActivityDetectedRequestData)

    /**
     * When true, the implementation also clears the stored pending state.
     */
    fun disable(authenticationFailure: Boolean)

    fun flush()

    /**
     * Events without a triggering location, or arriving before initialization, are ignored.
     */
    fun onGeofenceTransition(event: GeofenceTransitionEvent)

    fun setTriggerListener(listener: GeofenceListener)

    fun onRequestResponse(response: Counter, extraData: Bundle)

    fun <T : Counter> doFenceCrossedRequest(listener: ResponseHandler<T>, fenceCrossedRequestData: FenceCrossedRequestData): Boolean

    /**
     * Initializes the manager without forcing a geofence update.
     */
    fun start(client: ServiceClient, requestClient: RequestClient)

    /**
     * Unregisters from activity updates, cancels the workers, disconnects from GoogleApi and
     * clears the trigger listener. Does not clear geofences from local storage.
     */
    fun destroy()

    fun setActivityChecksEnabled(enableActivityChecks: Boolean)

    fun clearCallback()

    fun onActivityDetected(activities: ActivityRecognitionResult)

    /**
     * Requests the latest geofences.
     */
    fun <T : Counter> getLatestGeofences(listener: ResponseHandler<T>): Boolean

    /**
     * Updates geofence items that are being tracked.
     * Replaces the current list of geofence items, persists it and refreshes the geofences.
     * Nothing is done if the list is unchanged and the geofences are already registered.
     */
    fun updateGeofences(geofenceItems: List<GeoFenceItem>)

    /**
     * Clears only the stored added flag and needs no prior initialization.
     */
    fun clearStoredState(context: Context)

    fun setCallback(callback: GeofenceCallback)

    /**
     * Notifications stop after clearCallback().
     */
    interface GeofenceCallback {

        /**
         * Called when a fence crossed request is about to be dispatched,
         * direction is the direction of the crossing.
         */
        fun onFenceCrossed(direction: Int)

        /**
         * Called when a geofence is triggered without recently detected activity
         * and is added to the pending geofences.
         */
        fun onGeofenceEvent(direction: Int)
    }



}
