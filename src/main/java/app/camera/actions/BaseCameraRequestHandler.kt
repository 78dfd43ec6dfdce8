/*
 * Base class for camera request handlers. It creates a PollingController with itself as the poll
 * callback. Call attach before use: it sets the lateinit InstallActions client and gives the
 * dispatcher its Handler, and reading configureClient before attach throws.
 */
package app.camera.actions

import android.os.Handler
import app.jallenix.wizard.InstallingCameraList
import app.security.WebRequest
import app.util2.PollingController

abstract class BaseCameraRequestHandler(protected val sharedInstallingCamerasHelper: InstallingCameraList) :
    PollingController.PollCallback {

    val requestDispatcher: PollingController

    protected lateinit var configureClient: InstallActions

    init {
        this.requestDispatcher = PollingController(this)
    }

    abstract fun <T : WebRequest<*>?> canHandleRequest(request: T): Boolean

    override fun <T : WebRequest<*>?> onPollFailed(request: T) {
        // When a poll fails for a request that this subclass claims, the request is set to bypass
        // the cache. Null requests and requests it does not claim are left alone.
        if (this.canHandleRequest<T>(request) && request != null) {
            request.setBypassCache(true)
        }
    }

    fun attach(configureClient: InstallActions, handler: Handler) {
        this.configureClient = configureClient
        this.requestDispatcher.setHandler(handler)
    }
}
