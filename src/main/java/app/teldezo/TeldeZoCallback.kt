/*
 * Acts as the base result handler for TeldeZo requests. Subclasses override onComplete,
 * handleInsufficientPermissions, handleUnexpectedError and onResult to change how an outcome is
 * delivered. onComplete hands the same request bundle to SessionApi.handleExtras each time it
 * runs.
 */
package app.teldezo

import android.os.Bundle
import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2
import app.http.HttpException2
import app.normeren.TeldeZoJwtRefreshListener
import app.torvavio.RequestClient
import app.security.ResultCallback
import app.threading.MainThreadHandler2
import app.util4.Logger2.logError
import app.util4.Logger2.logVerbose
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import teldezo.request.TeldeZoRequest

/**
 * Routes a TeldeZoRequest outcome to SessionApi. A 401 goes to the JWT refresh delegate, a 403
 * ends the session, and anything else is reported as a failure. Each path the class handles itself
 * ends in onComplete.
 */
open class TeldeZoCallback<T: BaseTeldeZoResponse?>(
    protected val request: TeldeZoRequest<T>,
    protected val appNetworkInterface: SessionApi,
    private val requestProcessor: RequestClient = SessionManager2(),
    private val teldeZoJwtRefreshDelegate: TeldeZoJwtRefreshListener<T> = TeldeZoJwtRefreshListener(request, appNetworkInterface, requestProcessor),
    private val extras: Bundle? = null
): ResultCallback<T> {

    private fun Int.isForbidden() = this == 403

    private fun Int.isUnauthorized() = this == 401

    /**
     * The bundle is built once, at construction. It first stores the request class name under
     * REQUEST_CLASS, then copies any extras on top, so an extras entry with that same key replaces
     * the class name.
     */
    private val requestBundle: Bundle = Bundle().apply {
        putString(
            "REQUEST_CLASS",
            request.javaClass.canonicalName
        )
        if (extras != null) putAll(extras)
    }

    override fun onText(outageMessage: String?) {
        // no-op
    }

    override fun onFailure(throwable: Throwable) {
        when {
            // For example, an ApiException2 with errorCode 401 goes to the JWT refresh delegate,
            // and 403 goes to handleInsufficientPermissions. Code 500, or any throwable that is
            // not an ApiException2, goes to handleUnexpectedError.
            throwable is HttpException2.ApiException2 && throwable.errorCode.isUnauthorized()-> {
                teldeZoJwtRefreshDelegate.handleError(
                    error = throwable,
                    mvpHandler = MainThreadHandler2(),
                    errorHandler = { handleUnexpectedError(it ?: throwable) }
                )
            }

            throwable is HttpException2.ApiException2 && throwable.errorCode.isForbidden() -> {
                handleInsufficientPermissions()
            }

            else -> {
                handleUnexpectedError(throwable)
            }
        }
    }

    /**
     * Overrides should call super so the request bundle still reaches handleExtras.
     */
    protected open fun onComplete() {
        appNetworkInterface.handleExtras(requestBundle)
    }

    protected open fun handleInsufficientPermissions() {
        logError("User has insufficient permissions to access micro api for " + request::class.java.canonicalName)
        appNetworkInterface.onLoginRequired()
        appNetworkInterface.onEndSessionRequested(false)
        onComplete()
    }

    protected open fun handleUnexpectedError(throwable: Throwable) {
        logVerbose("Unexpected error for TeldeZoRequest=" + request::class.java.canonicalName)
        // A throwable that is not an HttpException2 arrives as null, so SessionApi receives no
        // HTTP details for it.
        appNetworkInterface.onRequestFailed(request, throwable as? HttpException2)
        onComplete()
    }

    override fun onResult(response: T) {
        logVerbose("Successfully completed TeldeZoRequest=" + request::class.java.canonicalName)

        // A request that declares a nullable response type may deliver null: nothing is shown then.
        response?.let { appNetworkInterface.showResponse(it, requestBundle) }
        onComplete()
    }

}
