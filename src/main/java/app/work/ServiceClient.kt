/*
 * Declares what a geofence manager's caller supplies: session state, an Android Context, factories
 * for typed web requests and a response callback.
 */
package app.work

import android.content.Context
import android.os.Bundle
import app.geofence.Counter
import app.security.WebRequest
import geofence.ActivityDetectedRequestData
import geofence.FenceCrossedRequestData
import location.storage.SessionStore

interface ServiceClient {
    fun getStatus(): SessionStore
    val context: Context
    /**
     * Each factory lets the caller pick T, bounded by Counter, as the WebRequest's type.
     */
    fun <T : Counter> fenceCrossedRequest(fenceCrossedRequestData: FenceCrossedRequestData): WebRequest<T>
    fun <T : Counter> activityDetectedRequest(activityDetectedRequestData: ActivityDetectedRequestData): WebRequest<T>
    fun <T : Counter> createRequest(): WebRequest<T>
    fun onResponse(response: Counter, extraData: Bundle)
}
