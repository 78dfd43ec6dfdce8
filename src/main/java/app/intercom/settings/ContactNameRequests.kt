/*
 * Sends contact name and company name updates as IntercomContactNameUpdate requests, each paired
 * with a TeldeZoCallback built from that same request, the router and the executor. Both update
 * methods use this one request class, so canHandle matches only its canonical name.
 */
package app.intercom.settings

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import intercom3.IntercomContactNameUpdate
import app.teldezo.TeldeZoCallback
import app.torvavio.RequestClient

class ContactNameRequests(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) :
    BaseController(application, requestProcessor, listener),
    ContactNameCallbacks {

    /** @inheritdoc */
    override fun updateContactName(firstName: String, lastName: String) {
        // The request is built once so the same instance goes to runWithCallback and to its
        // TeldeZoCallback.
        IntercomContactNameUpdate(firstName, lastName).also {
            runWithCallback(it, TeldeZoCallback(it, router, executor))
        }
    }

    /** @inheritdoc */
    override fun updateCompanyName(companyName: String) {
        // Reuses the name-update request with a null first argument and the company name second,
        // so canHandle's single-class check covers this method too.
        IntercomContactNameUpdate(null, companyName).also {
            runWithCallback(it, TeldeZoCallback(it, router, executor))
        }
    }

    /** @inheritdoc */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == IntercomContactNameUpdate::class.java.canonicalName
    }
}
