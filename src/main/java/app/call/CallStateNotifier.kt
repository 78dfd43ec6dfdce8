/*
 * Forwards each call state to each listener in the set, but skips a state equal to the last one
 * sent for that call id; a null id uses an empty-string key.
 */
package app.call

import app.auth2.ListenerSet
import app.videocall.VideoCallController
import java.util.HashMap

class CallStateNotifier : ListenerSet<CallStateListener>() {

    private val lastStates = HashMap<String, CallState2>()

    fun dispatchState(state: CallState2, call: VideoCallController) {
        if (lastStates[call.getCallId() ?: ""] == state) {
            return
        }

        val listeners = items

        for (listener in listeners) {
            listener.notifyStateChanged(state, call)
        }

        lastStates[call.getCallId() ?: ""] = state
    }
}
