/*
 * Controller that wraps reminder data in an UpdateGroupSettingReminderRequest and sends it through
 * BaseController's request path.
 */
package app.devicesettings.reminder

import androidx.compose.runtime.internal.StabilityInferred
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient

@StabilityInferred(parameters = 0)
class GroupSettingReminderSenderImpl(
    application: AlarmAppContract?,
    requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), GroupSettingReminderSender {

    override fun submit(data: UpdateGroupSettingReminderRequestData) {
        val request =
            UpdateGroupSettingReminderRequest(data)

        sendRequest(request)
    }

    /**
     * Matches only by canonical class name, so any other request class, including a subclass of
     * this one, is declined.
     */
    override fun canHandle(requestClass: String): Boolean =
        UpdateGroupSettingReminderRequest::class.java.canonicalName == requestClass
}
