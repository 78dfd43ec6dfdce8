/*
 * The executor drives this callback contract: view updates run as lambdas on a VoiceCallView,
 * alongside in-call alerts and call end.
 */
package ambient.voice.flow

import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceCallView
import rows.ParticipantActionListener

interface VoiceFlowActionActor : ParticipantActionListener {

    fun applyToCallView(
        onViewAction: VoiceCallView.() -> Unit
    )

    fun showInCallAlert(inCallAlert: Pair<out CallAlert, String>)

    fun onCallEnd(
        errorMessageId: Int? = null
    )
}
