/*
 * Turns lock, reader and partition commands into requests sent through the inherited controller.
 * Each command stamps the current session id from mAppNetworkInterface onto a request. It then
 * hands that request to sendRequestWithCallback with a callback built from the same request,
 * router and desired state. Single-lock and single-reader calls reuse the list versions, and
 * canHandle names the request types this controller claims.
 */
package app.security4

import androidx.compose.runtime.internal.StabilityInferred
import app.accesscontrol.request.BuzzOpenReaderRequest
import app.accesscontrol.request.OpenCloseReaderRequest
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.locks2.LockUnlockLocksCommand
import app.torvavio.RequestClient
import telrevo.request.ReaderPollType
import feature.locks.GetLocksListRequest
import feature.locks.LockUnlockLocksRequest
import security.arming.ArmingCommand
import arming.ArmingState
import security.arming.SecurityPollType
import security.arming.response.ArmingResponseListener
import intercom.BaseIntercomRequest
import app.intercom.SetReadersStateRequest

/**
 * The location given here is forwarded to the lock and reader callbacks; disarming uses its own
 * fixed value instead.
 */
@StabilityInferred(parameters = 0)
internal class SecurityClient(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
    private val location: String,
) : BaseController(application, requestProcessor, clientListener), LockAndReaderClient {

    override fun setLocksState(lockIds: List<Int>, desiredState: Int) {
        // The session id is read on each call, so every request carries the session current when
        // it is built.
        val request = LockUnlockLocksRequest(
            sessionToken = mAppNetworkInterface.getSessionId(),
            selectedLockIds = lockIds,
            desiredState = desiredState,
            isClickable = true
        )
        // The callback is given the request plus the same lock ids, desired state and location
        // that built it.
        sendRequestWithCallback(
            request = request,
            callback = LockUnlockLocksCommand(
                unlockLocksRequest = request,
                router = mAppNetworkInterface,
                selectedLockIds = lockIds,
                desiredState = desiredState,
                location = location,
            )
        )
    }


    override fun disarmPartitions(selectedPartitionIds: List<Int>) {
        // DISARM is the only state this class sends for partitions, and both the request and its
        // listener use this value.
        val desiredState = ArmingState.DISARM
        val request = ArmingCommand(
            sessionToken = mAppNetworkInterface.getSessionId(),
            partitionIds = selectedPartitionIds,
            desiredState = desiredState,
        )

        sendRequestWithCallback(
            request = request,
            callback = ArmingResponseListener(
                request = request,
                router = mAppNetworkInterface,
                selectedPartitionIds = selectedPartitionIds,
                desiredState = desiredState,
                location = "Fullscreen"
            )
        )
    }

    /**
     * A single reader goes through the list path as a one-element list, so both share one request
     * type and callback.
     */
    override fun setReaderState(readerId: Int, desiredState: Int) {
        setReadersState(listOf(readerId), desiredState)
    }

    override fun setReadersState(readerIds: List<Int>, desiredState: Int) {
        val request = SetReadersStateRequest(
            sessionToken = mAppNetworkInterface.getSessionId(),
            readerIds = readerIds,
            desiredState = desiredState,
            isClickable = true,
        )

        sendRequestWithCallback(
            request = request,
            callback = OpenCloseReaderRequest(
                request = request,
                router = mAppNetworkInterface,
                desiredState = desiredState,
                location = location
            )
        )
    }

    /**
     * Matching compares canonical class names as strings; exactly these six names return true and
     * any other name returns false.
     */
    override fun canHandle(requestClass: String) = when (requestClass) {
        SetReadersStateRequest::class.java.canonicalName,
        BaseIntercomRequest::class.java.canonicalName,
        LockUnlockLocksRequest::class.java.canonicalName,
        ReaderPollType::class.java.canonicalName,
        GetLocksListRequest::class.java.canonicalName,
        SecurityPollType::class.java.canonicalName -> true
        else -> false
    }

    override fun setLockState(lockId: Int, desiredState: Int) {
        setLocksState(listOf(lockId), desiredState)
    }

    /**
     * Unlike the state setters, this takes no desired state: the request and its callback carry
     * only the reader id, session and location.
     */
    override fun fetchReader(readerId: Int) {
        val request = BaseIntercomRequest(
            sessionToken = mAppNetworkInterface.getSessionId(),
            readerId = readerId,
        )
        sendRequestWithCallback(
            request = request,
            callback = BuzzOpenReaderRequest(
                request = request,
                router = mAppNetworkInterface,
                readerId = readerId,
                location = location
            )
        )
    }
}
