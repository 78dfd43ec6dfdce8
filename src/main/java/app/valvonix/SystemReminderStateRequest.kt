/*
 * Handles a reminder-state response by cancelling the shade command of the matching reminder. The
 * poll request's instance id is kept at construction and, after the base response handling runs,
 * passed with the response items to acknowledgeReminders.
 */
package app.valvonix

import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response.TransitionSystemReminderStateResponse
import reminder.model.SystemReminderItem
import reminder.request.ReminderPollType

class SystemReminderStateRequest(
    request: ReminderPollType,
    modelRequestListenerDelegate: TellaDorCallbacks
) : MwsRequest<TransitionSystemReminderStateResponse>(request, modelRequestListenerDelegate) {
    private val instanceId: Long = request.instanceId

    override fun onResponse(response: TransitionSystemReminderStateResponse) {
        super.onResponse(response)
        acknowledgeReminders(response.systemReminderItems, instanceId)
    }

    companion object {
        fun acknowledgeReminders(systemReminderItems: ArrayList<SystemReminderItem>, reminderId: Long) {
            if (systemReminderItems.isNotEmpty()) {
                // -1 selects the reminder of the first item
                val id = if (reminderId == -1L) systemReminderItems[0].reminderId else reminderId
                val toCancel: ArrayList<Int> = ArrayList()

                for (reminder in systemReminderItems) {
                    // At most one id is collected, because the loop stops at the first item that
                    // has a pending command for the target reminder.
                    if (reminder.hasPendingCommand && id == reminder.reminderId) {
                        toCancel.add(reminder.id)
                        break
                    }
                }

                // Nothing is cancelled when no item matched, for example when every item for the
                // target reminder has no pending command.
                if (toCancel.isEmpty()) {
                    return
                }
                ShadeRepositoryFacade().cancelShades(toCancel)
            }
        }
    }
}
