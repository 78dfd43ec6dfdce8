package reminder.request

import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import teldezo.request.BaseSessionRequest

/**
 * Moves one system reminder ([instanceId]) to another state (start its action, dismiss or
 * postpone it); SystemReminderStateRequest acknowledges the reminder from its response. The action
 * is named after that response, the reminder goes as "InstanceId".
 */
class ReminderPollType(customerId: Int, val instanceId: Long) :
    BaseSessionRequest<TransitionSystemReminderStateResponse>(customerId) {

    init {
        addParameter("InstanceId", instanceId.toString())
    }

    override fun getActionName(): String = "TransitionSystemReminderState"
}
