/*
 * Builds the intents that drive voice calls, each aimed at VoiceCallActivity or VoiceCallService
 * and told apart by an action string. Activity intents carry CLEAR_TOP and NEW_TASK. Service
 * intents carry a call invite or callee id as an extra where the action needs one. Accepting and
 * starting a call use the same action string for both targets, so only the component tells those
 * intents apart.
 */
package voicecall

import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallService
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.activity.VoiceCallActivity
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

class VoiceCallIntents {
    fun createAcceptIncomingCallActivityIntent(context: Context): Intent = Intent(context, VoiceCallActivity::class.java).apply {
        action = "ACTION_ACCEPT_INCOMING_CALL"
        // NEW_TASK allows starting the activity from a non-activity context, and CLEAR_TOP removes
        // any activities above an existing VoiceCallActivity in its task.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun createAcceptIncomingCallServiceIntent(context: Context): Intent = Intent(context, VoiceCallService::class.java).apply {
        action = "ACTION_ACCEPT_INCOMING_CALL"
    }

    fun createIncomingCallIntent(context: Context, requestMicPermission: Boolean = false): Intent = Intent(context, VoiceCallActivity::class.java).apply {
        // When requestMicPermission is true, the activity gets a separate action that signals a
        // pending microphone permission request; the default is the plain incoming-call action.
        action =
            if (requestMicPermission) {
                "ACTION_INCOMING_CALL_WITH_MIC_PERMISSION_REQUEST"
            } else {
                "ACTION_INCOMING_CALL"
            }
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun createIncomingCallServiceIntent(
        context: Context,
        callInvite: CallInvite,
    ): Intent = Intent(context, VoiceCallService::class.java).also {
        it.action = "ACTION_INCOMING_CALL"
        // The invite is stored under the same extra key as in the session-expired intent; only the
        // action differs between the two.
        it.putExtra("INCOMING_CALL_INVITE_EXTRA", callInvite)
    }

    fun createIncomingCallWhileSessionExpiredIntent(context: Context, invite: CallInvite): Intent =
        Intent(context, VoiceCallService::class.java).also {
            it.action = "ACTION_INCOMING_CALL_WHILE_SESSION_EXPIRED"
            it.putExtra("INCOMING_CALL_INVITE_EXTRA", invite)
        }

    fun createCancelIncomingCallIntent(context: Context, invite: CancelledCallInvite): Intent =
        Intent(context, VoiceCallService::class.java).also {
            it.action = "ACTION_CANCEL_INCOMING_CALL"
            it.putExtra("CANCELLED_CALL_INVITE_EXTRA", invite)
        }

    fun createRejectIncomingCallIntent(context: Context): Intent = Intent(context, VoiceCallService::class.java).also {
        it.action = "ACTION_REJECT_INCOMING_CALL"
    }

    fun createStartCallActivityIntent(context: Context): Intent = Intent(context, VoiceCallActivity::class.java).apply {
        action = "ACTION_START_CALL"
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun createStartCallServiceIntent(context: Context, calleeId: String): Intent = Intent(context, VoiceCallService::class.java).apply {
        action = "ACTION_START_CALL"
        // The callee id travels only on the service intent; the matching activity intent carries
        // no extras.
        putExtra("CALLEE_ID_EXTRA", calleeId)
    }

    fun createEndCallIntent(context: Context): Intent = Intent(context, VoiceCallService::class.java).apply {
        action = "ACTION_END_CALL"
    }

    fun createReturnToCallScreenIntent(context: Context): Intent = Intent(context, VoiceCallActivity::class.java).apply {
        action = "ACTION_RETURN_TO_CALL_SCREEN"
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object
}
