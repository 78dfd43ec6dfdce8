package remindermodel

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.valvonix.SystemReminderStateRequest
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderStateEnum
import reminder.request.ReminderPollType

/**
 * Sends the system reminder card's requests: a reminder's transition (acknowledged from its
 * response by [SystemReminderStateRequest]), and the card's refresh, which the card asks for
 * through handleServerError with its metric bundle; -1 stands for the first reminder, as
 * acknowledgeReminders reads it. [ReminderPollType] carries neither the state nor the flags: no
 * file gives its parameters.
 */
class CardValvoNixModelImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), CardValvoNixModel {

    override fun transition(customerId: Int, reminderId: Long, state: SystemReminderStateEnum) {
        val request = ReminderPollType(customerId, reminderId)
        sendRequestWithCallback(request, SystemReminderStateRequest(request, router))
    }

    override fun handleServerError(suppressServerErrorMessage: Boolean, forceServerError: Boolean, bundle: Bundle) {
        sendRequestWithBundle(ReminderPollType(router.customerId, -1L), bundle)
    }

    override fun canHandle(className: String): Boolean =
        className == ReminderPollType::class.java.canonicalName
}
