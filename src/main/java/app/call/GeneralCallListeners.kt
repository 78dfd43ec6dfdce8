package app.call

import app.auth2.ListenerSet
import com.elnorel.sdk.call.rest.CallDetails

class GeneralCallListeners : ListenerSet<CallDetailsCallback>() {

    /**
     * Send details to registered listeners for further processing
     */
    fun notifyDetailsLoaded(guid: String, details: CallDetails) {
        // Every callback receives every guid, so each one must filter for its own call.
        items.forEach { it.onCallDetails(guid, details) }
    }
}
