/*
 * Handles the reply to a call-state request sent by PanelCallManager.fetchCallState. On failure it
 * retries every second while a positive deadline has not passed and the network is up; the same
 * deadline is passed to each retry, so it bounds the whole chain. On success it merges the remote
 * details into the shared per-guid CallDetails and hands the status on to
 * PanelCallManager.updateCallStatus.
 */
package app.call

import android.os.Handler
import android.os.Looper
import app.auth2.Logger2
import com.elnorel.sdk.call.rest.Call
import com.elnorel.sdk.call.rest.CallState
import com.elnorel.sdk.call.rest.CallStatus
import retrofit2.Response

class CallStateCallback(private val guid: String, private val deadline: Long) :
  retrofit2.Callback<CallState> {
  override fun onFailure(call: retrofit2.Call<CallState>, t: Throwable) {
    PanelCallManager.setPendingCall(null)
    Logger2.logError("${PanelCallManager.TAG}:/HTTP", "onFailure: ", t)
    // Retry once a second until the deadline while the network is up
    if (deadline > 0 &&
      System.currentTimeMillis() < deadline &&
      NetworkUtils.isNetworkConnected(CallManager.getInstance().sdkConfig.context)) {
      Handler(Looper.getMainLooper()).postDelayed({
        PanelCallManager.fetchCallState(guid, deadline)
      }, 1000)
    }
  }

  override fun onResponse(call: retrofit2.Call<CallState>, response: Response<CallState>) {
    val body: CallState? = response.body()
    Logger2.logInfo(
      "${PanelCallManager.TAG}:/HTTP",
      "onResponse code: " + response.code() + ", body: " + body
    )
    if (!response.isSuccessful) {
      Logger2.logError("${PanelCallManager.TAG}:/HTTP", "wrong code, ignore")
      return
    }
    if (body == null) {
      Logger2.logInfo("${PanelCallManager.TAG}:/HTTP", "empty response, ignore")
      return
    }
    val details = PanelCallManager.getOrCreateDetails(guid)
    val remote = body.getDetails()
    // This is read before the fields below are overwritten: a panelId below zero marks details not
    // yet filled by any response, and only then do the details-loaded listeners fire.
    val isNew = details.panelId < 0
    // An UNKNOWN status from the server never replaces a status already held.
    if (body.status != CallStatus.UNKNOWN)
        details.status = body.status
    with (details) {
      imageUrl = remote?.imageMediumUrl
      panelName = remote?.panelName
      notificationType = remote?.notificationType ?: Call.NotificationType.VISITOR
      panelSip = remote?.panelSIP
      panelId = remote?.panelId ?: -1
      // Only provider keeps its old value when the remote gives none; the other fields are reset
      // to null or defaults.
      provider = remote?.provider ?: provider
    }
    CallManager.getInstance().connected = body.multipleDevices

    Logger2.logInfo(
      "${PanelCallManager.TAG}:/HTTP",
      "State is " + body.status + ", details " + remote
    )

    if (remote == null) {
      Logger2.logError("${PanelCallManager.TAG}:/HTTP", "Cannot get call details")
      return
    }
    if (isNew) {
      CallManager.getInstance().getVideoCallController().getGeneralListeners().notifyDetailsLoaded(details.guid, details)
    }
    PanelCallManager.updateCallStatus(guid, body.status, details, deadline)
  }
}
