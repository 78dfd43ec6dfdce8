/*
 * Presenter base that builds its view callbacks lazily through createDelegate and maps its own
 * start and stop to the delegate's onResume and onPause. restoreState and the display callbacks
 * overridden here do nothing, so subclasses override only the ones they use.
 */
package ambient.base

import android.os.Bundle
import app.controller.ViewCallbacks
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

abstract class DelegatingPresenter<C : ViewCallbacks> : LifecycleDelegate {

    /**
     * Invoked only on the first read of delegate, not during construction.
     */
    abstract fun createDelegate(): C

    /**
     * Built at most once, so every later read of delegate returns the same instance.
     */
    private val lazyDelegate by lazy {
        resolveDelegate()
    }

    /**
     * Unchecked cast: resolveDelegate is typed as ViewCallbacks, but its value comes from
     * createDelegate, so it is a C.
     */
    @Suppress("UNCHECKED_CAST")
    val delegate: C
        get() = lazyDelegate as C

    /**
     * If nothing read delegate earlier, this first onStart is what creates it.
     */
    override fun onStart() {
        delegate.onResume()
    }

    override fun restoreState(extraData: Bundle?) {
        // Intentional no-op
    }

    override fun onStop() {
        delegate.onPause()
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {
        //intentional no-op
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        //intentional no-op
    }

    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        //intentional no-op
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {
        //intentional no-op
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        //intentional no-op
    }

    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2?) {
        //intentional no-op
    }

    override fun showMessage(requestClass: String?) {
        //intentional no-op
    }
    private fun resolveDelegate(): ViewCallbacks {
        return createDelegate()
    }
}
