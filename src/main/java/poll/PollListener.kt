/*
 * Receives poll start and stop events and each poll response, which may be null.
 */
package poll

import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse

interface PollListener {
    fun onPollStarted()
    fun onPollStopped()
    fun onPollResponse(response: UberPollResponse?)
}
