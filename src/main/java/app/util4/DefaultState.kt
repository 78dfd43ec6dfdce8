/*
 * Completes each event at once with false, and switches to queuing on close or to ignoring on
 * ignore.
 */
package app.util4

class DefaultState : State2 {
    override fun handle(event: Event) {
        event.complete(false)
    }

    override fun accept(): State2 {
        return this
    }

    override fun close(): State2 {
        return QueuedState()
    }

    override fun ignore(): State2 {
        return IgnoringState()
    }
}
