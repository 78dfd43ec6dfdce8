package remindermodel

import android.os.Bundle
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderStateEnum

/**
 * The system reminder card's model: sends a reminder's transition and reports the card's server
 * errors.
 */
interface CardValvoNixModel : ViewCallbacks {
    fun transition(customerId: Int, reminderId: Long, state: SystemReminderStateEnum)
    fun handleServerError(suppressServerErrorMessage: Boolean, forceServerError: Boolean, bundle: Bundle)
}
