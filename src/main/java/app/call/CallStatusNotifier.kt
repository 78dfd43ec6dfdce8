package app.call

import app.auth2.ListenerSet
import com.elnorel.sdk.call.rest.CallDetails
import com.elnorel.sdk.call.rest.CallStatus

/** Subscribes to changes in ‘status’ updates */
class CallStatusNotifier : ListenerSet<CallStatusListener>() {

  /**
   * Triggers the listeners
   *
   * @param state Current state
   * @param call Latest loaded details
   */
  fun notifyStatusChanged(state: CallStatus, call: CallDetails) {
    // Listeners are called in order on the caller's thread. An exception from one stops the rest.
    for (listener in items) {
      listener.onCallStatusChanged(state, call)
    }
  }
}
