/*
 * Holds the call-related listener sets together: call status, call state and general listeners for
 * loaded call details. The add and remove methods pass through to the matching set. The getters
 * return the sets themselves, so callers notify every registered listener through them.
 */
package app.call

class CallListeners {

    /**
     * Used for listening low level call status
     */
    private val callListeners = CallStatusNotifier()

    private val genericListeners = ObjectListenerList()
    private val stateListeners = CallStateNotifier()

    /**
     * Used for notifying about updates in call details.
     */
    private val generalListeners = GeneralCallListeners()


    /**
     * The same instance every time, so notifications reach each listener added through
     * addGeneralListener.
     */
    fun getGeneralListeners(): GeneralCallListeners {
        return generalListeners
    }

    fun addGeneralListener(listenerGeneral: CallDetailsCallback) {
        generalListeners.add(listenerGeneral)
    }

    fun addCallListener(listener: CallStatusListener) {
        callListeners.add(listener)
    }

    fun removeGeneralListener(listenerGeneral: CallDetailsCallback) {
        generalListeners.remove(listenerGeneral)
    }

    fun removeCallListener(listener: CallStatusListener) {
        callListeners.remove(listener)
    }

    fun getStateListeners(): CallStateNotifier {
        return stateListeners
    }

    fun getCallListeners(): CallStatusNotifier {
        return callListeners
    }

    fun addStateListener(listener: CallStateListener) {
        stateListeners.add(listener)
    }

    fun removeStateListener(listener: CallStateListener) {
        stateListeners.remove(listener)
    }
}
