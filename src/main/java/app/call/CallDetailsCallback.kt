package app.call

import com.elnorel.sdk.call.rest.CallDetails

/**
 * Callback for take call details request
 */
interface CallDetailsCallback {
    /**
     * Receives the details fetched for the call identified by guid.
     */
    fun onCallDetails(guid: String, details: CallDetails)
}
