/*
 * Holds the app-wide state of panel calls: CallDetails keyed by guid, the current call's guid, and
 * a pending request. fetchCallState sends a request whose CallStateCallback fills the map through
 * getOrCreateDetails and then calls updateCallStatus. That method records the current guid, may
 * rewrite the status, and fans it out first to call listeners and then to state listeners.
 */
package app.call

import app.auth2.Logger2
import com.elnorel.sdk.call.AppService
import com.elnorel.sdk.call.rest.APICall
import com.elnorel.sdk.call.rest.Call
import com.elnorel.sdk.call.rest.CallDetails
import com.elnorel.sdk.call.rest.CallStatus
import moe.banana.jsonapi2.ArrayDocument

object PanelCallManager {
  private var pendingCall: retrofit2.Call<ArrayDocument<Call>>? = null
  private var currentGuid: String? = null
  private val callDetailsByGuid: MutableMap<String, CallDetails> = HashMap()

  fun setPendingCall(call: retrofit2.Call<ArrayDocument<Call>>?) {
    pendingCall = call
  }

  /**
   * The default deadline of -1 means the callback never retries on failure.
   */
  fun fetchCallState(guid: String, deadline: Long = -1) {
    val retrofit = CallManager.getInstance().sdkClient!!
    val api = retrofit.getApiRetrofit().create(APICall::class.java)
    api.getCallSate(guid).enqueue(CallStateCallback(guid, deadline))
    Logger2.logInfo("$TAG:/HTTP", "sent request")
  }

  /**
   * Prefers the guid set by updateCallStatus or setCurrentGuid. Otherwise it falls back to any
   * stored call still INITIALIZING, in HashMap order, so with several such calls the one returned
   * is not fixed.
   */
  fun getActiveGuid(): String? {
    if (currentGuid != null) return currentGuid
    for (call in callDetailsByGuid.values) {
      if (call.status == CallStatus.INITIALIZING)
          return call.guid
    }
    return null
  }

  fun updateCallStatus(guid: String, status: CallStatus, details: CallDetails, finalTime: Long) {
    var status = status
    when (status) {
      CallStatus.INITIALIZING -> {
        currentGuid = guid
        RabbitMqManager.setGuid(guid)

        val isShared = CallManager.getInstance().connected
        Logger2.logInfo("$TAG:", "Shared account: $isShared")
        Logger2.logInfo("$TAG:", "App service: " + AppService.isServiceCreated)
        AppService.tryRestart()
      }
      CallStatus.CONNECTING_SIP ->
          // Not waiting for the call any more: treat it as answered on another device
          if (!details.waitingForCall) {
            status = CallStatus.ANSWERED_ON_ANOTHER_DEVICE
            details.status = status
          }
      else -> {}
    }

    val callManager = CallManager.getInstance()
    callManager.getVideoCallController().getCallListeners().notifyStatusChanged(status, details)

    // Fire state-only listeners
    val callState =
        when (status) {
          // CONNECTING_SIP reaches the call listeners above but never the state listeners; after
          // the rewrite above, only calls still waiting get here.
          CallStatus.CONNECTING_SIP -> return // Skip listeners for this state
          CallStatus.TIMEOUT_ONLINE_SIGNAL,
          CallStatus.OPENED_DOOR,
          CallStatus.VOIP_CONNECTED,
          CallStatus.REJECTED,
          CallStatus.CANCELED -> CallState2.END
          CallStatus.ANSWERED_ON_ANOTHER_DEVICE -> CallState2.ACCEPTED_ON_ANOTHER_DEVICE
          else -> CallState2.NEW
        }
    CallManager.getInstance().getVideoCallController().getStateListeners().dispatchState(
        callState,
        CallManager.getInstance().getCall(guid)
    )
  }

  fun getOrCreateDetails(guid: String): CallDetails {
    // A first lookup inserts a new INITIALIZING entry, so each guid asked for stays in the map.
    return callDetailsByGuid[guid]
        ?: CallDetails(guid, CallStatus.INITIALIZING).apply { callDetailsByGuid[guid] = this }
  }

  fun setCurrentGuid(guid: String?) {
    currentGuid = guid
  }

  internal const val TAG = "PanelCallManager"
}
