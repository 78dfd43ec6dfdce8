package app.ambient.data3

import android.content.Context
import android.os.Bundle
import app.core2.AlarmAppContract
import app.core2.AppHolder
import app.geofence.Counter
import app.response.ResponseCallback
import app.security.WebRequest
import app.util2.AppInfo
import nordevio.request.ActivityDetectedRequest
import nordevio.request.FenceCrossedRequest
import nordevio.request.GetAllFencesRequest
import geofence.ActivityDetectedRequestData
import geofence.FenceCrossedRequestData
import location.storage.SessionStore

object ResponseRouterImpl : ResponseRouter {
    /**
     * A set, so registering the same delegate twice keeps a single entry.
     */
    private val delegates = mutableSetOf<ResponseCallback>()
    /**
     * Read once when the object is first initialized; getStatus always returns this same store.
     */
    private val defaultContext: SessionStore = buildConfig().getRouter()

    /**
     * Fetches the app instance on every call rather than caching it.
     */
    private fun buildConfig(): AlarmAppContract = AppHolder().getAppInstance()

    /**
     * Runs behavior only for delegates whose isRequestSupported accepts the bundle's REQUEST_CLASS
     * string, which is null when that key is absent.
     */
    private fun dispatchToDelegates(extras: Bundle, behavior: (ResponseCallback) -> Unit) {
        for (delegate in delegates) {
            if (matchesRequest(delegate, extras)) {
                behavior(delegate)
            }
        }
    }

    private fun matchesRequest(delegate: ResponseCallback, extras: Bundle): Boolean =
        delegate.isRequestSupported(extras.getString("REQUEST_CLASS"))

    override fun <T : Counter> dispatchResponse(response: T, extras: Bundle) {
        dispatchToDelegates(extras) { it.onResponseAccepted(response, extras) }
    }

    override fun <T : Counter> dispatchResponseIfPresent(response: T, extras: Bundle?) {
        // With no extras no delegate can be matched, so nothing is dispatched.
        val extra = extras ?: return
        dispatchToDelegates(extra) { it.onResponseRejected(response, extra) }
    }

    /**
     * Each built request carries the session store's pendingKey as read at call time.
     */
    override fun <T : Counter> createRequest(): WebRequest<T> =
        GetAllFencesRequest(
            AppInfo.getDeviceUid(buildConfig()),
            AppInfo.getHaiku(),
            getStatus().geofencePassword,
        ) as WebRequest<T>

    override fun dispatchRequest(extras: Bundle) {
        dispatchToDelegates(extras) { it.onDataReceived(extras) }
    }

    override fun getStatus(): SessionStore = defaultContext

    override fun <T : Counter> activityDetectedRequest(activityDetectedRequestData: ActivityDetectedRequestData): WebRequest<T> =
        ActivityDetectedRequest(buildConfig(), getStatus().geofencePassword, activityDetectedRequestData) as WebRequest<T>

    override val context: Context get() = buildConfig().getContext()

    override fun <T : Counter> fenceCrossedRequest(fenceCrossedRequestData: FenceCrossedRequestData): WebRequest<T> =
        FenceCrossedRequest(buildConfig(), getStatus().geofencePassword, fenceCrossedRequestData) as WebRequest<T>

    override fun addDelegate(delegate: ResponseCallback) {
        delegates.add(delegate)
    }

    override fun removeDelegate(delegate: ResponseCallback) {
        delegates.remove(delegate)
    }

    /**
     * Every response arriving here is routed to onResponseRejected, never to onResponseAccepted.
     */
    override fun onResponse(response: Counter, extraData: Bundle) {
        dispatchResponseIfPresent(response, extraData)
    }
}
