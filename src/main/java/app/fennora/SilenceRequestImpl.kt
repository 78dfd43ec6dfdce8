/*
 * Builds a silence request through the injected factory and passes it, with the optional listener,
 * to the inherited sendRequestWithCallback, unless the customer id is -1, in which case it only
 * logs an error. canHandle tells the base controller which request classes it answers for.
 */
package app.fennora

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.torvavio.RequestClient
import app.util4.Logger2
import app.webservice.request.GetDashboardRequest
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import mivofen.SilenceCommand
import mivofen.MivoFenRequest
import mivofen.MivoFenRequestFactory

internal class SilenceRequestImpl(application: AlarmAppContract?,
                                  requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher,
                                  private val fennoRaRequestProvider: MivoFenRequestFactory = object : MivoFenRequestFactory {}
) : BaseController(application, requestProcessor, listener),  SilenceRequestApi {

    override fun canHandle(requestClass: String): Boolean {
        // Compares canonical names, so only these two exact classes match, not their subclasses.
        return (GetDashboardRequest::class.java.canonicalName == requestClass || MivoFenRequest::class.java.canonicalName == requestClass)
    }

    override fun silenceSWARequest(customerId: Int, command: SilenceCommand, requestListener: MwsRequest<MivoFenResponse>?) {
        // With -1 the factory is never called and the listener gets no callback.
        if(customerId != -1) {
            sendRequestWithCallback(fennoRaRequestProvider.createRequest(customerId, command), requestListener)
        } else {
            Logger2.logError("MivoFenAlertsRequest dropped because customerId is -1")
        }
    }
}
