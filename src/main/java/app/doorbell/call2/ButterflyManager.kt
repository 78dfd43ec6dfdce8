/*
 * Keeps one process-wide manager that links an intercom request worker to ButterflyCoreWrapper.
 * startTokenRequest starts the worker and passes this manager as its view dispatcher. When a
 * GetElnoRelTokensResponse later reaches showResultWithState, its tokens go to authorize together
 * with whatever listener setAuthListener last stored. stopSession clears the listener, logs out
 * and stops the worker. The other ViewDispatcher callbacks have empty bodies.
 */
package app.doorbell.call2

import android.os.Bundle
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.intercom4.IntercomRequestServiceImpl
import app.torvavio.RequestClient
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetElnoRelTokensResponse
import java.util.concurrent.atomic.AtomicBoolean

class ButterflyManager private constructor(private val application: AlarmAppContract,
                                           private val requestProcessor: RequestClient,
                                           private val coreWrapper: ButterflyCoreWrapper) : ViewCallbacks.ViewDispatcher {
    private var requestWorker: IntercomRequestServiceImpl? = null
    private var authListener: CallSessionListener? = null

    companion object {
        @Volatile
        private var instance: ButterflyManager? = null

        /**
         * Double-checked locking on the volatile field. Only the first call's arguments build the
         * manager, and every later call returns that instance and ignores its arguments.
         */
        fun getOrCreate(alarmApplication: AlarmAppContract, requestProcessor: RequestClient,
                        coreWrapper: ButterflyCoreWrapper): ButterflyManager {
            return instance ?: synchronized(this) {
                return instance ?: ButterflyManager(alarmApplication, requestProcessor, coreWrapper).also { instance = it }
            }
        }
    }

    fun getAuthFlag(): AtomicBoolean = coreWrapper.authorizedFlag

    /**
     * Reads authListener at the moment the response is handled, so a listener set afterwards is
     * not used for that login.
     */
    private fun authorizeWithTokens(accessToken: String, refreshToken: String) =
        coreWrapper.authorize(accessToken, refreshToken, authListener)

    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T,
                                                            httpException: HttpException2?) {
    }

    override fun restoreState(extraData: Bundle?) {
    }

    override fun showMessage(requestClass: String?) {
    }

    fun initCoreWrapper() {
        coreWrapper.initSdk()
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
    }

    fun startTokenRequest() {
        // Each call builds a new worker and keeps only the latest one in requestWorker. That one
        // is the worker stopSession stops.
        val worker = IntercomRequestServiceImpl(application, requestProcessor, this)
        worker.start()
        requestWorker = worker
        // Results from the worker come back through this manager's ViewDispatcher methods. Only
        // showResultWithState acts on them.
        worker.requestDeviceList()
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
    }

    override fun showFragmentWithState(extraData: Bundle?) {
    }

    /**
     * Only GetElnoRelTokensResponse is handled. Other responses are dropped.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        if (response is GetElnoRelTokensResponse) authorizeWithTokens(response.accessToken, response.refreshToken)
    }

    fun setAuthListener(elnoRelAuthorizationListener: CallSessionListener?) {
        authListener = elnoRelAuthorizationListener
    }

    fun stopSession() {
        // The listener is cleared before logout, so a token response handled after this point logs
        // in without notifying anyone.
        authListener = null
        coreWrapper.deauthorize()
        requestWorker?.stop()
        requestWorker = null
    }
}
