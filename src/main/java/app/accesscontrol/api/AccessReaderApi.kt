/*
 * Declares how a customer's access reader device is opened: either by a buzz-open call or by
 * asking for a desired open/close state. It also declares a check of which request class names an
 * implementation handles.
 */
package app.accesscontrol.api

import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse

interface AccessReaderApi {
    suspend fun openBuzzReader(customerId: Int,
                           deviceId: Int): CoroutineResponse<BuzzOpenReaderResponse>

    fun supportsRequestClass(requestClass: String): Boolean

    suspend fun openCloseReader(customerId: Int,
                            deviceId: Int,
                            desiredState: Int): CoroutineResponse<OpenCloseReaderResponse>

}
