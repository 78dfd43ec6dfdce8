package commands

import app.ambient.data2.SessionApi
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.locks2.LockUnlockLocksCommand
import app.shades.ShadeRepository
import app.torvavio.RequestClient
import feature.locks.LockUnlockLocksRequest

/**
 * Sends the device commands of the device controls: a lock is locked or unlocked through
 * LockUnlockLocksRequest, whose response LockUnlockLocksCommand reports. It takes the polling
 * repository that the other device controllers are built with, and does not read it.
 */
class CommandInteractor(
    session: SessionApi,
    requestClient: RequestClient,
    dispatcher: ViewCallbacks.ViewDispatcher,
    pollingRepository: ShadeRepository
) : BaseController(session, requestClient, dispatcher) {

    override fun canHandle(requestClass: String): Boolean =
        requestClass == LockUnlockLocksRequest::class.java.canonicalName

    fun sendLockCommand(desiredState: Int, customerId: Int, lockId: Int) {
        val lockIds = listOf(lockId)
        val request = LockUnlockLocksRequest(customerId, lockIds, desiredState, true)
        sendRequestWithCallback(request, LockUnlockLocksCommand(request, mAppNetworkInterface, lockIds, desiredState, "DeviceControls"))
    }
}
