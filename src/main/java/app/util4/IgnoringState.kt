/*
 * Drops every event without completing it, staying put on accept or ignore and queuing after
 * close.
 */
package app.util4

class IgnoringState : State2 {
    override fun handle(event: Event) {
    }

    override fun accept(): State2 {
        return this
    }

    override fun close(): State2 {
        return QueuedState()
    }

    override fun ignore(): State2 {
        return this
    }
}
