package lockcommand

import app.controller.ViewCallbacks

/**
 * The lock commands that the lock action sheet sends.
 */
interface CommandData : ViewCallbacks {

    /**
     * Sets one lock of the customer to desiredState (2 lock, 3 unlock or unlatch).
     */
    fun requestLockStateChange(desiredState: Int, customerId: Int, lockId: Int)

    /**
     * Asks for the lock's latest status, which reconnects a lock that the system reports offline.
     */
    fun requestReconnect(lockId: Int, customerId: Int)
}
