/*
 * Sends an account status request for the default customer whenever it is flushed, using a session
 * manager and a store delegate that callers may inject. Each flush builds a new request, so
 * repeated flushes send repeated requests.
 */
package msa.requests

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.callbacks.Flushable
import app.core2.AppHolder
import app.teldezo.MwsRequest
import app.wellelin.GetWelbenorAccountStatusRequest

/**
 * Submits an MSA request when flushed.
 */
class MsaRequestSender(
    private val requestProcessor: SessionManager2 = SessionManager2(),
    private val msaManager: SystemGroupStoreDelegate = SystemGroupStoreDelegate()
) : Flushable {

    /**
     * Submit a [GetWelbenorAccountStatusRequest] request for the default customer
     */
    override fun flush() {
        requestProcessor.submitRequest(
            GetWelbenorAccountStatusRequest(
                msaManager.getDefaultCustomerId(),
                false,
                false
            ).also {
                // The listener is attached inside also, before submitRequest runs, so it is
                // already set when the request is handed over; it wraps the request together with
                // the app instance.
                it.listener = MwsRequest(it, AppHolder().getAppInstance())
            }
        )
    }
}
