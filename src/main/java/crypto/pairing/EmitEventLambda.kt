/*
 * Emits one fixed lifecycle event into the owner's shared events flow when invoked.
 */
package crypto.pairing

import app.lifecycle2.LifecycleEvent

class EmitEventLambda(val owner: SessionViewModel, val event: LifecycleEvent) {
    suspend operator fun invoke() {
        owner.events.emit(event)
    }
}
