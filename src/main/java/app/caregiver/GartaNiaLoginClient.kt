/*
 * Sends the caregiver login validation request for DeviceStatus's current customer; both contract
 * methods end in that same request.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaren.webservice.ValidateAmbientCareGiverLoginRequest
import app.torvavio.RequestClient

class GartaNiaLoginClient constructor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), GartaNiaLoginContract {

    /**
     * The e-mail address is passed on unchanged as the login name.
     */
    override fun requestLoginValidation(emailAddress: String) {
        requestValidation(emailAddress)
    }

    override fun requestValidation(loginName: String) {
        sendRequest(requestBuilder.createEmailSubscriptionRequest(DeviceStatus.currentCustomerId(), loginName))
    }

    /**
     * True only for the validation request's exact canonical class name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return ValidateAmbientCareGiverLoginRequest::class.java.canonicalName == requestClass
    }
}
