/*
 * Turns the activity screen's call into one GetWellnessActivityRequest for the given system and
 * date, and sends it through BaseController's sendRequest; canHandle accepts that request class
 * only.
 */
package model

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.wellness.webservice.GetWellnessActivityRequest
import java.util.Date

/**
 * Sends the wellness activity request; its response goes to [listener].
 */
class ActivityModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
) : BaseController(application, requestProcessor, listener), ActivityModel {

    override fun loadActivities(customerId: Int, date: Date) {
        sendRequest(GetWellnessActivityRequest(customerId, date))
    }

    /**
     * Matches canonical names exactly, so a subclass of the request would not be accepted.
     */
    override fun canHandle(className: String): Boolean =
        className == GetWellnessActivityRequest::class.java.canonicalName
}
