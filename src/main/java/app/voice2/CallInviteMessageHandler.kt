/*
 * Passes push message data to the Twilio Voice SDK and turns the resulting call invites and
 * cancellations into service intents started on the application context.
 */
package app.voice2

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import voicecall.VoiceCallIntents
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice

// region CallInviteMessageHandler

@StabilityInferred(parameters = 0)
class CallInviteMessageHandler(
    private val alarmApplication: AlarmAppContract,
    intentProvider: VoiceCallIntents?
) : MessageListener {
    private val context: Context = alarmApplication.context.applicationContext

    /**
     * Falls back to a new VoiceCallIntents when none is given.
     */
    private val intentProvider = intentProvider ?: VoiceCallIntents()

    /**
     * Returns the SDK's result for the data; invite callbacks arrive on this handler.
     */
    fun handleVoiceMessage(data: Map<String, String>): Boolean {
        return Voice.handleMessage(context, data, this)
    }

    /**
     * Without the permission flag the invite goes to the session-expired intent instead of the
     * incoming call service.
     */
    override fun onCallInvite(callInvite: CallInvite) {
        if (alarmApplication.isPermissionGranted) {
            context.startService(intentProvider.createIncomingCallServiceIntent(context, callInvite))
        } else {
            context.startService(intentProvider.createIncomingCallWhileSessionExpiredIntent(context, callInvite))
        }
    }

    /**
     * The call exception is not used; every cancellation starts the cancel intent.
     */
    override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite, callException: CallException?) {
        context.startService(
            intentProvider.createCancelIncomingCallIntent(
                context,
                cancelledCallInvite
            )
        )
    }
}
// endregion CallInviteMessageHandler
