/*
 * Writes verbose log lines for activity lifecycle events and for dispatched web responses and
 * request failures, and keeps a weak reference to the activity last resumed. Because it is an
 * object, its started count and resumed screen are process-wide state shared by every
 * registration. Callbacks that only restore state, show messages or show fragments do nothing
 * here.
 */
package appcore

import java.lang.ref.WeakReference
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.http.HttpException2
import app.response.dispatch.TellaDorListener
import app.security.WebRequest
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import diagnostics.TrackerConfig

/**
 * Keeps a diagnostic trail in the log: each screen as it starts, shows and stops, and each
 * response or request failure that the application dispatches. The application registers it for
 * activity callbacks and as a dispatch listener.
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, TellaDorListener {

    var config: TrackerConfig = TrackerConfig()

    /**
     * Incremented on each start and decremented on each stop, so it counts activities that are
     * currently started. For example, A starts (1), B starts (2), A stops (1). It is used only in
     * log text.
     */
    private var startedActivities = 0

    /** The screen last shown, for what acts on the current screen (OrientationLocks). */
    var resumedActivity: WeakReference<Activity>? = null
        /**
         * Only onActivityResumed assigns it, and pausing or destroying an activity does not clear
         * it. The weak reference lets the activity be collected, after which get() returns null.
         */
        private set

    /**
     * Every line carries the "Lifecycle: " prefix, so the trail can be filtered in the log.
     */
    private fun track(event: String) {
        Logger2.logVerbose("Lifecycle: $event")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        track("${activity.javaClass.simpleName} created")
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        track("${activity.javaClass.simpleName} started ($startedActivities started)")
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
        track("${activity.javaClass.simpleName} shown")
    }

    override fun onActivityPaused(activity: Activity) {
        track("${activity.javaClass.simpleName} paused")
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        track("${activity.javaClass.simpleName} stopped ($startedActivities started)")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        track("${activity.javaClass.simpleName} destroyed")
    }

    /**
     * The extra state bundle is not logged; only the response's class name is.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraState: Bundle) {
        track("response ${response.javaClass.simpleName}")
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        track("request ${request.javaClass.simpleName} done")
    }

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2) {
        // A failure also logs the HttpException2's error code.
        track("request ${request.javaClass.simpleName} failed: ${httpException.errorCode}")
    }

    override fun showMessage(message: String) {
    }

    override fun showFragmentWithState(extra: Bundle) {
    }

    /**
     * Logged the same way as showResultWithState, but for BaseMwsResponse results.
     */
    override fun <T : BaseMwsResponse> showWebServiceResult(response: T, extraState: Bundle) {
        track("response ${response.javaClass.simpleName}")
    }

    override fun <T : BaseMwsResponse> showWebServiceProgress(response: T, extraState: Bundle) {
        track("updated response ${response.javaClass.simpleName}")
    }

    /**
     * Answers true for any class name.
     */
    override fun canHandle(className: String): Boolean = true

    override fun restoreState(savedInstanceState: Bundle) {
    }
}
