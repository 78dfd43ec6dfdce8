/*
 * Implements the reader API on top of BaseController. Each open call turns its arguments into an
 * intercom request through ReaderRequestBuilder, sends it with the inherited serviceCaller and
 * returns the typed response wrapped in CoroutineResponse. The class also reports which request
 * classes it handles by comparing canonical class names.
 */
package app.accesscontrol.api

import app.ambient.data2.SessionApi
import app.ambient.data2.SessionManager2
import app.controller.ViewCallbacks
import app.controller.BaseController
import app.controller.SuspendingRequestExecutor
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse
import intercom.BaseIntercomRequest
import intercom.OpenCloseIntercomRequest

class AccessReaderApiImpl(
    appNetworkInterface: SessionApi,
    requestProcessor: RequestClient = SessionManager2(),
    alarmListener: ViewCallbacks.ViewDispatcher,
    coroutinesSyncResponseHandler: SuspendingRequestExecutor,
    private val requestBuilder: ReaderRequestBuilder = ReaderRequestBuilder()
) :
    BaseController(appNetworkInterface, requestProcessor, alarmListener, coroutinesSyncResponseHandler),
    AccessReaderApi {

    override suspend fun openBuzzReader(
        customerId: Int,
        deviceId: Int
    ): CoroutineResponse<BuzzOpenReaderResponse> {
        // A buzz open sends a BaseIntercomRequest that carries only the customer and device ids.
        return serviceCaller.sendMwsRequestWithResult(requestBuilder.buildBuzzOpenRequest(customerId, deviceId))
    }

    /**
     * canHandle delegates to supportsRequestClass, so both give the same answer for any class
     * name.
     */
    override fun canHandle(className: String): Boolean = supportsRequestClass(className)

    /**
     * This is an exact string match against the canonical names of the two intercom request types
     * the builder produces. Any other name returns false, including the name of a subclass of
     * those types.
     */
    override fun supportsRequestClass(requestClass: String): Boolean {
        return mutableListOf(
            OpenCloseIntercomRequest::class.java.canonicalName,
            BaseIntercomRequest::class.java.canonicalName
        ).contains(requestClass)
    }

    override suspend fun openCloseReader(
        customerId: Int,
        deviceId: Int,
        desiredState: Int
    ): CoroutineResponse<OpenCloseReaderResponse> {
        // desiredState is passed through to the request unchanged.
        return serviceCaller.sendMwsRequestWithResult(requestBuilder.buildOpenCloseRequest(customerId, deviceId, desiredState))
    }
}
