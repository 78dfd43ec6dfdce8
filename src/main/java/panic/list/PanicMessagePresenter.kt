/*
 * Turns a list of panic message items into one dismiss request sent through BaseController, and
 * accepts only dashboard requests in canHandle.
 */
package panic.list

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.pritera.DismissPriteRaRequest
import app.pritera.StandalonePanicMessageItem
import app.torvavio.RequestClient
import app.util4.StringUtils
import app.webservice.request.GetDashboardRequest

/**
 * Controller for Panic Messages.
 */
public class PanicMessagePresenter(application: AlarmAppContract?, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher?) : BaseController(application, requestProcessor, listener), PanicMessageView {

    /** Sends a request that dismisses the given panic messages. */
    override fun showPriteRa(panicMessageItems: ArrayList<StandalonePanicMessageItem>?) {
        // A null or empty list sends no request.
        if (panicMessageItems.isNullOrEmpty()) {
            return
        }
        val commandIds = ArrayList<Long>()
        for (item in panicMessageItems) {
            commandIds.add(item.commandId)
        }
        // StringUtils.joinLongs folds the command ids into one value, so items with command ids 5
        // and 9 produce a single request that carries both ids along with the current customer id.
        val request = DismissPriteRaRequest(DeviceStatus.getCustomerId(), StringUtils.joinLongs(commandIds))
        sendRequest(request)
    }

    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetDashboardRequest::class.java.getCanonicalName()
    }
}
