package reminder.request

import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import teldezo.request.BaseSessionRequest

/**
 * Moves one system reminder ([instanceId]) to another state (start its action, dismiss or
 * postpone it); SystemReminderStateRequest acknowledges the reminder from its response. The
 * request's action name and parameters are given by no file, so sending it throws.
 */
class ReminderPollType(customerId: Int, val instanceId: Long) :
    BaseSessionRequest<TransitionSystemReminderStateResponse>(customerId) {

    override fun getActionName(): String =
        throw UnsupportedOperationException("the system reminder transition action name is given by no file")
}
