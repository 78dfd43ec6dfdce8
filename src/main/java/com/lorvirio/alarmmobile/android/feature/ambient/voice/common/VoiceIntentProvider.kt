/*
 * Builds the Intents that send voice-call events to VoiceCallService and VoiceCallActivity, each
 * identified by an action string. The incoming-call and cancelled-call intents attach the Twilio
 * invite as an extra, and the start-call intent attaches caller and callee ids. Accept, reject and
 * end carry only their action. Activity intents add NEW_TASK and CLEAR_TOP. The action strings and
 * extra keys must match what the receiving components read.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.common

import android.content.Context
import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceCallService
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.activity.VoiceCallActivity
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite

class VoiceIntentProvider {
    fun getNewIncomingCallServiceAction(context: Context, callInvite: CallInvite): Intent {
        val intent = Intent(context, VoiceCallService::class.java)
        intent.action = "ACTION_INCOMING_CALL"
        // The invite travels under this key, and the receiver must read it back with the same
        // name.
        intent.putExtra("INCOMING_CALL_INVITE_EXTRA", callInvite)
        return intent
    }

    fun getCancelledIncomingCallServiceAction(context: Context, invite: CancelledCallInvite): Intent {
        val intent = Intent(context, VoiceCallService::class.java)
        intent.action = "ACTION_CANCEL_INCOMING_CALL"
        intent.putExtra("CANCELLED_CALL_INVITE_EXTRA", invite)
        return intent
    }

    fun getIncomingCallActivityIntent(context: Context, shouldHandleMicPermission: Boolean = false): Intent {
        val intent = Intent(context, VoiceCallActivity::class.java)
        // The flag only picks between two action strings; the default false gives the same action
        // text as the service's incoming-call intent.
        intent.action = if (shouldHandleMicPermission) "ACTION_INCOMING_CALL_WITH_MIC_PERMISSION_REQUEST" else "ACTION_INCOMING_CALL"
        // NEW_TASK is required when the starting context is not an Activity, such as a service.
        // CLEAR_TOP removes activities above an existing instance in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * No invite is attached here, so the action string alone tells the service what to do.
     */
    fun getAcceptIncomingCallServiceAction(context: Context): Intent {
        val intent = Intent(context, VoiceCallService::class.java)
        intent.action = "ACTION_ACCEPT_INCOMING_CALL"
        return intent
    }

    fun getRejectIncomingCallServiceAction(context: Context): Intent {
        val intent = Intent(context, VoiceCallService::class.java)
        intent.action = "ACTION_REJECT_INCOMING_CALL"
        return intent
    }

    fun getStartCallServiceAction(context: Context, callerId: String, calleeId: String): Intent {
        val intent = Intent(context, VoiceCallService::class.java)
        intent.action = "ACTION_START_CALL"
        // Both ids are passed through unchanged as String extras, without any null or empty check.
        intent.putExtra("CALLER_ID_EXTRA", callerId)
        intent.putExtra("CALLEE_ID_EXTRA", calleeId)

        return intent
    }

    fun getEndCallServiceAction(context: Context): Intent {
        val intent = Intent(context, VoiceCallService::class.java)
        intent.action = "ACTION_END_CALL"
        return intent
    }

    fun getStartCallActivityIntent(context: Context): Intent {
        val intent = Intent(context, VoiceCallActivity::class.java)
        // Uses the same ACTION_START_CALL text as the service intent; only the target class tells
        // the two apart.
        intent.action = "ACTION_START_CALL"
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    companion object
}
