package lockcommand

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.locks2.LockUnlockLocksCommand
import app.shades.ShadeRepository
import app.torvavio.RequestClient
import devicestatus.DeviceStatusRequest
import devicestatus.request.GetLatestDeviceStatusRequest
import feature.locks.GetLocksListRequest
import feature.locks.LockUnlockLocksRequest

/**
 * Sends the lock action sheet's commands, as the gates sheet's GatesPresenter does for gates: a
 * lock or unlock request, or a latest-status request for the lock's device type.
 */
class CommandInteractor(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val uberPollingManager: ShadeRepository
) : BaseController(application, requestProcessor, listener), CommandData {

    /**
     * The sheet rebuilds its pages from lock list responses, as the gates sheet does from gate lists.
     */
    override fun canHandle(className: String) =
        className == GetLocksListRequest::class.java.canonicalName

    override fun requestLockStateChange(desiredState: Int, customerId: Int, lockId: Int) {
        val lockIds = arrayListOf(lockId)
        val request = LockUnlockLocksRequest(customerId, lockIds, desiredState, true)
        sendRequestWithCallback(
            request,
            LockUnlockLocksCommand(request, mAppNetworkInterface, lockIds, desiredState, "ActionSheet")
        )
    }

    override fun requestReconnect(lockId: Int, customerId: Int) {
        val request = GetLatestDeviceStatusRequest(customerId, lockId, LOCK_DEVICE_TYPE)
        sendRequestWithCallback(
            request,
            DeviceStatusRequest(request, mAppNetworkInterface, uberPollingManager, LOCK_DEVICE_TYPE, title)
        )
    }

    private companion object {
        /** The device type of locks, as the notifications' lock actions name it. */
        const val LOCK_DEVICE_TYPE = 21
    }
}
