/*
 * Fans web-request events and responses out to registered TellaDorListener delegates, and passes
 * response caching through to a ResponseStore. Most public dispatch methods post their work to the
 * handler, but notifyRequestError and dispatchRequestError run on the calling thread. Every
 * notification goes through forEachDelegateForRequest. There, a request class name, taken either
 * from the request or from a Bundle's REQUEST_CLASS entry, is offered to each delegate's
 * canHandle, and only delegates that accept it get the callback. Delegates are added and removed
 * only after a main-thread check.
 */
package app.response.dispatch

import android.os.Bundle
import android.os.Handler
import app.http.HttpException2
import app.security.WebRequest
import app.store2.ResponseCache
import app.store2.ResponseStore
import app.threading.MainThreadCheck
import app.util3.className
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * modelDelegates is changed only through addDelegate and removeDelegate. Every ResponseCache call
 * is forwarded unchanged to cache.
 */
class DelegateDispatcher(
    private val handler: Handler,

    private val modelDelegates: MutableSet<TellaDorListener>,

    private val cache: ResponseStore
) : ResponseCache {

    private fun <T : ResponseBase> notifyDelegatesOfResponse(data: Bundle, response: T) {
        // A missing entry reads as the empty string. That case is only logged at debug level, and
        // delegates are still offered the empty name.
        val requestClassName = data.getString("REQUEST_CLASS", "")

        if (requestClassName.isEmpty()) {
            Logger2.logDebug(
                "Request class is empty for response=${response.className}"
                        + " and data=$data"
            )
        }

        notifyDelegatesByRequestClass(data) { notifyDelegateOfResponse(response, data, it) }
    }

    private fun <T : ResponseBase> notifyDelegateOfResponse(
        response: T, data: Bundle, delegate: TellaDorListener
    ) {
        delegate.showResultWithState(response, data)
    }

    private fun <T : WebRequest<*>> notifyDelegatesOfRequest(request: T) {
        // Routes by request.className rather than by a Bundle entry.
        forEachDelegateForRequest(request.className) { notifyDelegateOfRequest(request, it) }
    }

    private fun <T : WebRequest<*>> notifyDelegateOfRequest(
        request: T, delegate: TellaDorListener
    ) {
        delegate.showDialogWithCallback(request)
    }

    private fun <T : WebRequest<*>> notifyDelegateOfHttpError(
        request: T, httpException: HttpException2,
        delegate: TellaDorListener
    ) {
        delegate.showDialogWithListener(request, httpException)
    }

    private fun notifyDelegateOfRequestError(
        requestClassName: String, delegate: TellaDorListener
    ) {
        delegate.showMessage(requestClassName)
    }

    private fun notifyDelegatesOfBundle(data: Bundle) {
        notifyDelegatesByRequestClass(data) { notifyDelegateOfBundle(data, it) }
    }

    private fun notifyDelegateOfBundle(data: Bundle, delegate: TellaDorListener) {
        delegate.showFragmentWithState(data)
    }

    private fun notifyDelegatesOfBaseResponse(data: Bundle, response: BaseMwsResponse) {
        notifyDelegatesByRequestClass(data) { notifyDelegateOfBaseResponse(response, data, it) }
    }

    private fun notifyDelegateOfBaseResponse(
        response: BaseMwsResponse, data: Bundle, delegate: TellaDorListener
    ) {
        delegate.showWebServiceResult(response, data)
    }

    private fun notifyDelegatesOfUpdate(data: Bundle, response: BaseMwsResponse) {
        notifyDelegatesByRequestClass(data) { notifyDelegateOfUpdate(response, data, it) }
    }

    private fun notifyDelegateOfUpdate(
        response: BaseMwsResponse, data: Bundle, delegate: TellaDorListener
    ) {
        delegate.showWebServiceProgress(response, data)
    }

    private fun notifyDelegatesByRequestClass(
        extraData: Bundle, action: (TellaDorListener) -> Unit
    ) {
        // Reads the same REQUEST_CLASS key as notifyDelegatesOfResponse and falls back to the
        // empty string when the key is absent.
        val requestClassName: String = extraData.getString("REQUEST_CLASS", "")
        forEachDelegateForRequest(requestClassName, action)
    }

    private fun forEachDelegateForRequest(
        requestClassName: String, action: (TellaDorListener) -> Unit
    ) {
        // Filtering into a fresh ArrayList takes a snapshot of the matching delegates. A callback
        // that calls addDelegate or removeDelegate then changes the set without touching the list
        // being iterated.
        val delegatesCopy = modelDelegates
            .filterTo(ArrayList()) {
                it.canHandle(requestClassName)
            }
        delegatesCopy.forEach(action)
    }

    private fun notifyDelegatesOfExtraData(extraData: Bundle) {
        notifyDelegatesByRequestClass(extraData) { notifyDelegateOfExtraData(extraData, it) }
    }

    private fun notifyDelegateOfExtraData(extraData: Bundle, delegate: TellaDorListener) {
        delegate.restoreState(extraData)
    }

    //region Public methods

    fun <T : ResponseBase> dispatchResponse(response: T, extraData: Bundle) {
        // Posting defers the callbacks to the handler's thread. For the instance built by
        // DispatcherHolder this is the main looper, so delegates run there after this method has
        // returned.
        handler.post { notifyDelegatesOfResponse(extraData, response) }
    }

    fun <T : BaseMwsResponse> dispatchBaseResponse(response: T, extraData: Bundle) {
        handler.post { notifyDelegatesOfBaseResponse(extraData, response) }
    }

    fun dispatchBundle(extraData: Bundle) {
        handler.post { notifyDelegatesOfBundle(extraData) }
    }

    /**
     * Empties the ResponseStore without notifying any delegate.
     */
    fun clearCache() {
        cache.clear()
    }

    /**
     * This and the other overridden cache methods pass straight through to the ResponseStore given
     * at construction.
     */
    override fun <T : ResponseBase> hasResponse(type: Class<T>): Boolean {
        return cache.hasResponse(type)
    }

    override fun <T : ResponseBase> removeResponse(type: Class<T>) {
        cache.removeResponse(type)
    }

    override fun <T : ResponseBase> getResponse(type: Class<T>): T? {
        return cache.getResponse(type)
    }

    fun <T : BaseMwsResponse> dispatchUpdatedResponse(response: T, extraData: Bundle) {
        handler.post { notifyDelegatesOfUpdate(extraData, response) }
    }

    /**
     * Unlike the posting dispatch methods, this one calls matching delegates synchronously on the
     * caller's thread.
     */
    fun notifyRequestError(requestClassName: String) {
        forEachDelegateForRequest(requestClassName) { notifyDelegateOfRequestError(requestClassName, it) }
    }

    fun <T : WebRequest<*>> dispatchRequest(request: T) {
        handler.post { notifyDelegatesOfRequest(request) }
    }

    override fun <T : ResponseBase> putResponse(response: T) {
        cache.putResponse(response)
    }

    override fun <T : ResponseBase> clearResponses(type: Class<T>) {
        cache.clearResponses(type)
    }

    /**
     * Also synchronous: each matching delegate gets the request and the exception before this
     * method returns.
     */
    fun <T : WebRequest<*>> dispatchRequestError(request: T, httpException: HttpException2) {
        forEachDelegateForRequest(request.className) { notifyDelegateOfHttpError(request, httpException, it) }
    }

    fun addDelegate(delegate: TellaDorListener) {
        // For the DispatcherHolder instance, posted callbacks also run on the main thread, so set
        // changes and posted iterations do not overlap.
        MainThreadCheck.checkMainThread()
        modelDelegates.add(delegate)
    }

    fun dispatchExtraData(extraData: Bundle) {
        handler.post { notifyDelegatesOfExtraData(extraData) }
    }

    fun removeDelegate(delegate: TellaDorListener) {
        MainThreadCheck.checkMainThread()
        modelDelegates.remove(delegate)
    }

    //endregion Public methods
}
