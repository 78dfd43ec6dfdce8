package app.util4

import java.util.LinkedList
import java.util.Queue

class QueuedState : State2 {
    private val queue: Queue<Event> = LinkedList()

    override fun handle(event: Event) {
        queue.add(event)
    }

    override fun accept(): State2 {
        // Every queued event is completed with true, not false.
        return flush(true)
    }

    override fun close(): State2 {
        return this
    }

    override fun ignore(): State2 {
        // Queued events are dropped without complete ever being called on them.
        queue.clear()
        return IgnoringState()
    }

    // Completes every event queued so far and falls back to the default state
    private fun flush(feedback: Boolean): State2 {
        // Size is read once; each pass removes one event from the head.
        for (i in 0 until queue.size) {
            queue.remove().complete(feedback)
        }
        return DefaultState()
    }
}
