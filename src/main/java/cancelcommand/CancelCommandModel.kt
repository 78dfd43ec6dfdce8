package cancelcommand

import app.controller.ViewCallbacks

/**
 * The cancel-command screen's request: cancel one pending command. The response reaches the
 * presenter that created the model.
 */
interface CancelCommandModel : ViewCallbacks {
    fun cancelCommand(customerId: Int, eventId: Long)
}
