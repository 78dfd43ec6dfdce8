/*
 * Sends a Nest properties request built from the current device status, using the listener that
 * the request provider supplies; canHandle accepts only the canonical class name of that request
 * type.
 */
package nest.properties

import app.controller.BaseController
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.video.request.GetNestPropertiesRequest

class NestPropertiesAlarmClientImpl(private val nestRequestProvider: NestPropertiesRequestProvider, application: AlarmAppContract, requestProcessor: RequestClient) : BaseController(application, requestProcessor, null), NestPropertiesAlarmClient {

    override fun canHandle(requestClass: String): Boolean {
        return GetNestPropertiesRequest::class.java.canonicalName == requestClass
    }

    override fun requestProperties() {
        val deviceRequest = GetNestPropertiesRequest(DeviceStatus.current())
        // The provider returns null while it has no manager set, and then no request is sent at
        // all.
        nestRequestProvider.createRequestListener(deviceRequest)?.let {
            sendRequestWithCallback(deviceRequest, it)
        }
    }
}
