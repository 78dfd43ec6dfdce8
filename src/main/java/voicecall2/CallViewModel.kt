package voicecall2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model responsible for coordinating call-related screen state and raw events.
 */
class CallViewModel : ViewModel() {
    /**
     * Events are wrapped so an observer that re-subscribes and gets the last value again finds it
     * already consumed.
     */
    private val _screenEvents = MutableLiveData<Event<CallScreen>>()
    private val _visibilityEvents = MutableLiveData<Event<Boolean>>()

    /**
     * setValue dispatches to active observers at once, so screen observers run before visibility
     * observers, on the main thread only.
     */
    private fun showVoiceCall() {
        _screenEvents.value = Event(CallScreen.VOICE_CALL_FRAGMENT)
        _visibilityEvents.value = Event(true)
    }

    /**
     * Live stream of raw screen events emitted by voice call actions.
     */
    val screenEvents: LiveData<Event<CallScreen>>
        get() = _screenEvents

    /**
     * Live stream of events emitted when an incoming call is accepted.
     */
    val visibilityEvents: LiveData<Event<Boolean>>
        get() = _visibilityEvents

    /**
     * Routes a call action string to the matching screen event; unknown actions lead to the
     * screen for a missing microphone permission.
     */
    fun handleAction(action: String) {
        // Matching is exact and case-sensitive. Any other string, including an empty one, shows
        // the no-microphone-permission screen.
        when (action) {
            "ACTION_ACCEPT_INCOMING_CALL" -> showVoiceCall()
            "ACTION_START_CALL",
            "ACTION_RETURN_TO_CALL_SCREEN" -> _screenEvents.value = Event(CallScreen.VOICE_CALL_FRAGMENT)
            "ACTION_INCOMING_CALL" -> _screenEvents.value = Event(CallScreen.VOICE_INCOMING_CALL_FRAGMENT)
            else -> _screenEvents.value = Event(CallScreen.VOICE_INCOMING_CALL_FRAGMENT_NO_MIC_PERMISSION)
        }
    }

    /**
     * The distinct call screens that the activity can navigate to.
     */
    enum class CallScreen {
        VOICE_CALL_FRAGMENT,

        VOICE_INCOMING_CALL_FRAGMENT,

        VOICE_INCOMING_CALL_FRAGMENT_NO_MIC_PERMISSION
    }
}
