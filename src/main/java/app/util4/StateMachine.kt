/*
 * Holds the current State2, replacing it on each transition, with every method synchronized on the
 * machine.
 */
package app.util4

class StateMachine {
    private var state: State2 = DefaultState()

    @Synchronized
    fun close() {
        state = state.close()
    }

    @Synchronized
    fun handle(event: Event) {
        // Events already marked handled are completed with false right away, whatever the current
        // state.
        if (event.isHandled) {
            event.complete(false)
        } else {
            state.handle(event)
        }
    }

    @Synchronized
    fun accept() {
        state = state.accept()
    }

    @Synchronized
    fun ignore() {
        state = state.ignore()
    }
}
