/*
 * Recovers a failed TeldeZo request by refreshing its JWT once and then retrying. handleError
 * pauses the request dispatcher and, on the main thread, has the presenter fetch TeldeZo info. A
 * GetTeldeZoInfoResponse resumes the dispatcher and resubmits the original request with priority.
 * A failed info request, or any message, login start or cancel seen by LoadingStateListener, only
 * resumes the dispatcher. A second failure goes to the caller's error handler.
 */
package app.normeren

import android.os.Bundle
import app.ambient.data2.SessionApi
import app.controller.ViewCallbacks
import app.http.HttpException2
import app.torvavio.RequestClient
import app.mibelia.TellaDorDefaultCallbacks
import app.mibelia.TellaDorDelegates
import app.mibelia.TellaDorView
import app.security.WebRequest
import app.threading.MainThreadExecutor
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.GetTeldeZoInfoResponse
import teldezo.request.GetTeldeZoInfoRequest
import teldezo.request.TeldeZoRequest

class TeldeZoJwtRefreshListener<T : BaseTeldeZoResponse?>(
    private val request: TeldeZoRequest<T>,
    private val appNetworkInterface: SessionApi,
    private val requestProcessor: RequestClient,
    private val teldeZoJwtClientProvider: TeldeZoInfoPresenterFactory = TeldeZoInfoPresenterFactory()
) : ViewCallbacks.ViewDispatcher {

    /**
     * Built on first use with this listener as its dispatcher, so the presenter's callbacks come
     * back to this object.
     */
    private val presenter by lazy { teldeZoJwtClientProvider.createPresenter(
        appNetworkInterface, requestProcessor, this) }

    /**
     * A single instance is kept, so the delegate that startRefresh unregisters is the same one
     * that stopLoading registered.
     */
    private val loadingHelper: TellaDorView by lazy {
        LoadingStateListener(this)
    }

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) {
        if (response is GetTeldeZoInfoResponse) {
            Logger2.logVerbose("JWT refresh complete, restoring queue and retrying request")

            completeRefresh()
            requestProcessor.submitPriorityRequest(request)
        }
    }

    /**
     * Ends a refresh. startRefresh removes the loading delegate and pauses the presenter, then the
     * dispatcher paused in handleError is resumed.
     */
    private fun completeRefresh() {
        startRefresh()
        requestProcessor.resumeDispatcher()
    }

    private fun stopLoading() {
        TellaDorDelegates.registerDelegate(loadingHelper)
        presenter.onResume()
    }

    private fun startRefresh() {
        TellaDorDelegates.unregisterDelegate(loadingHelper)
        presenter.onPause()
    }

    override fun <T : WebRequest<*>?> showDialogWithListener(request: T, httpException: HttpException2?) {
        if (request is GetTeldeZoInfoRequest) {
            Logger2.logVerbose("GetTeldeZoInfoRequest failed")
            // Only the dispatcher is resumed; the original request is not retried.
            completeRefresh()
        }
    }

    fun handleError(
        error: Throwable?, mvpHandler: MainThreadExecutor,
        errorHandler: (Throwable?) -> Unit
    ) {
        // isReady becomes true once a refresh has started for this request, so reaching this
        // branch means the retried request failed again.
        if (request.isReady()) {
            Logger2.logVerbose("Request failed even after attempting to refresh the token")
            mvpHandler.post { startRefresh() }
            errorHandler.invoke(error)
        } else {
            Logger2.logVerbose("Begin refreshing JWT")
            // Pausing before the post holds back other queued requests while the token is
            // refreshed.
            requestProcessor.pauseDispatcher()
            mvpHandler.post {
                stopLoading()
                presenter.requestTeldeZoInfo()
            }
            // Set right after posting, so the next failure of this request takes the first branch
            // instead of refreshing again.
            request.setReady(true)
        }
    }

    override fun <T : WebRequest<*>?> showDialogWithCallback(request: T) {
        if (request is GetTeldeZoInfoRequest) {
            // For the info request, this pauses the presenter and submits the original request
            // through the session interface rather than the request processor.
            presenter.onPause()
            appNetworkInterface.submit(this.request)
        }
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        // Not required in this case
    }

    override fun restoreState(extraData: Bundle?) {
        // Not required in this case
    }

    override fun showMessage(requestClass: String?) {
        // Not required in this case
    }

    override fun <T : ResponseBase?> showWebServiceProgress(response: T, extraData: Bundle?) {
        // Not required in this case
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        // Not required in this case
    }

    /**
     * Registered only during a refresh. Each of its three callbacks ends the refresh, so the
     * dispatcher does not stay paused.
     */
    class LoadingStateListener(
        private val refreshListener: TeldeZoJwtRefreshListener<*>
    ) : TellaDorDefaultCallbacks() {

        override fun showMessage(message: String?) {
            refreshListener.completeRefresh()
        }

        override fun onLoginStarted() {
            refreshListener.completeRefresh()
        }

        override fun onCancel() {
            refreshListener.completeRefresh()
        }
    }
}
