/*
 * Sentinel event the processor loops match by identity to stop; completing it throws, and
 * isHandled reports urgent.
 */
package app.torvavio

import app.util4.Event
import kotlin.NotImplementedError

class PoisonRequestEvent constructor(private val urgent: Boolean = true) : Event {

    override fun complete(taskRunning: Boolean) {
        throw NotImplementedError("consume should never be called on the poison object.")
    }

    override val isHandled: Boolean
        get() = urgent
}
