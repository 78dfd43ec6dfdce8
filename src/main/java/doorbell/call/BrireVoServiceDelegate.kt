/*
 * Coordinates the lifecycle of incoming doorbell calls. showIncomingCall sends each call either to
 * Telecom, as a self-managed call, or to a local notification with a ringtone. Calls are held in
 * one process-wide list, keyed by callId. Accept, decline, miss, respond and end events look a
 * call up in that list, change its state, and for accept, decline and end also report to the
 * server through BrireVoApi. A call added through Telecom is tracked only after
 * onConnectionCreated runs, so events arriving before that point find nothing and return early.
 */
package doorbell.call

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.webservice.coroutine.CoroutineResponse.ErrorHandler
import app.webservice.coroutine.CoroutineResponse.SuccessHandler
import brirevo.BrireVo
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.AcceptBrireVoResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.EndBrireVoResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.RejectBrireVoResponse
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import com.google.firebase.messaging.RemoteMessage
import app.util4.Logger2.logVerbose
import resources.R
import video.doorbell.api.BrireVoApi

/**
 * Presents incoming doorbell calls through Telecom or a notification fallback,
 * tracks the active calls and reports their outcome to the server.
 */
class BrireVoServiceDelegate(
    private val context: Context,
    private val notificationHandler: CallNotifier,
    private val brireVoClient: BrireVoApi,
    private val ringtoneHandler: RingtonePlayer
) {

    /**
     * The list lives in the companion object, so every delegate instance in the process shares the
     * same tracked calls. Each access locks on the list itself.
     */
    companion object {

        private val activeCalls = arrayListOf<BrireVo>()

        /**
         * No check for duplicates is made. Adding two entries with callId "abc" stores both.
         */
        private fun addCall(call: BrireVo): Boolean = synchronized(activeCalls) {
            activeCalls.add(call)
        }

        /**
         * Returns the first match in insertion order, or null when no entry has this callId.
         */
        private fun findCall(callId: String): BrireVo? = synchronized(activeCalls) {
            activeCalls.firstOrNull {
                it.data.callId == callId
            }
        }

        /**
         * Removes every entry with a matching callId, not just the first. It returns true if at
         * least one entry was removed. With two "abc" entries, both are removed.
         */
        private fun removeCall(callId: String): Boolean = synchronized(activeCalls) {
            activeCalls.removeIf { it.data.callId == callId }
        }
    }

    /**
     * Used when Telecom cannot take the call. The call is tracked as NoConnection so that later
     * accept, decline or missed events by callId can still find it, and the ringtone here stands
     * in for Telecom's ringing.
     */
    private fun showFallbackNotification(callData: BrireVoData) {
        logVerbose("Telecom framework not available, posting doorbell call notification ${callData.callId}")

        val connection = BrireVo.NoConnection(callData)
        notificationHandler.showIncomingCall(context, callData)
        addCall(connection)

        ringtoneHandler.startAlerting()
    }

    /**
     * Hands the call to Telecom without tracking it yet. Telecom later binds
     * DoorbellConnectionService, and the call enters the list only through onConnectionCreated.
     */
    private fun addTelecomCall(
        callData: BrireVoData,
        telecomMgr: TelecomManager,
        remoteMessage: RemoteMessage?
    ) {
        val pah = createPhoneAccountHandle(telecomMgr)

        // If Telecom refuses the handle, there are two fallbacks. With a push message, the message
        // goes to CallNotifier.sendFallback and nothing is tracked. Without one, a tracked local
        // notification is posted.
        if (telecomMgr.isIncomingCallPermitted(pah)) {

            logVerbose("Adding incoming doorbell call to Telecom ${callData.callId}")

            // The call data travels inside the Telecom extras. The push message is stored under
            // the acceptCallAction key, so the connection side can read both back.
            val tcExtras = callData.toBundle().apply {
                putParcelable(BrireVoService.acceptCallAction, remoteMessage)
            }
            val extras = bundleOf(
                TelecomManager.EXTRA_INCOMING_CALL_EXTRAS to tcExtras
            )

            telecomMgr.addNewIncomingCall(pah, extras)
        } else {
            if (remoteMessage != null) {

                logVerbose("TelecomManager does not permit incoming call, posting regular notification ${callData.callId}")
                notificationHandler.sendFallback(context, remoteMessage)
            } else {
                showFallbackNotification(callData)
            }
        }
    }

    /**
     * The handle id is a fixed string, so every call shares one phone account for this component.
     */
    private fun createPhoneAccountHandle(telecomMgr: TelecomManager): PhoneAccountHandle {
        val pah = PhoneAccountHandle(
            ComponentName(
                context,
                DoorbellConnectionService::class.java
            ),
            "Doorbell Call ID"
        )

        registerPhoneAccount(pah, telecomMgr)

        return pah
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context is not required to be an Activity. The
     * extras pass the call, device and customer ids to the launched screen.
     */
    private fun launchDoorbellActivity(data: BrireVoData) {

        val startIntent = Intent(context, LoginActivity::class.java)
            .putExtra("ACTIVITY_TO_LAUNCH", 10)
            .putExtra("EXTRA_CALL_GUID", data.callId)
            .putExtra("EXTRA_DEVICE_ID", data.deviceId)
            .putExtra("CUSTOMER_ID", data.customerId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(startIntent)
    }

    /**
     * Alerting is cleared before the lookup, so the notification and ringtone stop even if the
     * callId is unknown. The accepted call stays in the list until onEndCall removes it.
     */
    private suspend fun onCallAccepted(callId: String, fromTelecom: Boolean) {

        notificationHandler.cancelIncomingCall(context)
        ringtoneHandler.stopAlerting()

        val brireVo = findCall(callId) ?: run {
            logVerbose("onCallAccepted called with callId=$callId, but call not found")
            return
        }

        launchDoorbellActivity(brireVo.data)

        // When Telecom accepted the call it already knows the state, so activate() is called only
        // for calls accepted from the app.
        if (!fromTelecom) {
            brireVo.activate()
        }

        // The server request runs only after the activity launch, and only for a callId that is
        // tracked.
        brireVoClient.acceptCall(callId).handle(
            onSuccess = AcceptCallResponseHandler,
            onError = AcceptCallErrorHandler
        )
    }

    /**
     * Follows the same order as acceptance: stop alerting, look up, then update the connection
     * only when the decline did not come from Telecom. The call is removed before the reject
     * request, so a second decline finds nothing and returns without another request.
     */
    private suspend fun onCallDeclined(callId: String, fromTelecom: Boolean) {

        notificationHandler.cancelIncomingCall(context)
        ringtoneHandler.stopAlerting()

        val brireVo = findCall(callId) ?: run {
            logVerbose("onCallDeclined called with callId=$callId, but call not found")
            return
        }

        if (!fromTelecom) {
            brireVo.onDisconnect()
        }

        removeCall(callId)
        brireVoClient.rejectCall(callId).handle(
            onSuccess = RejectCallResponseHandler,
            onError = RejectCallErrorHandler
        )
    }

    /**
     * The existing-account check needs READ_PHONE_STATE. Without that permission the check is
     * skipped and the account is registered again on every incoming call.
     */
    private fun registerPhoneAccount(pah: PhoneAccountHandle, manager: TelecomManager) {

        val permissionGranted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

        if (permissionGranted) {
            val isRegistered = manager.selfManagedPhoneAccounts.any { it == pah }
            if (isRegistered) {
                return
            }
        }

        // CAPABILITY_SELF_MANAGED makes the app responsible for its own call UI, labelled with the
        // app name.
        val phoneAcc = PhoneAccount.Builder(pah, context.getString(R.string.app_name))
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
            .build()

        manager.registerPhoneAccount(phoneAcc)
    }

    /**
     * Marks the tracked call as failed through disconnectError. The entry is not removed from the
     * list here.
     */
    fun disconnectCall(callId: String) {

        logVerbose("Disconnected doorbell call $callId")

        val brireVo = findCall(callId) ?: run {
            logVerbose("disconnectCall called with callId=$callId, but call not found")
            return
        }

        brireVo.disconnectError()
    }

    suspend fun acceptCall(callId: String) {

        logVerbose("Accepted doorbell call $callId")
        onCallAccepted(callId, false)
    }

    /**
     * Tells the connection the call was missed and drops it from the list. No server request is
     * made on this path.
     */
    fun onCallMissed(callId: String) {

        logVerbose("Doorbell call missed $callId")

        notificationHandler.cancelIncomingCall(context)
        ringtoneHandler.stopAlerting()

        val brireVo = findCall(callId) ?: run {
            logVerbose("onCallMissed called with callId=$callId, but call not found")
            return
        }

        brireVo.disconnectMissed()
        removeCall(callId)
    }

    /**
     * Stops alerting and disconnects the tracked call with the busy state, then removes it. No
     * server request is sent from here.
     */
    fun onCallResponded(callId: String) {

        logVerbose("Doorbell call responded by someone else $callId")

        notificationHandler.cancelIncomingCall(context)
        ringtoneHandler.stopAlerting()

        val brireVo = findCall(callId) ?: run {
            logVerbose("onCallResponded called with callId=$callId, but call not found")
            return
        }

        brireVo.disconnectBusy()
        removeCall(callId)
    }

    suspend fun declineCall(callId: String) {

        logVerbose("Declined doorbell call $callId")
        onCallDeclined(callId, false)
    }

    /**
     * An unknown or already-removed callId returns before the endCall request, so ending the same
     * call twice sends one request.
     */
    suspend fun onEndCall(callId: String) {

        val call = findCall(callId)

        if (call == null) {
            logVerbose("Doorbell call with id=$callId not found when ending call")
            return
        }

        logVerbose("Doorbell call ended $callId")

        removeCall(callId)
        brireVoClient.endCall(callId).handle(
            onSuccess = EndCallResponseHandler,
            onError = EndCallErrorHandler
        )
    }

    /**
     * Before Android 14 the Telecom feature is assumed present. From Android 14 it is checked,
     * since a device may lack it. A null TelecomManager also sends the call to the fallback
     * notification.
     */
    fun showIncomingCall(
        callData: BrireVoData,
        remoteMessage: RemoteMessage?
    ) {
        val isTelecomFeatureAvailable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELECOM)
            } else {
                true
            }

        val tm = context.getSystemService(TelecomManager::class.java)
        if (isTelecomFeatureAvailable && tm != null) {

            addTelecomCall(callData, tm, remoteMessage)
        } else {
            showFallbackNotification(callData)
        }
    }

    /**
     * Shows the notification and starts the ringtone but adds nothing to the tracked list, so
     * later events by callId find this call only if another path tracked it.
     */
    fun showNotification(callData: BrireVoData) {

        notificationHandler.showIncomingCall(context, callData)
        ringtoneHandler.startAlerting()
    }

    suspend fun acceptCallByTelecom(callId: String) {

        logVerbose("Doorbell call accepted by Telecom $callId")
        onCallAccepted(callId, true)
    }

    suspend fun rejectCallByTelecom(callId: String) {

        logVerbose("Doorbell call rejected by Telecom $callId")
        onCallDeclined(callId, true)
    }

    /**
     * This is the only place a Telecom call enters the list. Its DoorbellConnection is kept so
     * that later accept, decline and disconnect calls can reach it.
     */
    fun onConnectionCreated(callData: BrireVoData, connection: DoorbellConnection) {

        logVerbose("Doorbell call connection created by Telecom ${callData.callId}")

        val call = BrireVo.Connected(callData, connection)
        addCall(call)
    }

    /**
     * The accept reply is passed here on success. Its content is not read.
     */
    private object AcceptCallResponseHandler : SuccessHandler<AcceptBrireVoResponse> {
        override suspend fun handle(response: AcceptBrireVoResponse) {
            handleAcceptResponse(response)
        }

        private suspend fun handleAcceptResponse(response: AcceptBrireVoResponse) {
            /* No content on success */
        }
    }

    /**
     * Every RequestException reaches the single else branch, so the retry callback is never
     * invoked.
     */
    private object AcceptCallErrorHandler : ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            when (exception) {
                else -> {
                    // eat it
                }
            }
        }
    }

    /**
     * Receives the reject reply on success without reading it.
     */
    private object RejectCallResponseHandler : SuccessHandler<RejectBrireVoResponse> {
        override suspend fun handle(response: RejectBrireVoResponse) {
            handleRejectResponse(response)
        }

        private suspend fun handleRejectResponse(response: RejectBrireVoResponse) {
            /* No content on success */
        }
    }

    /**
     * As with accept, every reject failure reaches the else branch and no retry is attempted.
     */
    private object RejectCallErrorHandler : ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            when (exception) {
                else -> {
                    // eat it
                }
            }
        }
    }

    /**
     * Receives the end-call reply on success without reading it.
     */
    private object EndCallResponseHandler : SuccessHandler<EndBrireVoResponse> {
        override suspend fun handle(response: EndBrireVoResponse) {
            handleEndResponse(response)
        }

        private suspend fun handleEndResponse(response: EndBrireVoResponse) {
            /* No content on success */
        }
    }

    /**
     * Every end-call failure reaches the else branch, and the call has already been removed from
     * the list before this runs.
     */
    private object EndCallErrorHandler : ErrorHandler {
        override suspend fun handle(exception: RequestException, retry: (() -> Unit)?) {
            when (exception) {
                else -> {
                    // eat it
                }
            }
        }
    }
}
