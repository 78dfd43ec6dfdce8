package reminder.request

import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import org.xmlpull.v1.XmlPullParser
import parsers.CommandResponseParser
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

    /** The reply's common fields; its reminder list is the dashboard's, refreshed with it. */
    override fun parseXml(parser: XmlPullParser): TransitionSystemReminderStateResponse =
        CommandResponseParser { TransitionSystemReminderStateResponse() }.parseRoot(parser)
}
